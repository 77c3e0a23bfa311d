/*
 * Shared stateless function that maps an Event to its id; logoutMyDevice uses it to turn the
 * flattened events into ids for the logout activity.
 */
package com.brivivel.android.app.fragments.base;

import com.brivivel.android.app.model.events.Event;

final class EventIdFunc implements rx.functions.Func1 {
    private EventIdFunc() {
    }

    private final static EventIdFunc INSTANCE = new EventIdFunc();

    public static rx.functions.Func1 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object call(Object object) {
        return ((Event) object).id();
    }
}
