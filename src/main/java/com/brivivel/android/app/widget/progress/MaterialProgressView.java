package com.brivivel.android.app.widget.progress;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/**
 * A spinning progress wheel that is shown while work runs and hidden after.
 */
public class MaterialProgressView extends ProgressBar {

    public MaterialProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void show() {
        setVisibility(VISIBLE);
    }

    public void hide() {
        setVisibility(GONE);
    }
}
