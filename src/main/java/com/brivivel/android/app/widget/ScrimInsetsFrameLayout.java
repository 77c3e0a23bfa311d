package com.brivivel.android.app.widget;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.WindowInsets;
import android.widget.FrameLayout;

/**
 * A frame that tells its callback the system window insets (status and navigation bars) it is
 * given, so that its content can keep clear of them.
 */
public class ScrimInsetsFrameLayout extends FrameLayout {

    private OnInsetsCallback mOnInsetsCallback;

    public ScrimInsetsFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Replaces any earlier callback; null stops the telling.
     */
    public void setOnInsetsCallback(OnInsetsCallback onInsetsCallback) {
        mOnInsetsCallback = onInsetsCallback;
    }

    @Override
    public WindowInsets onApplyWindowInsets(WindowInsets insets) {
        // Without a callback the insets pass on and no one is told.
        if (mOnInsetsCallback != null) {
            // In pixels, as the left, top, right and bottom system window insets.
            mOnInsetsCallback.onInsetsChanged(new Rect(insets.getSystemWindowInsetLeft(),
                    insets.getSystemWindowInsetTop(), insets.getSystemWindowInsetRight(),
                    insets.getSystemWindowInsetBottom()));
        }
        // The insets go on to the usual handling whether or not a callback heard them.
        return super.onApplyWindowInsets(insets);
    }

    /**
     * Told the insets each time they change.
     */
    public interface OnInsetsCallback {
        void onInsetsChanged(Rect insets);
    }
}
