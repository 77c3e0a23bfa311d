/*
 * Stateless function shared by all callers that maps each Day to the result of
 * SchedulePagerFragment.dayTitle.
 */
package com.brivivel.android.app.fragments.schedule;

import com.brivivel.android.app.model.features.items.Day;

import rx.functions.Func1;

final class SchedulePagerDayFunc implements Func1 {
    /**
     * One instance serves every subscriber since call reads only its argument.
     */
    private static final SchedulePagerDayFunc INSTANCE = new SchedulePagerDayFunc();

    private SchedulePagerDayFunc() {
    }

    public static Func1 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object call(Object t1) {
        return SchedulePagerFragment.dayTitle((Day) t1);
    }
}
