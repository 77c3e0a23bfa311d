/*
 * Builds CredentialsModificationPresenterImpl objects for Dagger from providers for the colors
 * cursor, the profile dataset and the social provider, plus a members injector. Each get() asks
 * every provider for a value, calls the package-private constructor with them, then lets the
 * members injector fill the new object's injected members before returning it. Nothing is cached,
 * so each get() yields a separate presenter with its own subscriptions.
 */
package com.brivivel.android.app.mvp.settings;

import com.brivivel.android.app.data.reductor.meta.AppearanceSettings;
import com.brivivel.android.app.providers.SocialProvider;
import com.brivivel.android.app.providers.datasets.ProfileReactiveDataset;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

public final class CredentialsModificationPresenterImpl_Factory implements Factory<CredentialsModificationPresenterImpl> {
    private final MembersInjector<CredentialsModificationPresenterImpl> credentialsModificationPresenterImplMembersInjector;
    private final Provider<com.yheriatovych.reductor.Cursor<AppearanceSettings.Colors>> appColorsCursorProvider;
    private final Provider<ProfileReactiveDataset> profileReactiveDatasetProvider;
    private final Provider<SocialProvider> socialProvider;

    public CredentialsModificationPresenterImpl_Factory(MembersInjector<CredentialsModificationPresenterImpl> credentialsModificationPresenterImplMembersInjector,
                                                        Provider<com.yheriatovych.reductor.Cursor<AppearanceSettings.Colors>> appColorsCursorProvider,
                                                        Provider<ProfileReactiveDataset> profileReactiveDatasetProvider,
                                                        Provider<SocialProvider> socialProvider) {
        // These null checks run only when Java assertions are enabled; otherwise a null provider
        // is stored silently and only fails once get() uses it.
        assert credentialsModificationPresenterImplMembersInjector != null;
        this.credentialsModificationPresenterImplMembersInjector = credentialsModificationPresenterImplMembersInjector;
        assert appColorsCursorProvider != null;
        this.appColorsCursorProvider = appColorsCursorProvider;
        assert profileReactiveDatasetProvider != null;
        this.profileReactiveDatasetProvider = profileReactiveDatasetProvider;
        assert socialProvider != null;
        this.socialProvider = socialProvider;
    }

    @Override
    public CredentialsModificationPresenterImpl get() {
        // Constructor arguments are taken in the order cursor, dataset, social provider; member
        // injection runs after construction, so the constructor cannot rely on injected members.
        return MembersInjectors.injectMembers(credentialsModificationPresenterImplMembersInjector, new CredentialsModificationPresenterImpl(appColorsCursorProvider.get(), profileReactiveDatasetProvider.get(), socialProvider.get()));
    }

    /**
     * Static entry point that behaves exactly like calling the constructor with the same four
     * arguments.
     */
    public static Factory<CredentialsModificationPresenterImpl> create(MembersInjector<CredentialsModificationPresenterImpl> credentialsModificationPresenterImplMembersInjector,
                   Provider<com.yheriatovych.reductor.Cursor<AppearanceSettings.Colors>> appColorsCursorProvider,
                   Provider<ProfileReactiveDataset> profileReactiveDatasetProvider,
                   Provider<SocialProvider> socialProvider) {
        return new CredentialsModificationPresenterImpl_Factory(credentialsModificationPresenterImplMembersInjector,
                appColorsCursorProvider,
                profileReactiveDatasetProvider,
                socialProvider);
    }
}
