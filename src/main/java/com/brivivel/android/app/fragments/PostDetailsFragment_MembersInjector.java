/*
 * Sets the fragment's timeline provider from a provider fixed at construction, asking it anew each
 * time injectMembers runs.
 */
package com.brivivel.android.app.fragments;

import com.brivivel.android.app.providers.TimelineProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets PostDetailsFragment's injected fields.
 */
public final class PostDetailsFragment_MembersInjector implements MembersInjector<PostDetailsFragment> {

    private final Provider<TimelineProvider> timelineProviderProvider;

    public PostDetailsFragment_MembersInjector(Provider<TimelineProvider> timelineProviderProvider) {
        this.timelineProviderProvider = timelineProviderProvider;
    }

    @Override
    public void injectMembers(PostDetailsFragment instance) {
        // No other field of the fragment is touched, and the provider's result is stored as
        // returned.
        instance.timelineProvider = timelineProviderProvider.get();
    }
}
