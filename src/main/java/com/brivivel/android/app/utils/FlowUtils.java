package com.brivivel.android.app.utils;

import com.brivivel.android.app.activities.base.BaseAppActivity;
import com.brivivel.android.app.fragments.base.BaseAppFragment;
import com.brivivel.android.app.fragments.profile.SignInFragment;
import com.brivivel.android.app.fragments.settings.ProfileSettingsFragment;
import com.brivivel.android.app.providers.SocialProvider;
import com.brivivel.android.app.ui.navigation.ContentTypes;

import rx.Observable;
import rx.Subscription;
import rx.functions.Action0;
import rx.subscriptions.Subscriptions;

/**
 * What the user's flows through the app depend on: whether someone is signed in, what the user
 * must do with the account before going on, and steps that need the signed-in user.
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
        // Any action other than Signup, null included, leads to editing the profile.
        return action == LoginAction.Signup ? new SignInFragment() : ProfileSettingsFragment.newInstanceEditProfile();
    }

    /**
     * Whether someone is signed in, as it is when subscribed to.
     */
    public Observable<Boolean> loginedStateUpdates() {
        // fromCallable defers the check, so each subscriber reads the state at subscription, not
        // at creation.
        return Observable.fromCallable(mSocialProvider::isLoggedIn);
    }

    /**
     * Runs the action at once when someone is signed in, otherwise opens the sign-in.
     */
    public Subscription loginedAction(Action0 action, BaseAppActivity activity) {
        // No sign-in result is awaited: the action runs only if someone is signed in at this
        // moment.
        if (mSocialProvider.isLoggedIn()) {
            action.call();
        } else {
            activity.contentSwitcher().switchContent(ContentTypes.SIGN_UP, null);
        }
        // Nothing is left to cancel, so the returned subscription is always an empty one.
        return Subscriptions.empty();
    }
}
