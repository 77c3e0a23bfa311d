package com.brivivel.android.app.model.profile;

/**
 * The badge a person wears at one event.
 */
public class Badge {

    public String id;
    public BadgeAttributes attrs;
}
