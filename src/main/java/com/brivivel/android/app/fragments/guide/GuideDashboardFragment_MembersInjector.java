/*
 * Fills GuideDashboardFragment's two injected fields from their providers, one get() per field on
 * each injection. With no supertype injector, only the fields declared on GuideDashboardFragment
 * itself are set, and a subclass that is injected as a GuideDashboardFragment gets the same two
 * fields.
 */
package com.brivivel.android.app.fragments.guide;

import com.brivivel.android.app.providers.datasets.AppConfigsProvider;
import com.brivivel.android.app.providers.datasets.NavigationProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets GuideDashboardFragment's injected fields, for both dashboard homes.
 */
public final class GuideDashboardFragment_MembersInjector implements MembersInjector<GuideDashboardFragment> {

    private final Provider<AppConfigsProvider> appConfigsProvider;
    private final Provider<NavigationProvider> navigationProvider;

    public GuideDashboardFragment_MembersInjector(Provider<AppConfigsProvider> appConfigsProvider,
                                                  Provider<NavigationProvider> navigationProvider) {
        this.appConfigsProvider = appConfigsProvider;
        this.navigationProvider = navigationProvider;
    }

    @Override
    public void injectMembers(GuideDashboardFragment instance) {
        // Each get() is called per injection; whether it gives a shared instance depends on the
        // provider's scope.
        instance.appConfigsProvider = appConfigsProvider.get();
        instance.navigationProvider = navigationProvider.get();
    }
}
