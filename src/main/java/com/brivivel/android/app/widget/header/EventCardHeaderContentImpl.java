/*
 * Header content built from an EventCard, whose header type decides the layout. For banner headers
 * the headline, date and location are all empty, so only the image shows. Image and icon URLs come
 * from the card's banner and icon crop URLs, through small Func0 providers passed to
 * Utils.nullSafe.
 */
package com.brivivel.android.app.widget.header;

import android.content.Context;

import com.brivivel.android.app.data.reductor.meta.AppearanceSettings;
import com.brivivel.android.app.model.config.Appearance;
import com.brivivel.android.app.model.events.EventCard;
import com.brivivel.android.app.utils.Utils;

public class EventCardHeaderContentImpl extends AbstractHeaderContent {
    /**
     * Package-private so BannerUrlProvider and IconUrlProvider can read the card.
     */
    final EventCard card;
    private final Context context;

    public EventCardHeaderContentImpl(Context context, EventCard card, AppearanceSettings.Colors
            colors) {
        super(context, colors);

        // A second application-context copy, since the base class keeps its own context private;
        // it is used only for date formatting.
        this.context = context.getApplicationContext();
        this.card = card;
    }

    @Override
    public Appearance.HeaderType getHeaderType() {
        return card.header();
    }

    @Override
    public String getHeadline() {
        return card.header() == Appearance.HeaderType.banner ? "": card.name();
    }

    @Override
    public String getDate() {
        return card.header() == Appearance.HeaderType.banner ?
                "" :
                Utils.getDateSpan(context, card.startDate(), card.endDate(), false);
    }

    @Override
    public String getLocation() {
        return card.header() == Appearance.HeaderType.banner ? "" : card.venue();
    }

    @Override
    public String getImageUrl() {
        return Utils.nullSafe(BannerUrlProvider.create(this), null);
    }

    @Override
    public String getIconUrl() {
        return Utils.nullSafe(IconUrlProvider.create(this), null);
    }
}
