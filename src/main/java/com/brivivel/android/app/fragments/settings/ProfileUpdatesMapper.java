package com.brivivel.android.app.fragments.settings;

import com.brivivel.android.app.model.profile.Profile;

/**
 * Stateless single instance that lets through only the updates that carry a profile.
 */
final class ProfileUpdatesMapper implements rx.functions.Func1 {
    private ProfileUpdatesMapper() {
    }

    private final static ProfileUpdatesMapper INSTANCE = new ProfileUpdatesMapper();

    public static rx.functions.Func1 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object call(Object object) {
        // Its result decides whether the update passes. The value must be a Profile or the cast
        // throws.
        return AppSettingsFragment.hasProfile((Profile) object);
    }
}
