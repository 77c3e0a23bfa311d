/*
 * Answers the header's type, headline, image URL and icon URL from the Appearance given at
 * construction. The colours go to the parent class, and the rest of the header is left to
 * subclasses.
 */
package com.brivivel.android.app.widget.header;

import android.content.Context;

import com.brivivel.android.app.data.reductor.meta.AppearanceSettings;
import com.brivivel.android.app.model.config.Appearance;

/**
 * Header of a stage, drawn from its appearance: its header type, title, banner and icon.
 */
public abstract class EventHeaderContentImpl extends AbstractHeaderContent {

    /**
     * Each getter reads this anew, so a header never holds copies of its values.
     */
    private final Appearance appearance;

    protected EventHeaderContentImpl(Context context, Appearance appearance, AppearanceSettings.Colors colors) {
        super(context, colors);
        this.appearance = appearance;
    }

    public Appearance getAppearance() {
        return appearance;
    }

    @Override
    public Appearance.HeaderType getHeaderType() {
        return appearance.headerType();
    }

    @Override
    public String getHeadline() {
        return appearance.title();
    }

    @Override
    public String getImageUrl() {
        return appearance.banner();
    }

    @Override
    public String getIconUrl() {
        return appearance.icon();
    }
}
