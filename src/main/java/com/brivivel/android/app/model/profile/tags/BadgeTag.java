package com.brivivel.android.app.model.profile.tags;

/**
 * A tag an attendee can put on their badge (an interest), with the name shown for it.
 */
public class BadgeTag {

    /**
     * The tag's fixed key; name is only the text shown for it.
     */
    public String id;
    public String name;
}
