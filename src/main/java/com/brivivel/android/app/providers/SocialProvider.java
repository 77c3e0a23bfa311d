package com.brivivel.android.app.providers;

/**
 * The user's account on the backend: sign-in, profile and credentials.
 */
public class SocialProvider {
}
