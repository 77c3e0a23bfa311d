package com.brivivel.android.app.model.profile;

/**
 * The badge a person wears at one event.
 */
public class Badge implements java.io.Serializable {

    public String id;
    /**
     * All the fields a badge shows live in attrs; the id alone identifies the badge.
     */
    public BadgeAttributes attrs;
}
