/*
 * Stateless function shared by all callers that maps a ScheduleFeature to whatever
 * SchedulePagerFragment.deferredDaysOf builds for it.
 */
package com.brivivel.android.app.fragments.schedule;

import com.brivivel.android.app.model.features.guide.ScheduleFeature;

import rx.functions.Func1;

final class SchedulePagerFeatureFunc implements Func1 {
    private static final SchedulePagerFeatureFunc INSTANCE = new SchedulePagerFeatureFunc();

    private SchedulePagerFeatureFunc() {
    }

    public static Func1 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object call(Object t1) {
        // The cast requires every upstream item to be a ScheduleFeature.
        return SchedulePagerFragment.deferredDaysOf((ScheduleFeature) t1);
    }
}
