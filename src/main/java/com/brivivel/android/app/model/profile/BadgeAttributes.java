package com.brivivel.android.app.model.profile;

/**
 * What a badge shows of its person.
 */
public class BadgeAttributes {

    public String name;
    public String title;
}
