/*
 * Shows one switch bound to a boolean in the default SharedPreferences, stored under
 * AppSettingsFragment's SETTINGS_SOUND_ENABLED key, and opens in modal mode.
 */
package com.brivivel.android.app.fragments.settings;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v7.widget.SwitchCompat;
import android.view.View;

import com.brivivel.android.app.R;
import com.brivivel.android.app.fragments.base.BaseAppFragment;

/**
 * Whether notifications play a sound, kept in the install's preferences.
 */
public class NotificationSettingsFragment extends BaseAppFragment {

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_notification_settings;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(getContext());
        SwitchCompat sound = view.findViewById(R.id.sound_switch);
        // With no stored value the switch starts on.
        sound.setChecked(preferences.getBoolean(AppSettingsFragment.SETTINGS_SOUND_ENABLED, true));
        // Each toggle is written at once, and apply saves to disk in the background. The listener
        // is set after setChecked, so the initial value is not written back.
        sound.setOnCheckedChangeListener((button, checked) -> preferences.edit()
                .putBoolean(AppSettingsFragment.SETTINGS_SOUND_ENABLED, checked).apply());
    }

    @Override
    public boolean startInModalMode() {
        return true;
    }

    @Override
    public String getTitle(Context context) {
        return context.getString(R.string.notification_settings);
    }
}
