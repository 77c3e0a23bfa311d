/*
 * Defers reading the card icon's origin crop URL until call(), so card.icon().origin is
 * dereferenced only inside the caller, which is Utils.nullSafe in SimpleEventCardAdapter.
 */
package com.brivivel.android.app.adapters.events;

import com.brivivel.android.app.model.events.EventCard;

final class EventCardIconCallable implements rx.functions.Func0 {

    private final EventCard card;

    private EventCardIconCallable(EventCard card) {
        this.card = card;
    }

    public static rx.functions.Func0 create(EventCard card) {
        return new EventCardIconCallable(card);
    }

    @Override
    public Object call() {
        return card.icon().origin.cropUrl;
    }
}
