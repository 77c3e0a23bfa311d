/*
 * Shows the event's main info card. onCreateViewHolder inflates the info row into an
 * InfoViewHolder, and onBindViewHolder runs the base delegate's binding before handing the
 * EventCard to InfoViewHolder.onBindData to fill it.
 */
package com.brivivel.android.app.adapters.events.card.delegates;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.brivivel.android.app.R;
import com.brivivel.android.app.adapters.events.card.InfoViewHolder;
import com.brivivel.android.app.model.events.EventCard;

import java.util.List;

/**
 * The event's info card: name, dates, icon, description and location.
 */
public class MainEventInfoDelegate extends AbstractEventCardAdapterDelegate<EventCard> {

    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        return new InfoViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.adapter_item_event_info, parent, false));
    }

    @Override
    protected void onBindViewHolder(EventCard item, int position, RecyclerView.ViewHolder vh, List<Object> payloads) {
        // The base step runs first, so onBindData fills the row afterwards.
        super.onBindViewHolder(item, position, vh, payloads);
        ((InfoViewHolder) vh).onBindData(item);
    }
}
