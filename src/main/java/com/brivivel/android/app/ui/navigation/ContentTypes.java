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
     * A list of the app's events, given in EventsListParams.
     */
    EVENTS_LIST,
    /**
     * The card of one event, given in EventCardParams.
     */
    EVENT_CARD,
    /**
     * The sign-in screen; no params.
     */
    SIGN_UP
}
