/*
 * Stateless two-argument function that pairs a Boolean with an Integer in an android.util.Pair,
 * suited to Rx zip or combineLatest.
 */
package com.brivivel.android.app.fragments.schedule;

import android.util.Pair;

import rx.functions.Func2;

final class BooleanIntegerZipFunc implements Func2 {
    private static final BooleanIntegerZipFunc INSTANCE = new BooleanIntegerZipFunc();

    private BooleanIntegerZipFunc() {}

    public static Func2 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object call(Object t1, Object t2) {
        // The Boolean goes first and the Integer second, so callers must pass them in that order
        // or the casts fail.
        return Pair.create((Boolean) t1, (Integer) t2);
    }
}
