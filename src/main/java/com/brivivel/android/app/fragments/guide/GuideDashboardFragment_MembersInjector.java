package com.brivivel.android.app.fragments.guide;

import com.brivivel.android.app.providers.datasets.AppConfigsProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets GuideDashboardFragment's injected field, for both dashboard homes.
 */
public final class GuideDashboardFragment_MembersInjector implements MembersInjector<GuideDashboardFragment> {

    private final Provider<AppConfigsProvider> appConfigsProvider;

    public GuideDashboardFragment_MembersInjector(Provider<AppConfigsProvider> appConfigsProvider) {
        this.appConfigsProvider = appConfigsProvider;
    }

    @Override
    public void injectMembers(GuideDashboardFragment instance) {
        instance.appConfigsProvider = appConfigsProvider.get();
    }
}
