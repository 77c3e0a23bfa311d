package com.brivivel.android.app.model.profile;

import java.util.Map;

/**
 * The signed-in user's profile: the badge others see, the account's settings, the logins linked
 * to it by network ("brivivel" is the email login) and whether the organisers created it.
 */
public class Profile {

    public String id;
    public Badge badge;
    public Map<String, String> settings;
    public Map<String, String> social;
    /**
     * Private with a getter, unlike the public fields around it, so read it through isPrecreated.
     */
    private boolean precreated;

    public boolean isPrecreated() {
        return precreated;
    }
}
