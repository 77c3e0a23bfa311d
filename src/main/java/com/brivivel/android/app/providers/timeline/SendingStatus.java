package com.brivivel.android.app.providers.timeline;

/**
 * Where a local change stands: on its way to the backend, or refused by it.
 */
public enum SendingStatus {
    SENDING,
    /**
     * Stays until another edit of the item replaces it.
     */
    FAILED
}
