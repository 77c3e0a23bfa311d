/*
 * Base for the event card's adapter delegates. It keeps a view type number set by
 * EventContentAdapter.Delegate and a list of click listeners, and on every bind it attaches each
 * listener to the child view whose id that listener names. Subclasses call super.onBindViewHolder
 * to get this wiring and may override bindClickListener to attach a listener elsewhere.
 */
package com.brivivel.android.app.adapters.events.card.delegates;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action2;

public abstract class AbstractEventCardAdapterDelegate<T> extends com.hannesdorfmann.adapterdelegates3.AdapterDelegate<T> {

    private int type;

    private final List<DelegateClickListener> listeners = new ArrayList<>();

    public AbstractEventCardAdapterDelegate() {
    }

    void setType(int type) {
        this.type = type;
    }

    @Override
    protected boolean isForViewType(T item, int position) {
        return position == type;
    }

    public void registerClickListener(DelegateClickListener listener) {
        listeners.add(listener);
    }

    public void removeClickListener(DelegateClickListener listener) {
        listeners.remove(listener);
    }

    @Override
    protected void onBindViewHolder(T item, int position, RecyclerView.ViewHolder vh, List<Object> payloads) {
        // Listeners are applied in registration order, so two listeners with the same clickId
        // overwrite each other and the last one registered stays on the view.
        for (DelegateClickListener listener : listeners) {
            bindClickListener(listener, item, vh);
        }
    }

    protected void bindClickListener(DelegateClickListener listener,
                                     T item, RecyclerView.ViewHolder vh) {
        View clickedView = vh.itemView.findViewById(listener.clickId());
        // A listener whose id is absent from this item view is skipped.
        if (clickedView != null) {
            clickedView.setOnClickListener(DelegateClickHandler.create(listener, vh, item));
        }
    }

    public interface DelegateClickListener extends Action2<RecyclerView.ViewHolder, Object> {
        int clickId();

        EventContentAdapter.Delegate type();
    }
}
