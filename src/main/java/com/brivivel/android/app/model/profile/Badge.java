package com.brivivel.android.app.model.profile;

/**
 * A person's card at the app's events.
 */
public class Badge {

    public String id;
    public BadgeAttributes attrs;
}
