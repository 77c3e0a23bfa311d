/*
 * Names the event whose card opens. It is Serializable so that it can sit in fragment arguments.
 */
package com.brivivel.android.app.ui.navigation.params;

import com.brivivel.android.app.model.events.Event;

import java.io.Serializable;

/**
 * Params of ContentTypes.EVENT_CARD: the event whose card shows.
 */
public class EventCardParams implements Serializable {

    private final Event event;

    private EventCardParams(Event event) {
        this.event = event;
    }

    public static EventCardParams forSimpleEvent(Event event) {
        return new EventCardParams(event);
    }

    public Event event() {
        return event;
    }
}
