package com.brivivel.android.app.utils;

import com.brivivel.android.app.fragments.base.BaseAppFragment;
import com.brivivel.android.app.fragments.profile.SignInFragment;
import com.brivivel.android.app.fragments.settings.ProfileSettingsFragment;

/**
 * What the user must do with the account before going on.
 */
public class FlowUtils {

    /**
     * Sign in (or up) first, or fill in the profile first.
     */
    public enum LoginAction {
        Signup,
        CompleteProfile
    }

    /**
     * The screen where the user does what the action asks.
     */
    public static BaseAppFragment resolveLoginAction(LoginAction action) {
        return action == LoginAction.Signup ? new SignInFragment() : ProfileSettingsFragment.newInstanceEditProfile();
    }
}
