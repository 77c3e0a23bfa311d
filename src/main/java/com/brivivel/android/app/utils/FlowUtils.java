package com.brivivel.android.app.utils;

import com.brivivel.android.app.fragments.base.BaseAppFragment;
import com.brivivel.android.app.fragments.profile.SignInFragment;
import com.brivivel.android.app.fragments.settings.ProfileSettingsFragment;
import com.brivivel.android.app.providers.SocialProvider;

import rx.Observable;

/**
 * What the user's flows through the app depend on: whether someone is signed in, and what the
 * user must do with the account before going on.
 */
public class FlowUtils {

    /**
     * Sign in (or up) first, or fill in the profile first.
     */
    public enum LoginAction {
        Signup,
        CompleteProfile
    }

    private final SocialProvider mSocialProvider;

    public FlowUtils(SocialProvider socialProvider) {
        mSocialProvider = socialProvider;
    }

    /**
     * The screen where the user does what the action asks.
     */
    public static BaseAppFragment resolveLoginAction(LoginAction action) {
        return action == LoginAction.Signup ? new SignInFragment() : ProfileSettingsFragment.newInstanceEditProfile();
    }

    /**
     * Whether someone is signed in, as it is when subscribed to.
     */
    public Observable<Boolean> loginedStateUpdates() {
        return Observable.fromCallable(mSocialProvider::isLoggedIn);
    }
}
