/*
 * Event card adapter that adds an icon to each card. It inflates the simple card layout and, after
 * the base class has set the name and date, loads the card's icon crop through Picasso with the
 * event placeholder for both loading and failure.
 */
package com.brivivel.android.app.adapters.events;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;

import com.brivivel.android.app.R;
import com.brivivel.android.app.model.events.EventCard;
import com.brivivel.android.app.utils.Utils;
import com.squareup.picasso.Picasso;

public class SimpleEventCardAdapter extends BaseEventCardAdapter {

    public SimpleEventCardAdapter(Context context) {
        super(context);
    }

    @Override
    EventCardViewHolder createEventCardViewHolder(ViewGroup parent) {
        return new SimpleEventViewHolder(inflater.inflate(R.layout.adapter_item_event_card_simple,
                parent, false));
    }

    @Override
    void bindEventCardViewHolder(EventCardViewHolder holder, int position) {
        // The instanceof check guards the cast, so holders of any other EventCardViewHolder type
        // get no icon.
        if (holder instanceof SimpleEventViewHolder) {
            EventCard card = getEvent(position).card();
            SimpleEventViewHolder simpleEventCardHolder = (SimpleEventViewHolder) holder;
            Picasso.with(context)
                    .load((String) Utils.nullSafe(EventCardIconCallable.create(card)))
                    .placeholder(R.drawable.placeholder_event)
                    .error(R.drawable.placeholder_event)
                    .fit()
                    .into(simpleEventCardHolder.eventCardIcon);
        }
    }

    static class SimpleEventViewHolder extends EventCardViewHolder {
        @BindView(R.id.event_card_icon)
        ImageView eventCardIcon;

        SimpleEventViewHolder(View itemView) {
            // No bind call is needed here, because the EventCardViewHolder constructor already
            // binds this instance and that also fills eventCardIcon.
            super(itemView);
        }
    }
}
