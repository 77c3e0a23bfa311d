/*
 * Fills its height with equal-width vertical stripes, one per colour given, drawn left to right;
 * setting new colours triggers a redraw.
 */
package com.brivivel.android.app.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * The colours of a session's tracks as strokes side by side.
 */
public class TracksStrokesView extends View {

    private final Paint mPaint = new Paint();
    private int[] mColors = new int[0];

    public TracksStrokesView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTrackColors(int[] colors) {
        mColors = colors;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Max with 1 keeps the division defined when there are no colours; width 90 with 3 colours
        // gives 30-pixel stripes starting at 0, 30 and 60.
        float width = (float) getWidth() / Math.max(1, mColors.length);
        for (int i = 0; i < mColors.length; i++) {
            mPaint.setColor(mColors[i]);
            canvas.drawRect(i * width, 0, (i + 1) * width, getHeight(), mPaint);
        }
    }
}
