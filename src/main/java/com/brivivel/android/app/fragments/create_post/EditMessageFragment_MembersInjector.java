/*
 * Assigns the LocalTimelineManager from its provider to an EditMessageFragment's field on each
 * injectMembers call.
 */
package com.brivivel.android.app.fragments.create_post;

import com.brivivel.android.app.providers.timeline.LocalTimelineManager;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets EditMessageFragment's injected fields.
 */
public final class EditMessageFragment_MembersInjector implements MembersInjector<EditMessageFragment> {

    private final Provider<LocalTimelineManager> localTimelineManagerProvider;

    public EditMessageFragment_MembersInjector(Provider<LocalTimelineManager> localTimelineManagerProvider) {
        this.localTimelineManagerProvider = localTimelineManagerProvider;
    }

    @Override
    public void injectMembers(EditMessageFragment instance) {
        // The provider is queried on each injection; whether instances are shared depends on its
        // binding.
        instance.localTimelineManager = localTimelineManagerProvider.get();
    }
}
