package com.brivivel.android.app.ui.navigation.params;

import com.brivivel.android.app.model.profile.Badge;

import java.io.Serializable;

/**
 * Params of the screens about one badge: the badge card and the chat with its wearer.
 */
public class BadgeParams implements Serializable {

    /**
     * Must be Serializable, since the params are written into a fragment's arguments.
     */
    private final Badge badge;

    private BadgeParams(Badge badge) {
        this.badge = badge;
    }

    public static BadgeParams create(Badge badge) {
        return new BadgeParams(badge);
    }

    public Badge badge() {
        return badge;
    }
}
