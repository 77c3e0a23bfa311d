/*
 * An AppCompatButton that adds nothing of its own; its one constructor serves inflation from XML
 * layouts.
 */
package com.brivivel.android.app.widget;

import android.content.Context;
import android.support.v7.widget.AppCompatButton;
import android.util.AttributeSet;

/**
 * The app's button.
 */
public class BrivivelButton extends AppCompatButton {

    public BrivivelButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
