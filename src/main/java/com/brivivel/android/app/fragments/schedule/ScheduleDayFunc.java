/*
 * Rx function that fixes one ScheduleFeature and, for each emitted Day, returns
 * DayFragment.sessionsIn for that feature and day.
 */
package com.brivivel.android.app.fragments.schedule;

import com.brivivel.android.app.model.features.guide.ScheduleFeature;
import com.brivivel.android.app.model.features.items.Day;

import rx.functions.Func1;

final class ScheduleDayFunc implements Func1 {
    /**
     * The reference is fixed at create time; working with a different feature needs a new
     * instance.
     */
    private final ScheduleFeature feature;

    private ScheduleDayFunc(ScheduleFeature feature) {
        this.feature = feature;
    }

    public static Func1 create(ScheduleFeature feature) {
        return new ScheduleDayFunc(feature);
    }

    @Override
    public Object call(Object t1) {
        return DayFragment.sessionsIn(this.feature, (Day) t1);
    }
}
