package com.brivivel.android.app.model.attendee;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * What the event lets its attendees be filtered by: the ids of the badge tags allowed, and each
 * social network that may be asked for.
 */
public class AttendeeAvailableFilters implements Serializable {

    /**
     * The list starts empty. tags() returns this list itself, not a copy.
     */
    private List<String> tags = new ArrayList<>();
    /**
     * Each flag tells whether filtering by that network is offered; each is false unless set.
     */
    private boolean twitter;
    private boolean linkedin;
    private boolean facebook;
    private boolean google;
    private boolean chatter;

    public List<String> tags() {
        return tags;
    }

    public boolean twitterAvailable() {
        return twitter;
    }

    public boolean linkedinAvailable() {
        return linkedin;
    }

    public boolean facebookAvailable() {
        return facebook;
    }

    public boolean googleAvailable() {
        return google;
    }

    public boolean chatterAvailable() {
        return chatter;
    }
}
