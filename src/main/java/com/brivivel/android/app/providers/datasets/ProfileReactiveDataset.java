package com.brivivel.android.app.providers.datasets;

/**
 * The signed-in user's profile and its updates.
 */
public class ProfileReactiveDataset {
}
