/*
 * Sets five injected fields of a BaseLogoutFragment from the providers given to the constructor:
 * the app id, the profile and events datasets, the social provider and the social network manager.
 * injectMembers pulls one value from each provider on every call and writes it straight into the
 * matching field. It must run before the fragment uses any of them.
 */
package com.brivivel.android.app.fragments.base;

import com.androidsocialnetworks.lib.SocialNetworkManager;
import com.brivivel.android.app.providers.SocialProvider;
import com.brivivel.android.app.providers.datasets.EventsReactiveDataset;
import com.brivivel.android.app.providers.datasets.ProfileReactiveDataset;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills in the fields of BaseLogoutFragment, for each screen that offers logout.
 */
public final class BaseLogoutFragment_MembersInjector implements MembersInjector<BaseLogoutFragment> {

    /**
     * Unlike the other four, this one supplies a plain String value rather than a service object.
     */
    private final Provider<String> appIdProvider;
    private final Provider<ProfileReactiveDataset> profileDatasetProvider;
    private final Provider<EventsReactiveDataset> eventsDatasetProvider;
    private final Provider<SocialProvider> socialProvider;
    private final Provider<SocialNetworkManager> socialNetworkManagerProvider;

    public BaseLogoutFragment_MembersInjector(Provider<String> appIdProvider,
                                              Provider<ProfileReactiveDataset> profileDatasetProvider,
                                              Provider<EventsReactiveDataset> eventsDatasetProvider,
                                              Provider<SocialProvider> socialProvider,
                                              Provider<SocialNetworkManager> socialNetworkManagerProvider) {
        this.appIdProvider = appIdProvider;
        this.profileDatasetProvider = profileDatasetProvider;
        this.eventsDatasetProvider = eventsDatasetProvider;
        this.socialProvider = socialProvider;
        this.socialNetworkManagerProvider = socialNetworkManagerProvider;
    }

    @Override
    public void injectMembers(BaseLogoutFragment instance) {
        // Each field is set on its own. If a provider throws here, the assignments after it in
        // this method do not happen and those fields stay unset.
        instance.appId = appIdProvider.get();
        instance.profileDataset = profileDatasetProvider.get();
        instance.eventsDataset = eventsDatasetProvider.get();
        instance.socialProvider = socialProvider.get();
        instance.socialNetworkManager = socialNetworkManagerProvider.get();
    }
}
