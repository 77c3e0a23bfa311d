package com.brivivel.android.app.adapters.events.card.listeners;

import android.support.v7.widget.RecyclerView;

import com.brivivel.android.app.adapters.events.card.delegates.AbstractEventCardAdapterDelegate;

import rx.functions.Action2;

/**
 * A click on a view of the event card's items, passed on to the action set on it; without one,
 * the click does nothing.
 */
public abstract class CardItemClick implements AbstractEventCardAdapterDelegate.DelegateClickListener {

    /**
     * Null until setListener is called, and call() drops clicks before then. Subclasses supply
     * only clickId() and type().
     */
    private Action2<RecyclerView.ViewHolder, Object> mListener;

    public void setListener(Action2<RecyclerView.ViewHolder, Object> listener) {
        mListener = listener;
    }

    @Override
    public void call(RecyclerView.ViewHolder holder, Object item) {
        if (mListener != null) {
            mListener.call(holder, item);
        }
    }
}
