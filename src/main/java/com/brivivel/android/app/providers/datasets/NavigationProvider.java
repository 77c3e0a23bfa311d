package com.brivivel.android.app.providers.datasets;

/**
 * Opens the screens of the current event's features.
 */
public class NavigationProvider {
}
