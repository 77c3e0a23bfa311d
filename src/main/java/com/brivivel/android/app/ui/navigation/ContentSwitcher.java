package com.brivivel.android.app.ui.navigation;

/**
 * Replaces the content of an activity with the screen of a content type.
 */
public interface ContentSwitcher {

    /**
     * params must be of the kind ContentTypes gives for the type.
     */
    void switchContent(ContentTypes type, Object params);

    /**
     * Opens the screen of the type over the current one, whose fragment gets its result under
     * requestCode.
     */
    void switchContentForResult(ContentTypes type, Object params, int requestCode);
}
