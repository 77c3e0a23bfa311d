package com.brivivel.android.app.model.requestademo;

/**
 * Settings of the app's hub (its stage on the backend) for the signed-in user: which fields of
 * a profile card stay hidden.
 */
public class HubSettings {

    /**
     * Each flag hides one field of a profile card. False, the Java default, shows it.
     */
    public boolean hideProfileCompany;
    public boolean hideProfilePosition;
    public boolean hideProfileEmail;
    public boolean hideProfilePhone;
    public boolean hideProfileWebsite;
    public boolean hideProfileLocation;
    public boolean hideProfileBio;
}
