package com.brivivel.android.app.transformation;

import android.graphics.Bitmap;

import com.squareup.picasso.Transformation;

/**
 * Blurs an image by shrinking it to an eighth and drawing it back at its size, filtered.
 */
public class BlurTransformation implements Transformation {

    private static final int SCALE = 8;

    @Override
    public Bitmap transform(Bitmap source) {
        // Math.max keeps both sides at 1 or more. For example, 100x20 shrinks to 12x2, and 5x5 to
        // 1x1.
        Bitmap small = Bitmap.createScaledBitmap(source, Math.max(1, source.getWidth() / SCALE),
                Math.max(1, source.getHeight() / SCALE), true);
        Bitmap blurred = Bitmap.createScaledBitmap(small, source.getWidth(), source.getHeight(), true);
        // createScaledBitmap can return its input unchanged, so only a bitmap that differs from
        // both the source and the result is recycled.
        if (small != source && small != blurred) {
            small.recycle();
        }
        if (blurred != source) {
            source.recycle();
        }
        return blurred;
    }

    @Override
    public String key() {
        // The same for every instance, as the blur has no settings.
        return "blur";
    }
}
