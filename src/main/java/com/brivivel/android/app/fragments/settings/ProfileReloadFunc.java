package com.brivivel.android.app.fragments.settings;

/**
 * Switches from the saved setting to a reload of the profile.
 */
final class ProfileReloadFunc implements rx.functions.Func1 {
    private final AppSettingsFragment fragment;

    private ProfileReloadFunc(AppSettingsFragment fragment) {
        this.fragment = fragment;
    }

    public static rx.functions.Func1 create(AppSettingsFragment fragment) {
        return new ProfileReloadFunc(fragment);
    }

    @Override
    public Object call(Object object) {
        // The value must be a String or the cast throws. It is passed with the fragment to the
        // reload.
        return AppSettingsFragment.reloadProfile(fragment, (String) object);
    }
}
