/*
 * Base RecyclerView adapter for lists of event cards, with an optional trailing "show all" item.
 * onBindViewHolder fills each card's name, date and click listener, then hands the holder to the
 * subclass through bindEventCardViewHolder. Subclasses also create the card holder. When the
 * showAll flag is on, one extra position after the events uses its own layout and forwards clicks
 * to showAllAction. Both actions live in package-visible fields that the click listeners read at
 * click time.
 */
package com.brivivel.android.app.adapters.events;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brivivel.android.app.R;
import com.brivivel.android.app.model.events.Event;
import com.brivivel.android.app.model.events.EventCard;
import com.brivivel.android.app.utils.Utils;

import java.util.Collections;
import java.util.List;

public abstract class BaseEventCardAdapter
        extends RecyclerView.Adapter<BaseEventCardAdapter.BaseEventViewHolder> {

    protected final Context context;
    protected final LayoutInflater inflater;

    /**
     * The list starts empty, so the count is zero before setEvents. setEvents keeps the list it is
     * given by reference.
     */
    private List<Event> events = Collections.emptyList();

    private boolean showAll;
    rx.functions.Action1<Event> eventCardAction;
    rx.functions.Action0 showAllAction;

    public BaseEventCardAdapter(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public BaseEventViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Type 1 from getItemViewType is the show-all row; every other value builds an event card
        // holder.
        return viewType == 1 ? createAllItemViewHolder(parent) : createEventCardViewHolder(parent);
    }

    @Override
    public void onBindViewHolder(BaseEventViewHolder holder, int position) {
        if (holder instanceof AllItemViewHolder) {
            holder.itemView.setOnClickListener(ShowAllClickListener.create(this));
        } else if (holder instanceof EventCardViewHolder) {
            EventCard card = getEvent(position).card();
            EventCardViewHolder eventCardHolder = (EventCardViewHolder) holder;
            eventCardHolder.eventCardName.setText(card.name());
            Utils.setValueOrHide(
                    Utils.getDateSpan(context, card.startDate(), card.endDate(), false),
                    eventCardHolder.eventCardDate);
            holder.itemView.setOnClickListener(AdapterItemClickListener.create(this, position));
            bindEventCardViewHolder(eventCardHolder, position);
        }
    }

    @Override
    public int getItemCount() {
        // With showAll on, 3 events give 4 items, and item 3 is the show-all row. With no events
        // and showAll on, the show-all row is the only item.
        return showAll ? events.size() + 1 : events.size();
    }

    // view type 1 is the trailing "show all" item
    @Override
    public int getItemViewType(int position) {
        return showAll && position == getItemCount() - 1 ? 1 : 0;
    }

    Event getEvent(int position) {
        // Valid only for positions below events.size(). onBindViewHolder never calls it for the
        // show-all row.
        return events.get(position);
    }

    public void setEvents(List<Event> events) {
        this.events = events;
        notifyDataSetChanged();
    }

    public void showAll(boolean show) {
        // This only stores the flag and sends no change notification; setEvents, which calls
        // notifyDataSetChanged, makes a new value reach the list.
        showAll = show;
    }

    public void setShowAllAction(rx.functions.Action0 action) {
        this.showAllAction = action;
    }

    public void setEventCardAction(rx.functions.Action1<Event> action) {
        this.eventCardAction = action;
    }

    AllItemViewHolder createAllItemViewHolder(ViewGroup parent) {
        return new AllItemViewHolder(inflater.inflate(R.layout.adapter_item_event_all, parent, false));
    }

    abstract EventCardViewHolder createEventCardViewHolder(ViewGroup parent);

    abstract void bindEventCardViewHolder(EventCardViewHolder holder, int position);

    static abstract class BaseEventViewHolder extends RecyclerView.ViewHolder {

        BaseEventViewHolder(View itemView) {
            super(itemView);
        }
    }

    static class EventCardViewHolder extends BaseEventViewHolder {
        @BindView(R.id.event_card_name)
        TextView eventCardName;
        @BindView(R.id.event_card_date)
        TextView eventCardDate;

        EventCardViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    static class AllItemViewHolder extends BaseEventViewHolder {

        /**
         * This holder binds no views, because the row only needs a click listener.
         */
        AllItemViewHolder(View itemView) {
            super(itemView);
        }
    }
}
