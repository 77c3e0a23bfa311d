/*
 * Ties clicks on the join button in the event card's INFO rows to the listener that CardItemClick
 * passes each click on to.
 */
package com.brivivel.android.app.adapters.events.card.listeners;

import com.brivivel.android.app.R;
import com.brivivel.android.app.adapters.events.card.delegates.EventContentAdapter;

/**
 * The info card's join button.
 */
public class JoinClick extends CardItemClick {

    @Override
    public int clickId() {
        return R.id.button_join;
    }

    @Override
    public EventContentAdapter.Delegate type() {
        return EventContentAdapter.Delegate.INFO;
    }
}
