/*
 * Ties clicks on the frame over the map in the event card's INFO rows to the listener that
 * CardItemClick passes each click on to.
 */
package com.brivivel.android.app.adapters.events.card.listeners;

import com.brivivel.android.app.R;
import com.brivivel.android.app.adapters.events.card.delegates.EventContentAdapter;

/**
 * The info card's location (the frame over its map).
 */
public class LocationClick extends CardItemClick {

    @Override
    public int clickId() {
        return R.id.clickable_frame;
    }

    @Override
    public EventContentAdapter.Delegate type() {
        return EventContentAdapter.Delegate.INFO;
    }
}
