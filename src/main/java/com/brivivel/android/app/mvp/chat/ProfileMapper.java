/*
 * Stateless Func1 that maps a Profile to the result of ConversationListPresenterImpl.badgeOf; one
 * instance made at class load is shared.
 */
package com.brivivel.android.app.mvp.chat;

import com.brivivel.android.app.model.profile.Profile;

import rx.functions.Func1;

final class ProfileMapper implements Func1 {

    private static final ProfileMapper instance = new ProfileMapper();

    private ProfileMapper() {
    }

    public static Func1 getInstance() {
        return instance;
    }

    @Override
    public Object call(Object profile) {
        return ConversationListPresenterImpl.badgeOf((Profile) profile);
    }
}
