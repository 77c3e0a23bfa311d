/*
 * Zero-argument supplier that returns SchedulePagerFragment.stageConfigOf for one fragment,
 * computed again on every call rather than once at creation.
 */
package com.brivivel.android.app.fragments.schedule;

import rx.functions.Func0;

final class SchedulePagerSupplier implements Func0 {
    private final SchedulePagerFragment fragment;

    private SchedulePagerSupplier(SchedulePagerFragment fragment) {
        this.fragment = fragment;
    }

    public static Func0 create(SchedulePagerFragment fragment) {
        return new SchedulePagerSupplier(fragment);
    }

    @Override
    public Object call() {
        return SchedulePagerFragment.stageConfigOf(this.fragment);
    }
}
