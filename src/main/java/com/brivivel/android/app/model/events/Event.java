package com.brivivel.android.app.model.events;

import java.io.Serializable;

/**
 * One event of a container app: its card, whether the user may open it, and the user's
 * attendance (null where the user does not attend it).
 */
public class Event implements Serializable {

    private String id;
    private EventCard card;
    /**
     * This tells whether the user may open the event.
     */
    private boolean access;
    private Attendee attendee;

    public String id() {
        return id;
    }

    public EventCard card() {
        return card;
    }

    public boolean access() {
        return access;
    }

    /**
     * This is null where the user does not attend. checkedIn is a Boolean and may itself be null.
     */
    public Attendee attendee() {
        return attendee;
    }

    /**
     * The signed-in user as an attendee of the event.
     */
    public static class Attendee implements Serializable {
        public Boolean checkedIn;
    }
}
