package com.brivivel.android.app.utils.rx;

import rx.functions.Action1;
import rx.functions.Func1;

/**
 * Small functions that streams share.
 */
public final class RxUtils {

    /**
     * Passes the values that are not null.
     */
    public static final Func1<Object, Boolean> notNull = value -> value != null;

    /**
     * Holds only shared functions, so no instance is ever made.
     */
    private RxUtils() {
    }

    /**
     * An action that does nothing with what it is given.
     */
    public static <T> Action1<T> nop() {
        // For subscribers that need a handler but ignore the value.
        return value -> { };
    }
}
