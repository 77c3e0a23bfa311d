package com.brivivel.android.app.ui.navigation;

/**
 * What a content switch shows; each type takes its own params.
 */
public enum ContentTypes {
    /**
     * A fragment given in BaseFragmentParams.
     */
    FRAGMENT,
    /**
     * The sign-in screen; no params.
     */
    SIGN_UP
}
