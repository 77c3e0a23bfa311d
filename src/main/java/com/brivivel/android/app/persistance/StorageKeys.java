package com.brivivel.android.app.persistance;

/**
 * Keys of the values that Persister keeps.
 */
public final class StorageKeys {

    public static final String DEVICE_ID = "device_id";
    /**
     * SocialProvider.isLoggedIn takes any stored value as signed in.
     */
    public static final String SESSION = "session";

    private StorageKeys() {
    }
}
