/*
 * Wraps one Profile; when applied to the View, it passes that Profile to setProfile.
 * ProfileUpdateAction makes a new instance for every emission.
 */
package com.brivivel.android.app.mvp.settings;

import com.brivivel.android.app.model.profile.Profile;

import rx.functions.Action1;

final class SetProfileAction implements Action1 {

    private final Profile profile;

    private SetProfileAction(Profile profile) {
        this.profile = profile;
    }

    public static Action1 create(Profile profile) {
        return new SetProfileAction(profile);
    }

    @Override
    public void call(Object x) {
        ((CredentialsModificationPresenter.View) x).setProfile(profile);
    }
}
