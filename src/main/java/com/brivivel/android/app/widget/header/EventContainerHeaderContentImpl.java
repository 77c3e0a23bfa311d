/*
 * Variant of EventHeaderContentImpl for event containers. The date line shows the appearance
 * subtitle instead, and location and both icons are blanked, so HeaderView shows no location text
 * and no compound drawables.
 */
package com.brivivel.android.app.widget.header;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.brivivel.android.app.data.reductor.meta.AppearanceSettings;
import com.brivivel.android.app.model.config.Appearance;

public class EventContainerHeaderContentImpl extends EventHeaderContentImpl {

    public EventContainerHeaderContentImpl(Context context, Appearance appearance,
                                           AppearanceSettings.Colors colors) {
        super(context, appearance, colors);
    }

    @Override
    public Drawable getDateIcon() {
        return null;
    }

    @Override
    public String getDate() {
        return getAppearance().subtitle();
    }

    @Override
    public Drawable getLocationIcon() {
        return null;
    }

    @Override
    public String getLocation() {
        return "";
    }
}
