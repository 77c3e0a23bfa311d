/*
 * Defers reading a badge's icon string until call(), so badge.attrs.icon is dereferenced only
 * inside whatever invokes the Func0, not when it is created.
 */
package com.brivivel.android.app.adapters.delegates.notifications;

import com.brivivel.android.app.model.profile.Badge;

import rx.functions.Func0;

final class BadgeIconCallable implements Func0 {

    private final Badge badge;

    private BadgeIconCallable(Badge badge) {
        this.badge = badge;
    }

    public static Func0 create(Badge badge) {
        return new BadgeIconCallable(badge);
    }

    @Override
    public Object call() {
        return badge.attrs.icon;
    }
}
