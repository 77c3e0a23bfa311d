/*
 * Raw RxJava Func1 that maps an emitted RatingBriefcase to RatingPanelController.isShownRatingOf
 * for the key given to create; other types fail the cast.
 */
package com.brivivel.android.app.widget.controller;

import com.brivivel.android.app.model.briefcase.RatingBriefcase;

import rx.functions.Func1;

final class RatingBriefcaseHandler implements Func1 {
    private final String key;

    private RatingBriefcaseHandler(String key) {
        this.key = key;
    }

    public static Func1 create(String key) {
        return new RatingBriefcaseHandler(key);
    }

    @Override
    public Object call(Object briefcase) {
        return RatingPanelController.isShownRatingOf(key, (RatingBriefcase) briefcase);
    }
}
