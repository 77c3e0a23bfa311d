/*
 * Makes the featured event cards. Each card is a header view filled with a fresh
 * EventCardHeaderContentImpl built from the event's card and the current app colours. Every card
 * is sized to four fifths of the screen width given at construction. setColors stores new colours
 * and rebinds every card so they take effect.
 */
package com.brivivel.android.app.adapters.events;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.brivivel.android.app.R;
import com.brivivel.android.app.data.reductor.meta.AppearanceSettings;
import com.brivivel.android.app.widget.header.EventCardHeaderContentImpl;
import com.brivivel.android.app.widget.header.HeaderView;

/**
 * Wide cards of featured events, each with the event's header drawn in the app's colours; a card
 * takes four fifths of the screen's width.
 */
public class FeaturedEventCardAdapter extends BaseEventCardAdapter {

    private final int cardWidth;
    private AppearanceSettings.Colors colors;

    public FeaturedEventCardAdapter(Context context, int screenWidth) {
        super(context);
        // Integer arithmetic truncates: 1080 gives 864, and 1001 gives 4004 / 5 = 800.
        this.cardWidth = screenWidth * 4 / 5;
    }

    public void setColors(AppearanceSettings.Colors colors) {
        this.colors = colors;
        // Every row is bound again, because each bind builds its header content from the colours
        // held at that moment.
        notifyDataSetChanged();
    }

    @Override
    EventCardViewHolder createEventCardViewHolder(ViewGroup parent) {
        View view = inflater.inflate(R.layout.adapter_item_event_card_featured, parent, false);
        // Inflating with the parent gives the view layout params, which are changed here before
        // the holder is returned.
        view.getLayoutParams().width = cardWidth;
        return new FeaturedEventViewHolder(view);
    }

    @Override
    void bindEventCardViewHolder(EventCardViewHolder holder, int position) {
        ((FeaturedEventViewHolder) holder).eventCardHeader.setContent(
                new EventCardHeaderContentImpl(context, getEvent(position).card(), colors));
    }

    static class FeaturedEventViewHolder extends EventCardViewHolder {
        HeaderView eventCardHeader;

        FeaturedEventViewHolder(View itemView) {
            super(itemView);
        }
    }
}
