/*
 * Ignores the value emitted by the logout observable and returns the fragment's
 * eventsDataset.getEventUpdates(); logoutMyDevice flattens that with flatMap and keeps only the
 * first emission.
 */
package com.brivivel.android.app.fragments.base;

final class EventUpdatesFunc implements rx.functions.Func1 {
    private final BaseLogoutFragment fragment;

    private EventUpdatesFunc(BaseLogoutFragment fragment) {
        this.fragment = fragment;
    }

    public static rx.functions.Func1 create(BaseLogoutFragment fragment) {
        return new EventUpdatesFunc(fragment);
    }

    @Override
    public Object call(Object object) {
        return fragment.eventsDataset.getEventUpdates();
    }
}
