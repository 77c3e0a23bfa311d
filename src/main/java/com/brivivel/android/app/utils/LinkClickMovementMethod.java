/*
 * Lets only a text view's links take touches. setTextViewLinkClickable installs the one shared
 * instance and makes the view itself non-clickable. onTouchEvent passes a touch on to
 * LinkMovementMethod only where it lands on a ClickableSpan, and returns false elsewhere so the
 * touch goes to the parent row.
 */
package com.brivivel.android.app.utils;

import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.widget.TextView;

/**
 * Lets a text view's links take their clicks while a click elsewhere on the text goes to the row
 * around it.
 */
public class LinkClickMovementMethod extends LinkMovementMethod {

    private static final LinkClickMovementMethod INSTANCE = new LinkClickMovementMethod();

    public static void setTextViewLinkClickable(TextView textView) {
        textView.setMovementMethod(INSTANCE);
        textView.setFocusable(false);
        textView.setClickable(false);
        textView.setLongClickable(false);
    }

    @Override
    public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
        // Converts the touch into the layout's text coordinates by removing padding and adding
        // scroll.
        int x = (int) event.getX() - widget.getTotalPaddingLeft() + widget.getScrollX();
        int y = (int) event.getY() - widget.getTotalPaddingTop() + widget.getScrollY();
        if (widget.getLayout() == null) {
            return false;
        }
        int line = widget.getLayout().getLineForVertical(y);
        int offset = widget.getLayout().getOffsetForHorizontal(line, x);
        if (buffer.getSpans(offset, offset, ClickableSpan.class).length == 0) {
            return false;
        }
        return super.onTouchEvent(widget, buffer, event);
    }
}
