package com.brivivel.android.app.persistance;

import android.content.SharedPreferences;

/**
 * Keeps single values of the install, such as the device id, in the install-wide preferences.
 */
public class Persister {

    private final SharedPreferences mPreferences;

    public Persister(SharedPreferences preferences) {
        mPreferences = preferences;
    }

    /**
     * null when the key was never saved.
     */
    public String load(String key) {
        return mPreferences.getString(key, null);
    }

    public void save(String key, String value) {
        // apply: readable at once, written to disk in the background.
        mPreferences.edit().putString(key, value).apply();
    }
}
