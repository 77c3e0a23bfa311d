/*
 * Dagger members injector for SessionFragment: it holds one Provider for AppConfigsProvider and
 * one for PollsProvider. Each injectMembers call asks both for an instance and writes them
 * straight into the fragment's non-private fields.
 */
package com.brivivel.android.app.fragments.schedule;

import com.brivivel.android.app.providers.PollsProvider;
import com.brivivel.android.app.providers.datasets.AppConfigsProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets SessionFragment's injected fields.
 */
public final class SessionFragment_MembersInjector implements MembersInjector<SessionFragment> {

    private final Provider<AppConfigsProvider> appConfigsProviderProvider;
    private final Provider<PollsProvider> pollsProviderProvider;

    public SessionFragment_MembersInjector(Provider<AppConfigsProvider> appConfigsProviderProvider,
                                           Provider<PollsProvider> pollsProviderProvider) {
        this.appConfigsProviderProvider = appConfigsProviderProvider;
        this.pollsProviderProvider = pollsProviderProvider;
    }

    @Override
    public void injectMembers(SessionFragment instance) {
        // Both fields are filled before the call returns; whether each get hands out a new or a
        // shared instance depends on how the Provider is bound.
        instance.appConfigsProvider = appConfigsProviderProvider.get();
        instance.pollsProvider = pollsProviderProvider.get();
    }
}
