/*
 * Zero-argument function holding one ScheduleFeature; each call returns
 * SchedulePagerFragment.daysOf for it, so the work runs when called, not when the loader is
 * created.
 */
package com.brivivel.android.app.fragments.schedule;

import com.brivivel.android.app.model.features.guide.ScheduleFeature;

import rx.functions.Func0;

final class SchedulePagerFeatureLoader implements Func0 {
    /**
     * Fixed at construction, so repeated calls all read this same feature.
     */
    private final ScheduleFeature feature;

    private SchedulePagerFeatureLoader(ScheduleFeature feature) {
        this.feature = feature;
    }

    public static Func0 create(ScheduleFeature scheduleFeature) {
        return new SchedulePagerFeatureLoader(scheduleFeature);
    }

    @Override
    public Object call() {
        return SchedulePagerFragment.daysOf(this.feature);
    }
}
