/*
 * Adapts a DelegateClickListener to a plain View click, capturing the view holder and the item at
 * bind time so the listener receives both when the view is tapped.
 */
package com.brivivel.android.app.adapters.events.card.delegates;

import android.support.v7.widget.RecyclerView;
import android.view.View;

final class DelegateClickHandler implements View.OnClickListener {

    private final AbstractEventCardAdapterDelegate.DelegateClickListener listener;
    private final RecyclerView.ViewHolder holder;
    private final Object item;

    private DelegateClickHandler(AbstractEventCardAdapterDelegate.DelegateClickListener listener,
                                RecyclerView.ViewHolder holder,
                                Object item) {
        this.listener = listener;
        this.holder = holder;
        this.item = item;
    }

    public static View.OnClickListener create(AbstractEventCardAdapterDelegate.DelegateClickListener listener,
                                              RecyclerView.ViewHolder holder,
                                              Object item) {
        return new DelegateClickHandler(listener, holder, item);
    }

    @Override
    public void onClick(View view) {
        // item is the one captured when the row was bound; a rebind replaces this handler with one
        // for the new item.
        listener.call(holder, item);
    }
}
