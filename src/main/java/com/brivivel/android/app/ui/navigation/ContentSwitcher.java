package com.brivivel.android.app.ui.navigation;

/**
 * Replaces the content of an activity with the screen of a content type.
 */
public interface ContentSwitcher {

    void switchContent(ContentTypes type, Object params);
}
