package com.brivivel.android.app.model.profile;

/**
 * What a badge shows: the avatar's URL, the name, the position, the company and
 * the contact fields of the badge card.
 */
public class BadgeAttributes implements java.io.Serializable {

    /**
     * Holds the avatar's URL, not an image; loading the image from it is left to callers.
     */
    public String icon;
    public String name;
    public String position;
    public String company;
    public String email;
    public String phone;
    public String website;
    public String address;
    public String bio;
}
