package com.brivivel.android.app.fragments.base;

import com.brivivel.android.app.model.events.Event;

/**
 * Stateless single instance that maps an Event to its id.
 */
final class EventIdFunc implements rx.c.h {
    private EventIdFunc() {
    }

    private final static EventIdFunc INSTANCE = new EventIdFunc();

    public static rx.c.h getInstance() {
        return INSTANCE;
    }

    @Override
    public Object call(Object object) {
        return ((Event) object).id();
    }
}
