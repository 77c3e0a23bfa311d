/*
 * Rx callback bound to one AppSettingsFragment: each value is cast to Profile and passed, with
 * that fragment, to the static showProfile, so a non-Profile value throws ClassCastException.
 */
package com.brivivel.android.app.fragments.settings;

import com.brivivel.android.app.model.profile.Profile;

/**
 * Shows each profile update in the settings fragment's views.
 */
final class UpdatesSubscriber implements rx.functions.Action1 {
    private final AppSettingsFragment fragment;

    private UpdatesSubscriber(AppSettingsFragment fragment) {
        this.fragment = fragment;
    }

    public static rx.functions.Action1 create(AppSettingsFragment fragment) {
        return new UpdatesSubscriber(fragment);
    }

    @Override
    public void call(Object object) {
        AppSettingsFragment.showProfile(fragment, (Profile) object);
    }
}
