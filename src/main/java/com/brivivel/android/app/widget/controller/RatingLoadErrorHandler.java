/*
 * Stateless raw RxJava Func1, shared as one instance, that passes an emitted Throwable to
 * RatingPanelController.onRatingsError and returns its result.
 */
package com.brivivel.android.app.widget.controller;

import rx.functions.Func1;

final class RatingLoadErrorHandler implements Func1 {

    private static final RatingLoadErrorHandler INSTANCE = new RatingLoadErrorHandler();

    private RatingLoadErrorHandler() {
    }

    public static Func1 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object call(Object throwable) {
        return RatingPanelController.onRatingsError((Throwable) throwable);
    }
}
