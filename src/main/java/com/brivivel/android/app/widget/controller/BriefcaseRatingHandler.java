/*
 * Raw RxJava Func1 that turns each emitted Rating into RatingPanelController.withRating for the
 * briefcase given to create; an emission of another type fails the cast with ClassCastException.
 */
package com.brivivel.android.app.widget.controller;

import com.brivivel.android.app.model.Rating;
import com.brivivel.android.app.model.briefcase.RatingBriefcase;

import rx.functions.Func1;

final class BriefcaseRatingHandler implements Func1 {
    private final RatingBriefcase briefcase;

    private BriefcaseRatingHandler(RatingBriefcase briefcase) {
        this.briefcase = briefcase;
    }

    public static Func1 create(RatingBriefcase briefcase) {
        return new BriefcaseRatingHandler(briefcase);
    }

    @Override
    public Object call(Object rating) {
        return RatingPanelController.withRating(briefcase, (Rating) rating);
    }
}
