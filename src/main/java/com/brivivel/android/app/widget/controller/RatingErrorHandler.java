/*
 * Raw RxJava Func1 that hands an emitted Throwable, with the name and tag given to create, to
 * RatingPanelController.onRatingError and returns its result.
 */
package com.brivivel.android.app.widget.controller;

import rx.functions.Func1;

final class RatingErrorHandler implements Func1 {
    private final String name;
    private final String tag;

    private RatingErrorHandler(String name, String tag) {
        this.name = name;
        this.tag = tag;
    }

    public static Func1 create(String name, String tag) {
        return new RatingErrorHandler(name, tag);
    }

    @Override
    public Object call(Object throwable) {
        return RatingPanelController.onRatingError(name, tag, (Throwable) throwable);
    }
}
