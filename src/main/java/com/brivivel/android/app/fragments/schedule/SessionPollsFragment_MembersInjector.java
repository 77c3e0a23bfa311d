/*
 * Dagger members injector for SessionPollsFragment: each injectMembers call takes a PollsProvider
 * from the held Provider and stores it in the fragment's pollsProvider field, which all its loads
 * and votes use.
 */
package com.brivivel.android.app.fragments.schedule;

import com.brivivel.android.app.providers.PollsProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets SessionPollsFragment's injected fields.
 */
public final class SessionPollsFragment_MembersInjector implements MembersInjector<SessionPollsFragment> {

    private final Provider<PollsProvider> pollsProviderProvider;

    public SessionPollsFragment_MembersInjector(Provider<PollsProvider> pollsProviderProvider) {
        this.pollsProviderProvider = pollsProviderProvider;
    }

    @Override
    public void injectMembers(SessionPollsFragment instance) {
        instance.pollsProvider = pollsProviderProvider.get();
    }
}
