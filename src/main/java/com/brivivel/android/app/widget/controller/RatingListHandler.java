/*
 * Raw RxJava Func1 that maps an emitted ratings List to RatingPanelController.storedRatingOf for
 * the key given to create.
 */
package com.brivivel.android.app.widget.controller;

import java.util.List;

import rx.functions.Func1;

final class RatingListHandler implements Func1 {
    private final String key;

    private RatingListHandler(String key) {
        this.key = key;
    }

    public static Func1 create(String key) {
        return new RatingListHandler(key);
    }

    @Override
    public Object call(Object ratings) {
        return RatingPanelController.storedRatingOf(key, (List) ratings);
    }
}
