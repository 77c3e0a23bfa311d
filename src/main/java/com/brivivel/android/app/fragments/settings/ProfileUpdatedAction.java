/*
 * Passes each reloaded profile to AppSettingsFragment's static onProfileReloaded. It keeps no
 * state, so one shared instance serves every caller; a non-Profile value fails the cast.
 */
package com.brivivel.android.app.fragments.settings;

import com.brivivel.android.app.model.profile.Profile;

/**
 * Stateless single instance that takes the reloaded profile.
 */
final class ProfileUpdatedAction implements rx.functions.Action1 {
    private ProfileUpdatedAction() {
    }

    private final static ProfileUpdatedAction INSTANCE = new ProfileUpdatedAction();

    public static rx.functions.Action1 getInstance() {
        return INSTANCE;
    }

    @Override
    public void call(Object object) {
        AppSettingsFragment.onProfileReloaded((Profile) object);
    }
}
