/*
 * Dagger members injector for ProfileSettingsFragment: it holds one Provider per injected field,
 * and each injectMembers call asks both for instances and writes them into the fragment's
 * socialProvider and profileDataset fields.
 */
package com.brivivel.android.app.fragments.settings;

import com.brivivel.android.app.providers.SocialProvider;
import com.brivivel.android.app.providers.datasets.ProfileReactiveDataset;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills in ProfileSettingsFragment's provider and profile dataset.
 */
public final class ProfileSettingsFragment_MembersInjector implements MembersInjector<ProfileSettingsFragment> {

    /**
     * Holds the Provider that injectMembers asks for the SocialProvider instance.
     */
    private final Provider<SocialProvider> socialProvider;
    private final Provider<ProfileReactiveDataset> profileDatasetProvider;

    public ProfileSettingsFragment_MembersInjector(Provider<SocialProvider> socialProvider,
                                                   Provider<ProfileReactiveDataset> profileDatasetProvider) {
        this.socialProvider = socialProvider;
        this.profileDatasetProvider = profileDatasetProvider;
    }

    @Override
    public void injectMembers(ProfileSettingsFragment instance) {
        instance.socialProvider = socialProvider.get();
        instance.profileDataset = profileDatasetProvider.get();
    }
}
