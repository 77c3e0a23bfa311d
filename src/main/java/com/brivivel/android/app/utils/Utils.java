package com.brivivel.android.app.utils;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.annotation.ColorInt;
import android.support.annotation.DrawableRes;
import android.support.v4.content.ContextCompat;
import android.support.v4.graphics.ColorUtils;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import timber.log.Timber;

import rx.functions.Action0;
import rx.functions.Func0;

/**
 * Small helpers shared by the screens.
 */
public final class Utils {

    private Utils() {
    }

    /**
     * Runs the action; a NullPointerException on the way is swallowed.
     */
    public static void nullSafe(Action0 action) {
        try {
            action.call();
        } catch (NullPointerException ignored) {
            // something on the way was missing: nothing to do
        }
    }

    /**
     * The supplier's value, or null where a NullPointerException stopped it.
     */
    public static <T> T nullSafe(Func0<T> supplier) {
        return nullSafe(supplier, null);
    }

    /**
     * The supplier's value, or fallback where it is null or a NullPointerException stopped it.
     */
    public static <T> T nullSafe(Func0<T> supplier, T fallback) {
        try {
            T value = supplier.call();
            return value != null ? value : fallback;
        } catch (NullPointerException e) {
            return fallback;
        }
    }

    /**
     * A copy of the drawable, tinted in the colour.
     */
    public static Drawable tintedDrawable(Context context, @DrawableRes int drawableRes, @ColorInt int color) {
        Drawable drawable = DrawableCompat.wrap(ContextCompat.getDrawable(context, drawableRes).mutate());
        DrawableCompat.setTint(drawable, color);
        return drawable;
    }

    /**
     * The status bar's colour for a toolbar of the given background: one shade darker.
     */
    @ColorInt
    public static int getStatusBarColor(@ColorInt int background, Context context) {
        return ColorUtils.blendARGB(background, Color.BLACK, 0.2f);
    }

    /**
     * A copy of the drawable, tinted in the colour; null stays null.
     */
    public static Drawable tintedDrawable(Drawable drawable, @ColorInt int color) {
        if (drawable == null) {
            return null;
        }
        Drawable tinted = DrawableCompat.wrap(drawable.mutate());
        DrawableCompat.setTint(tinted, color);
        tinted.setBounds(drawable.getBounds());
        return tinted;
    }

    /**
     * Tells the user the message and logs the error under the tag.
     */
    public static void userError(Context context, Throwable error, String message, String tag) {
        Timber.e(error, tag);
        if (context != null) {
            Toast.makeText(context, message, Toast.LENGTH_LONG).show();
        }
    }

    public static void requestFocusAndKeyboard(EditText editText) {
        editText.requestFocus();
        InputMethodManager keyboard = (InputMethodManager) editText.getContext()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        keyboard.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
    }

    /**
     * Puts the span on the first place the part stands in the view's text.
     */
    public static void textSpan(TextView textView, String part, Object span) {
        SpannableString text = new SpannableString(textView.getText());
        int start = text.toString().indexOf(part);
        if (start >= 0) {
            text.setSpan(span, start, start + part.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            textView.setText(text);
        }
    }
}
