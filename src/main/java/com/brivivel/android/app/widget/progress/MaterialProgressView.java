package com.brivivel.android.app.widget.progress;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/**
 * A spinning progress wheel, shown while something loads.
 */
public class MaterialProgressView extends ProgressBar {

    public MaterialProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void show() {
        setVisibility(VISIBLE);
    }

    /**
     * How much of the load is done, in percent.
     */
    public void setProgressValue(int progress) {
        // Values outside the bar's range are left to ProgressBar.
        setProgress(progress);
    }

    public void hide() {
        // GONE, not INVISIBLE, so the hidden wheel takes no room in the layout.
        setVisibility(GONE);
    }
}
