package com.brivivel.android.app.utils;

import android.graphics.Color;
import android.support.annotation.ColorInt;

/**
 * Colour shades of the appearance.
 */
public final class ColorUtils {

    private ColorUtils() {
    }

    /**
     * The colour one shade darker (a fifth of the way to black).
     */
    @ColorInt
    public static int darkerColor(@ColorInt int color) {
        // Blends 20% black in, alpha included: 0xFFFFFFFF becomes 0xFFCCCCCC.
        return android.support.v4.graphics.ColorUtils.blendARGB(color, Color.BLACK, 0.2f);
    }
}
