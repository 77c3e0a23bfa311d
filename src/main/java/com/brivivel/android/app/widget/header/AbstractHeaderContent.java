/*
 * Base for header contents that share one color pair and tinted icons. The constructor darkens the
 * given background through ColorUtils.darkerColor and keeps the foreground, and both icon getters
 * tint their drawables with that foreground.
 */
package com.brivivel.android.app.widget.header;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.brivivel.android.app.R;
import com.brivivel.android.app.data.reductor.meta.AppearanceSettings;
import com.brivivel.android.app.utils.ColorUtils;
import com.brivivel.android.app.utils.Utils;

public abstract class AbstractHeaderContent implements HeaderContent {
    private final AppearanceSettings.Colors colors;
    private final Context context;

    protected AbstractHeaderContent(Context context, AppearanceSettings.Colors colors) {
        this.colors =
                AppearanceSettings.Colors.create(ColorUtils.darkerColor(colors.background()), colors.foreground());

        // Holding the application context keeps the content from holding on to an activity or
        // other short-lived context.
        this.context = context.getApplicationContext();
    }

    @Override
    public AppearanceSettings.Colors getColors() {
        return colors;
    }

    @Override
    public Drawable getDateIcon() {
        return Utils.tintedDrawable(context, R.drawable.ic_header_date, colors.foreground());
    }

    @Override
    public Drawable getLocationIcon() {
        return Utils.tintedDrawable(context, R.drawable.ic_header_location, colors.foreground());
    }
}
