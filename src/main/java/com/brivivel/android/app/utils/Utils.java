package com.brivivel.android.app.utils;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.support.annotation.ColorInt;
import android.support.annotation.DrawableRes;
import android.support.v4.content.ContextCompat;
import android.support.v4.graphics.ColorUtils;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.support.v7.app.AlertDialog;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.text.format.DateUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.brivivel.android.app.BaseBrivivelApplication;
import com.brivivel.android.app.model.profile.Badge;
import com.brivivel.android.app.model.requestademo.HubSettings;
import com.brivivel.android.app.R;
import com.brivivel.android.app.model.features.items.SearchableItem;
import com.brivivel.android.app.model.features.items.Session;

import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import org.threeten.bp.LocalDate;
import org.threeten.bp.LocalDateTime;
import org.threeten.bp.ZoneId;
import org.threeten.bp.format.DateTimeFormatter;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import rx.Observable;
import rx.functions.Action0;
import rx.functions.Func0;

import rx.subscriptions.Subscriptions;
import timber.log.Timber;

/**
 * Small helpers shared by the screens.
 */
public final class Utils {

    /**
     * Preference key of the event the user opened last.
     */
    public static final String LAST_OPENED_EVENT = "last_opened_event";

    private Utils() {
    }

    /**
     * Runs the action; a NullPointerException on the way is swallowed.
     */
    public static void nullSafe(Action0 action) {
        // Only NullPointerException is swallowed; any other exception still reaches the caller.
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
        return tintedDrawable(ContextCompat.getDrawable(context, drawableRes), color);
    }

    /**
     * The status bar's colour for a toolbar of the given background: one shade darker.
     */
    @ColorInt
    public static int getStatusBarColor(@ColorInt int background, Context context) {
        // 20% toward black, alpha included, the same shade as ColorUtils.darkerColor.
        return ColorUtils.blendARGB(background, Color.BLACK, 0.2f);
    }

    /**
     * The navigation icon tinted in the colour, with a dot in its corner where there is news.
     */
    public static Drawable getNavigationIconWithNotification(Context context, @DrawableRes int drawableRes,
                                                             @ColorInt int color, boolean showDot) {
        Drawable icon = tintedDrawable(context, drawableRes, color);
        if (!showDot) {
            return icon;
        }
        GradientDrawable dot = new GradientDrawable();
        dot.setShape(GradientDrawable.OVAL);
        dot.setColor(ContextCompat.getColor(context, R.color.notification_dot));
        LayerDrawable layers = new LayerDrawable(new Drawable[]{icon, dot});
        // The dot is a third of the icon's width, inset into the top right corner: a 24-pixel icon
        // gets an 8-pixel dot, 16 in from the left and 16 up from the bottom.
        int size = icon.getIntrinsicWidth() / 3;
        layers.setLayerInset(1, icon.getIntrinsicWidth() - size, 0, 0, icon.getIntrinsicHeight() - size);
        return layers;
    }

    /**
     * The left menu's icon, as getNavigationIconWithNotification draws it.
     */
    public static Drawable getNavigationDrawerIcon(Context context, @ColorInt int color, boolean showDot) {
        return getNavigationIconWithNotification(context, R.drawable.ic_nav_drawer, color, showDot);
    }

    public static Point getScreenSize(Activity activity) {
        Point size = new Point();
        activity.getWindowManager().getDefaultDisplay().getSize(size);
        return size;
    }

