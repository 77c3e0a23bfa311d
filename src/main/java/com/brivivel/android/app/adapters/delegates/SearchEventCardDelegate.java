/*
 * Shows event cards inside a search container layout, reusing EventCardDelegate's binding with the
 * checkout view always hidden. onCreateViewHolder inflates both layouts and nests the card in the
 * container.
 */
package com.brivivel.android.app.adapters.delegates;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.brivivel.android.app.R;
import com.brivivel.android.app.model.events.EventCard;

import java.util.List;

public class SearchEventCardDelegate extends EventCardDelegate {

    public SearchEventCardDelegate(final Context context,
                                   final rx.functions.Func2<List<Object>, Integer, Boolean> typeChecker,
                                   final rx.functions.Func2<List<Object>, Integer, EventCard> eventCardExtractor) {
        // showCheckout is fixed to false for search results.
        super(context, false, typeChecker, eventCardExtractor);
    }

    @NonNull
    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup) {

        final LayoutInflater layoutInflater = LayoutInflater.from(context);
        final ViewGroup searchCard = (ViewGroup) layoutInflater
                .inflate(R.layout.adapter_item_event_card_search, viewGroup, false);
        // Inflating with searchCard as parent gives the card matching layout params; it is then
        // added by hand, with its own background removed.
        final View eventCard = layoutInflater
                .inflate(R.layout.adapter_item_event_card, searchCard, false);
        eventCard.setBackground(null);
        searchCard.addView(eventCard);
        // The holder binds against the container, so ButterKnife finds the card's views inside the
        // nested child.
        return new EventViewHolder(searchCard);
    }

}
