/*
 * Stand-in for the android-social-networks library, which no registry serves.
 */
package com.androidsocialnetworks.lib;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the android-social-networks library's SocialNetworkManager, which no registry
 * serves: it holds the social networks signed in on this device (none, as the app here signs in
 * with its own backend only). Only the members the app calls.
 */
public class SocialNetworkManager {

    private final List<SocialNetwork> mSocialNetworks = new ArrayList<>();

    /**
     * Always empty; this stub adds none.
     */
    public List<SocialNetwork> getInitializedSocialNetworks() {
        return new ArrayList<>(mSocialNetworks);
    }
}
