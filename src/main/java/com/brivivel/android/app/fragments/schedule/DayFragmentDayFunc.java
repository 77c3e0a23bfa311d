/*
 * Rx function bound to one DayFragment that hands each emitted Day to DayFragment.loadSessions and
 * returns whatever that produces.
 */
package com.brivivel.android.app.fragments.schedule;

import com.brivivel.android.app.model.features.items.Day;

import rx.functions.Func1;

final class DayFragmentDayFunc implements Func1 {
    /**
     * Set once by create, so every call works on the same fragment.
     */
    private final DayFragment fragment;

    private DayFragmentDayFunc(DayFragment dayFragment) {
        this.fragment = dayFragment;
    }

    public static Func1 create(DayFragment dayFragment) {
        return new DayFragmentDayFunc(dayFragment);
    }

    @Override
    public Object call(Object t1) {
        return DayFragment.loadSessions(this.fragment, (Day) t1);
    }
}
