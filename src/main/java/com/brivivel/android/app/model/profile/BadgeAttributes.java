package com.brivivel.android.app.model.profile;

/**
 * What a badge shows: the avatar's URL, the name, the position and the company.
 */
public class BadgeAttributes {

    public String icon;
    public String name;
    public String position;
    public String company;
}
