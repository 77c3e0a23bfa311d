/*
 * Adapts a switch's checked-change callback to AppSettingsFragment's static
 * onPrivateMessagesChecked, passing along the fragment it was created for, the button and the new
 * state; create is the only way to get one.
 */
package com.brivivel.android.app.fragments.settings;

import android.widget.CompoundButton;

/**
 * Hands the user's toggle of the private-messages switch to the settings fragment.
 */
final class MessagesSwitchListener implements CompoundButton.OnCheckedChangeListener {
    private final AppSettingsFragment fragment;

    private MessagesSwitchListener(AppSettingsFragment fragment) {
        this.fragment = fragment;
    }

    public static CompoundButton.OnCheckedChangeListener create(AppSettingsFragment fragment) {
        return new MessagesSwitchListener(fragment);
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean checked) {
        AppSettingsFragment.onPrivateMessagesChecked(fragment, button, checked);
    }
}
