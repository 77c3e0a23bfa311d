package com.brivivel.android.app.utils;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.annotation.ColorInt;
import android.support.annotation.DrawableRes;
import android.support.v4.content.ContextCompat;
import android.support.v4.graphics.ColorUtils;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.view.View;
import android.widget.TextView;

import com.brivivel.android.app.model.features.items.SearchableItem;
import com.brivivel.android.app.model.features.items.Session;

import org.threeten.bp.LocalDateTime;
import org.threeten.bp.format.DateTimeFormatter;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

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
     * Shows the value in the view, or hides the view where there is no value.
     */
    public static void setValueOrHide(String value, TextView view) {
        if (TextUtils.isEmpty(value)) {
            view.setVisibility(View.GONE);
        } else {
            view.setText(value);
            view.setVisibility(View.VISIBLE);
        }
    }

    /**
     * True where the item's title holds the query, ignoring case.
     */
    public static boolean match(String query, SearchableItem item) {
        return match(query, item.getTitle());
    }

    /**
     * True where the text holds the query, ignoring case and the query's outer blanks.
     */
    public static boolean match(String query, String text) {
        return text != null && text.toLowerCase(Locale.getDefault())
                .contains(query.trim().toLowerCase(Locale.getDefault()));
    }

    /**
     * The colours of the session's tracks that give one.
     */
    public static int[] getSessionTracksColors(Context context, Session session) {
        List<Integer> colors = new ArrayList<>();
        if (session.tracks != null) {
            for (Session.Track track : session.tracks) {
                if (!TextUtils.isEmpty(track.color)) {
                    colors.add(Color.parseColor(track.color));
                }
            }
        }
        int[] result = new int[colors.size()];
        for (int i = 0; i < result.length; i++) {
            result[i] = colors.get(i);
        }
        return result;
    }

    /**
     * The time of a local date-time ("2026-06-10T09:00"), as the device's clock shows times.
     */
    public static String formatLocalTime(Context context, String localDateTime) {
        return DateTimeFormatter.ofPattern(DateFormat.is24HourFormat(context) ? "HH:mm" : "h:mm a")
                .format(LocalDateTime.parse(localDateTime));
    }
}
