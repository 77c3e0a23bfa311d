package com.brivivel.android.app.widget;

import android.content.Context;
import android.support.design.widget.TextInputLayout;
import android.text.Editable;
import android.util.AttributeSet;

/**
 * A text field whose hint floats above it as a label once text is entered; the EditText is its
 * child in the layout.
 */
public class FloatLabelEditText extends TextInputLayout {

    public FloatLabelEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * getEditText is null until the child EditText is added, so these calls need it in place.
     */
    public Editable getText() {
        return getEditText().getText();
    }

    public void setText(CharSequence text) {
        getEditText().setText(text);
    }
}
