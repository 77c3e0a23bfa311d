/*
 * Fallback content that HeaderView shows when setContent gets null: a white background with a
 * black foreground, the banner type, empty strings for every text and URL, and no icons.
 */
package com.brivivel.android.app.widget.header;

import android.graphics.Color;
import android.graphics.drawable.Drawable;

import com.brivivel.android.app.data.reductor.meta.AppearanceSettings;
import com.brivivel.android.app.model.config.Appearance;

public class EmptyHeaderContentImpl implements HeaderContent {

    @Override
    public AppearanceSettings.Colors getColors() {
        return AppearanceSettings.Colors.create(Color.WHITE, Color.BLACK);
    }

    /**
     * The banner type makes HeaderView read the background bitmap from its image view, which at
     * that point holds the placeholder.
     */
    @Override
    public Appearance.HeaderType getHeaderType() {
        return Appearance.HeaderType.banner;
    }

    @Override
    public String getHeadline() {
        return "";
    }

    @Override
    public String getDate() {
        return "";
    }

    @Override
    public String getLocation() {
        return "";
    }

    @Override
    public String getImageUrl() {
        return "";
    }

    @Override
    public String getIconUrl() {
        return "";
    }

    @Override
    public Drawable getDateIcon() {
        // Null icons clear the compound drawables on the date and location views.
        return null;
    }

    @Override
    public Drawable getLocationIcon() {
        return null;
    }
}
