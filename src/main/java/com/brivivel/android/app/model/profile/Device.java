package com.brivivel.android.app.model.profile;

/**
 * A device signed in to the user's account.
 */
public class Device {

    /**
     * Identifies this device among those signed in to the account.
     */
    public String id;
    public String name;
}
