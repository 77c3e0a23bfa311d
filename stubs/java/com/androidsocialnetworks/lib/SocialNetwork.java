/*
 * Stand-in for the android-social-networks library, which no registry serves.
 */
package com.androidsocialnetworks.lib;

/**
 * Stand-in for the android-social-networks library's SocialNetwork, which no registry serves:
 * one network's sign-in on this device. Only the members the app calls.
 */
public abstract class SocialNetwork {

    public abstract void logout();
}
