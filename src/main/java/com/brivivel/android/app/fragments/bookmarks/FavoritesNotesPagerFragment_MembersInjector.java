/*
 * Copies the configuration source, the briefcase helper and the reminder helper into a
 * FavoritesNotesPagerFragment. A fresh value is taken from each provider every time injectMembers
 * runs.
 */
package com.brivivel.android.app.fragments.bookmarks;

import com.brivivel.android.app.persistance.BriefcaseHelper;
import com.brivivel.android.app.providers.ReminderHelper;
import com.brivivel.android.app.providers.datasets.AppConfigsProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets FavoritesNotesPagerFragment's injected fields.
 */
public final class FavoritesNotesPagerFragment_MembersInjector implements MembersInjector<FavoritesNotesPagerFragment> {

    private final Provider<AppConfigsProvider> appConfigsProvider;
    private final Provider<BriefcaseHelper> briefcaseHelperProvider;
    private final Provider<ReminderHelper> reminderHelperProvider;

    public FavoritesNotesPagerFragment_MembersInjector(Provider<AppConfigsProvider> appConfigsProvider,
                                                       Provider<BriefcaseHelper> briefcaseHelperProvider,
                                                       Provider<ReminderHelper> reminderHelperProvider) {
        this.appConfigsProvider = appConfigsProvider;
        this.briefcaseHelperProvider = briefcaseHelperProvider;
        this.reminderHelperProvider = reminderHelperProvider;
    }

    @Override
    public void injectMembers(FavoritesNotesPagerFragment instance) {
        // The target fields have no access modifier. This class sits in the same package, so it
        // can assign them directly; moving either class to another package would break that.
        instance.appConfigsProvider = appConfigsProvider.get();
        instance.briefcaseHelper = briefcaseHelperProvider.get();
        instance.reminderHelper = reminderHelperProvider.get();
    }
}
