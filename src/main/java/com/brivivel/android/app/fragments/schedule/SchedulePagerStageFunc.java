/*
 * Rx function bound to one SchedulePagerFragment that maps each AppStageConfig through
 * SchedulePagerFragment.scheduleOf for that fragment.
 */
package com.brivivel.android.app.fragments.schedule;

import com.brivivel.android.app.model.config.AppStageConfig;

import rx.functions.Func1;

final class SchedulePagerStageFunc implements Func1 {
    /**
     * Kept for the life of the function, so a subscription holding it also keeps the fragment
     * reachable.
     */
    private final SchedulePagerFragment fragment;

    private SchedulePagerStageFunc(SchedulePagerFragment fragment) {
        this.fragment = fragment;
    }

    public static Func1 create(SchedulePagerFragment fragment) {
        return new SchedulePagerStageFunc(fragment);
    }

    @Override
    public Object call(Object t1) {
        return SchedulePagerFragment.scheduleOf(this.fragment, (AppStageConfig) t1);
    }
}
