/*
 * Stateless two-argument function that pairs a ScheduleFeature with a List in an
 * android.util.Pair, shaped for combining two Rx streams.
 */
package com.brivivel.android.app.fragments.schedule;

import android.util.Pair;

import com.brivivel.android.app.model.features.guide.ScheduleFeature;

import java.util.List;

import rx.functions.Func2;

final class FeatureSpeakersZipFunc implements Func2 {
    private static final FeatureSpeakersZipFunc INSTANCE = new FeatureSpeakersZipFunc();

    private FeatureSpeakersZipFunc() {
    }

    public static Func2 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object call(Object t1, Object t2) {
        // The List is cast without a type argument, so its element type is not checked here.
        return Pair.create((ScheduleFeature) t1, (List) t2);
    }
}
