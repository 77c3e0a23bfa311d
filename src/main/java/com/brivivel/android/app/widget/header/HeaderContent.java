/*
 * Everything HeaderView reads to render a header: colors, a header type that selects the layout
 * and loading path, the three text lines with optional icons, and the background and icon image
 * URLs.
 */
package com.brivivel.android.app.widget.header;

import android.graphics.drawable.Drawable;

import com.brivivel.android.app.data.reductor.meta.AppearanceSettings;
import com.brivivel.android.app.model.config.Appearance;

public interface HeaderContent {

    AppearanceSettings.Colors getColors();
    Appearance.HeaderType getHeaderType();

    String getHeadline();
    String getDate();
    Drawable getDateIcon();

    String getLocation();
    Drawable getLocationIcon();

    String getImageUrl();
    String getIconUrl();

}
