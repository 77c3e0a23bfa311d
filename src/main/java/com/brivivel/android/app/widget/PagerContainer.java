package com.brivivel.android.app.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Holds a pager whose neighbouring pages show beside the current one: it lets its children draw
 * outside their bounds.
 */
public class PagerContainer extends FrameLayout {

    public PagerContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Lets its children, the pager among them, draw outside their own bounds.
        setClipChildren(false);
    }
}
