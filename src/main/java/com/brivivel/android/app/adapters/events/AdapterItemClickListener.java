/*
 * Handles taps on an event card row by passing the Event at its bound position to the adapter's
 * eventCardAction, and does nothing when no action is set. The position is fixed when the listener
 * is created during binding.
 */
package com.brivivel.android.app.adapters.events;

import android.view.View;

final class AdapterItemClickListener implements View.OnClickListener {

    private final BaseEventCardAdapter adapter;
    private final int position;

    private AdapterItemClickListener(BaseEventCardAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    public static View.OnClickListener create(BaseEventCardAdapter adapter, int position) {
        return new AdapterItemClickListener(adapter, position);
    }

    @Override
    public void onClick(View v) {
        if (adapter.eventCardAction != null) {
            adapter.eventCardAction.call(adapter.getEvent(position));
        }
    }
}
