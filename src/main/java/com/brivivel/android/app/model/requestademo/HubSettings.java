package com.brivivel.android.app.model.requestademo;

/**
 * Settings of the app's hub (its stage on the backend) for the signed-in user.
 */
public class HubSettings {
}
