package com.brivivel.android.app.model.events;

/**
 * One event of the app.
 */
public class Event {

    private String id;

    public String id() {
        return id;
    }
}
