/*
 * Copies the sign-in screens' three shared dependencies into a BaseLoginFragment. The constructor
 * keeps one provider per field, and injectMembers asks each provider for an instance and assigns
 * it. The fragment's fields are set only once injectMembers has run on it.
 */
package com.brivivel.android.app.fragments.base;

import com.brivivel.android.app.providers.SocialProvider;
import com.brivivel.android.app.providers.datasets.EventsReactiveDataset;
import com.brivivel.android.app.providers.datasets.ProfileReactiveDataset;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills in the fields of BaseLoginFragment, for each sign-in screen.
 */
public final class BaseLoginFragment_MembersInjector implements MembersInjector<BaseLoginFragment> {

    private final Provider<SocialProvider> socialProvider;
    private final Provider<ProfileReactiveDataset> profileDatasetProvider;
    private final Provider<EventsReactiveDataset> eventsDatasetProvider;

    public BaseLoginFragment_MembersInjector(Provider<SocialProvider> socialProvider,
                                             Provider<ProfileReactiveDataset> profileDatasetProvider,
                                             Provider<EventsReactiveDataset> eventsDatasetProvider) {
        this.socialProvider = socialProvider;
        this.profileDatasetProvider = profileDatasetProvider;
        this.eventsDatasetProvider = eventsDatasetProvider;
    }

    @Override
    public void injectMembers(BaseLoginFragment instance) {
        // Each call takes a fresh get() from every provider. onSession reads socialProvider,
        // profileDataset and eventsDataset, so injection has to come before any sign-in starts.
        instance.socialProvider = socialProvider.get();
        instance.profileDataset = profileDatasetProvider.get();
        instance.eventsDataset = eventsDatasetProvider.get();
    }
}
