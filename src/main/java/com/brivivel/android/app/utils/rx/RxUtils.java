package com.brivivel.android.app.utils.rx;

/**
 * Small pieces for Rx chains.
 */
public final class RxUtils {

    private RxUtils() {
    }

    /**
     * The value of an emission that only tells that something happened.
     */
    public static Void nop() {
        return null;
    }
}
