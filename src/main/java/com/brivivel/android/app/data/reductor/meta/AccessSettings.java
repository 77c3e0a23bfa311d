package com.brivivel.android.app.data.reductor.meta;

/**
 * The user's access to the current stage.
 */
public final class AccessSettings {

    private AccessSettings() {
    }

    /**
     * Carries no data at all.
     */
    public static final class State {
    }
}