    public static int dipToPixels(Context context, int dips) {
        // Truncated, not rounded: 3 dip at density 1.5 is 4.5, which gives 4 pixels.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dips,
                context.getResources().getDisplayMetrics());
    }

    /**
     * Remembers the event the user opened last.
     */
    public static void eventOpened(String eventId, SharedPreferences preferences) {
        // apply writes in the background, so this returns before the value is on disk.
        preferences.edit().putString(LAST_OPENED_EVENT, eventId).apply();
    }

    public static void showAlert(Context context, String message) {
        // A null title leaves the dialog without one.
        showAlert(context, null, message);
    }

    public static void showAlert(Context context, String title, String message) {
        new AlertDialog.Builder(context).setTitle(title).setMessage(message)
                .setPositiveButton(android.R.string.ok, null).show();
    }

    public static boolean isNetworkAvailable(Context context) {
        NetworkInfo network = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE))
                .getActiveNetworkInfo();
        // A network that is only connecting does not count as available.
        return network != null && network.isConnected();
    }

    /**
     * Loads a timeline photo (from the backend or a local file) into the view; emits the URI once
     * it shows, after telling the app's loading progress of it that it is whole, or fails.
     * Unsubscribing cancels the load.
     */
    public static Observable<Uri> loadTimelineImageObservable(Context context, Uri uri, ImageView imageView) {
        return Observable.create(subscriber -> {
            // Registered before the load starts, so unsubscribing at any point cancels the
            // request.
            subscriber.add(Subscriptions.create(() -> Picasso.with(context).cancelRequest(imageView)));
            Picasso.with(context).load(uri).into(imageView, new Callback() {
                @Override
                public void onSuccess() {
                    // The progress hears 100 before the subscriber hears of success; a failed load
                    // sends it nothing.
                    BaseBrivivelApplication.getApp(context).getImageLoadingProgress(uri).onNext(100);
                    subscriber.onNext(uri);
                    subscriber.onCompleted();
                }

                @Override
                public void onError() {
                    subscriber.onError(new IOException("Image not loaded: " + uri));
                }
            });
        });
    }

    /**
     * Shows the value in the text view, or hides the view where the value is empty.
     */
    public static void setValueOrHide(String value, TextView textView) {
        textView.setText(value);
        // The text is set even where empty, so a reused view never keeps an old value.
        textView.setVisibility(TextUtils.isEmpty(value) ? View.GONE : View.VISIBLE);
    }

    /**
     * As setValueOrHide, and hidden as well where hide is set.
     */
    public static void setValueOrHide(String value, TextView textView, boolean hide) {
        setValueOrHide(hide ? null : value, textView);
    }

    /**
     * The badge's position and company that the hub settings let show, one a line.
     */
    public static String getAttendeeCompanyPosition(Context context, Badge badge, HubSettings settings) {
        String position = settings.hideProfilePosition ? null : nullIfEmptyString(badge.attrs.position);
        String company = settings.hideProfileCompany ? null : nullIfEmptyString(badge.attrs.company);
        // Either missing leaves the other alone; both missing give null. A field the settings hide
        // counts as missing.
        return position == null ? company : company == null ? position : position + "\n" + company;
    }

    public static String nullIfEmptyString(String value) {
        return TextUtils.isEmpty(value) ? null : value;
    }

    /**
     * The days from start to end ("yyyy-MM-dd") as one span, with the year and weekdays where
     * full; empty without a start.
     */
    public static String getDateSpan(Context context, String startDate, String endDate, boolean full) {
        if (TextUtils.isEmpty(startDate)) {
            return "";
        }
        int flags = DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_MONTH
                | (full ? DateUtils.FORMAT_SHOW_YEAR | DateUtils.FORMAT_SHOW_WEEKDAY : 0);
        // Without an end date the span is the start day alone.
        return DateUtils.formatDateRange(context, noonMillis(startDate),
                noonMillis(TextUtils.isEmpty(endDate) ? startDate : endDate), flags);
    }

    private static long noonMillis(String date) {
        // Noon in the device's zone keeps a date on its own day through the conversion, clear of
        // midnight and daylight-saving edges.
        return LocalDate.parse(date).atTime(12, 0).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli();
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
        // A null text never matches and a null query throws; an empty or all-blank query matches
        // every text that is not null.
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
                    // parseColor takes "#RRGGBB" or "#AARRGGBB" and throws
                    // IllegalArgumentException on anything else.
                    colors.add(Color.parseColor(track.color));
                }
            }
        }
        // The list is unboxed by hand into an int array.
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
        // The string must be ISO with no zone or offset. The example shows as "09:00" on a 24-hour
        // clock and as "9:00 AM" otherwise.
        return DateTimeFormatter.ofPattern(DateFormat.is24HourFormat(context) ? "HH:mm" : "h:mm a")
                .format(LocalDateTime.parse(localDateTime));
    }

    /**
     * A copy of the drawable, tinted in the colour; null stays null.
     */
    public static Drawable tintedDrawable(Drawable drawable, @ColorInt int color) {
        if (drawable == null) {
            return null;
        }
        // mutate keeps the tint from reaching other uses of the same drawable; the bounds are
        // copied so the copy keeps its place and size.
        Drawable tinted = DrawableCompat.wrap(drawable.mutate());
        DrawableCompat.setTint(tinted, color);
        tinted.setBounds(drawable.getBounds());
        return tinted;
    }

    /**
     * Tells the user the message and logs the error under the tag.
     */
    public static void userError(Context context, Throwable error, String message, String tag) {
        // Logged even where context is null; the toast needs a context, so it is skipped then.
        Timber.e(error, tag);
        if (context != null) {
            Toast.makeText(context, message, Toast.LENGTH_LONG).show();
        }
    }

    public static void requestFocusAndKeyboard(EditText editText) {
        // SHOW_IMPLICIT is a request the system may decline.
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
        // Where the part is absent nothing is set and the view's text stays as it was.
        int start = text.toString().indexOf(part);
        if (start >= 0) {
            text.setSpan(span, start, start + part.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            textView.setText(text);
        }
    }

    /**
     * How long ago the time was ("5 minutes ago"), or the date where it is long ago.
     */
    public static CharSequence getRelativeTimeSpanString(long time, Context context) {
        // Minutes are the finest unit; a time in the future reads as "in …" instead of "… ago".
        return DateUtils.getRelativeTimeSpanString(time, System.currentTimeMillis(), DateUtils.MINUTE_IN_MILLIS);
    }
}
