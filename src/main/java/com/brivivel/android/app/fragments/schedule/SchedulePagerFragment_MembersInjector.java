/*
 * Dagger members injector for SchedulePagerFragment: it keeps a Provider of AppConfigsProvider
 * and, on each injectMembers call, asks it for an instance and assigns that directly to the
 * fragment's appConfigsProvider field, which therefore must not be private.
 */
package com.brivivel.android.app.fragments.schedule;

import com.brivivel.android.app.providers.datasets.AppConfigsProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets SchedulePagerFragment's injected fields.
 */
public final class SchedulePagerFragment_MembersInjector implements MembersInjector<SchedulePagerFragment> {

    private final Provider<AppConfigsProvider> appConfigsProviderProvider;

    public SchedulePagerFragment_MembersInjector(Provider<AppConfigsProvider> appConfigsProviderProvider) {
        this.appConfigsProviderProvider = appConfigsProviderProvider;
    }

    @Override
    public void injectMembers(SchedulePagerFragment instance) {
        instance.appConfigsProvider = appConfigsProviderProvider.get();
    }
}
