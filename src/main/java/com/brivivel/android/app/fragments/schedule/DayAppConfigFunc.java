/*
 * Rx function bound to one DayFragment that maps each AppConfigs.State to the result of
 * DayFragment.scheduleOf for that fragment.
 */
package com.brivivel.android.app.fragments.schedule;

import com.brivivel.android.app.data.reductor.AppConfigs;

import rx.functions.Func1;

final class DayAppConfigFunc implements Func1 {
    /**
     * Holds a strong reference to the fragment for as long as a subscription keeps this function.
     */
    private final DayFragment fragment;

    private DayAppConfigFunc(DayFragment dayFragment) {
        this.fragment = dayFragment;
    }

    public static Func1 create(DayFragment dayFragment) {
        return new DayAppConfigFunc(dayFragment);
    }

    @Override
    public Object call(Object t1) {
        return DayFragment.scheduleOf(this.fragment, (AppConfigs.State) t1);
    }
}
