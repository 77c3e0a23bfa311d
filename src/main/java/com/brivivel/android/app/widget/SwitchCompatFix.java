package com.brivivel.android.app.widget;

import android.content.Context;
import android.support.v7.widget.SwitchCompat;
import android.util.AttributeSet;

/**
 * A SwitchCompat that can be set without telling its listener, so a value shown from data is
 * not taken for the user's toggle.
 */
public class SwitchCompatFix extends SwitchCompat {

    /**
     * Kept because the platform gives no getter for the listener, and it must be put back.
     */
    private OnCheckedChangeListener mListener;

    public SwitchCompatFix(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        mListener = listener;
        super.setOnCheckedChangeListener(listener);
    }

    /**
     * With notify false the listener does not hear of this change.
     */
    public void setChecked(boolean checked, boolean notify) {
        // Even with notify true, the listener hears only of a real change of state.
        super.setOnCheckedChangeListener(notify ? mListener : null);
        setChecked(checked);
        // The listener is put back in every case.
        super.setOnCheckedChangeListener(mListener);
    }
}
