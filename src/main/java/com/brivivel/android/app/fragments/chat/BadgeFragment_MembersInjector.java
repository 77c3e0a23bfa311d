/*
 * Fills BadgeFragment's two injected cursors from Dagger providers. injectMembers sets both at
 * once, and the static helpers each set one. Every call asks its provider again, so whether the
 * fragment gets a shared or a new cursor depends on how the providers are scoped.
 */
package com.brivivel.android.app.fragments.chat;

import com.brivivel.android.app.data.reductor.AppSettings;
import com.brivivel.android.app.data.reductor.meta.AppearanceSettings;
import com.yheriatovych.reductor.Cursor;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BadgeFragment_MembersInjector implements MembersInjector<BadgeFragment> {
    private final Provider<Cursor<AppearanceSettings.Colors>> appColorsProvider;
    private final Provider<Cursor<AppSettings.State>> appSettingsCursorProvider;

    public BadgeFragment_MembersInjector(Provider<Cursor<AppearanceSettings.Colors>> appColorsProvider,
                                         Provider<Cursor<AppSettings.State>> appSettingsCursorProvider) {
        // These asserts run only when assertions are enabled. Otherwise a null provider only shows
        // up later, as a NullPointerException in injectMembers.
        assert appColorsProvider != null;
        this.appColorsProvider = appColorsProvider;
        assert appSettingsCursorProvider != null;
        this.appSettingsCursorProvider = appSettingsCursorProvider;
    }

    public static MembersInjector<BadgeFragment> create(Provider<Cursor<AppearanceSettings.Colors>> appColorsProvider, Provider<Cursor<AppSettings.State>> appSettingsCursorProvider) {
        return new BadgeFragment_MembersInjector(appColorsProvider, appSettingsCursorProvider);
    }

    @Override
    public void injectMembers(BadgeFragment instance) {
        // Rejects a null fragment with an explicit message before any field is written.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Replaces whatever cursors the fragment held before, so a repeated injection swaps them
        // for newly provided ones.
        instance.appColors = appColorsProvider.get();
        instance.appSettings = appSettingsCursorProvider.get();
    }

    public static void injectAppColors(BadgeFragment instance, Provider<Cursor<AppearanceSettings.Colors>> appColorsProvider) {
        instance.appColors = appColorsProvider.get();
    }

    public static void injectAppSettingsCursor(BadgeFragment instance, Provider<Cursor<AppSettings.State>> appSettingsCursorProvider) {
        instance.appSettings = appSettingsCursorProvider.get();
    }
}
