/*
 * Supplies an event card's icon URL lazily, as a Func0 that InfoViewHolder passes to
 * Utils.nullSafe and then casts to String.
 */
package com.brivivel.android.app.adapters.events.card;

import com.brivivel.android.app.model.events.EventCard;

import rx.functions.Func0;

final class IconUrlSupplier implements Func0 {

    private final EventCard card;

    private IconUrlSupplier(EventCard card) {
        this.card = card;
    }

    public static Func0 create(EventCard card) {
        return new IconUrlSupplier(card);
    }

    @Override
    public Object call() {
        // Dereferences icon() without any null check of its own.
        return card.icon().getURL();
    }
}
