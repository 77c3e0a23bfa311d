/*
 * Stand-in for the camerafragment library (florent37), which no registry serves: the frame that
 * holds the camera's preview. A plain FrameLayout.
 */
package com.github.florent37.camerafragment.internal.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * The frame of the camera's preview.
 */
public class AspectFrameLayout extends FrameLayout {

    public AspectFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
