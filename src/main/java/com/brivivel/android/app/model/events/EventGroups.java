package com.brivivel.android.app.model.events;

import java.util.List;

/**
 * The app's events as its home groups them: featured, attended by the user, upcoming and past.
 */
public class EventGroups {

    /**
     * These fields are not initialised here, so a group that is never set stays null.
     */
    public List<Event> featured;
    public List<Event> attended;
    public List<Event> upcoming;
    public List<Event> past;
}
