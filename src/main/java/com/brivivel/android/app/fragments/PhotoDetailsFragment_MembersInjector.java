/*
 * Sets the fragment's timeline provider from a provider fixed at construction, asking it anew on
 * each injectMembers call.
 */
package com.brivivel.android.app.fragments;

import com.brivivel.android.app.providers.TimelineProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets PhotoDetailsFragment's injected fields.
 */
public final class PhotoDetailsFragment_MembersInjector implements MembersInjector<PhotoDetailsFragment> {

    private final Provider<TimelineProvider> timelineProviderProvider;

    public PhotoDetailsFragment_MembersInjector(Provider<TimelineProvider> timelineProviderProvider) {
        this.timelineProviderProvider = timelineProviderProvider;
    }

    @Override
    public void injectMembers(PhotoDetailsFragment instance) {
        // The provider's value is read once per call and stored directly into the field.
        instance.timelineProvider = timelineProviderProvider.get();
    }
}
