/*
 * Supplies the three injected fields of a TimelineFragment. The timeline provider, local timeline
 * manager and social provider are given at construction, and each is asked once per injectMembers
 * call. The values go straight into package-visible fields, which TimelineFragment reads in
 * onViewCreated and openCamera, so injection has to happen before the view is created.
 */
package com.brivivel.android.app.fragments.timeline;

import com.brivivel.android.app.providers.SocialProvider;
import com.brivivel.android.app.providers.TimelineProvider;
import com.brivivel.android.app.providers.timeline.LocalTimelineManager;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets TimelineFragment's injected fields.
 */
public final class TimelineFragment_MembersInjector implements MembersInjector<TimelineFragment> {

    private final Provider<TimelineProvider> timelineProviderProvider;
    private final Provider<LocalTimelineManager> localTimelineManagerProvider;
    private final Provider<SocialProvider> socialProviderProvider;

    public TimelineFragment_MembersInjector(Provider<TimelineProvider> timelineProviderProvider,
                                            Provider<LocalTimelineManager> localTimelineManagerProvider,
                                            Provider<SocialProvider> socialProviderProvider) {
        this.timelineProviderProvider = timelineProviderProvider;
        this.localTimelineManagerProvider = localTimelineManagerProvider;
        this.socialProviderProvider = socialProviderProvider;
    }

    @Override
    public void injectMembers(TimelineFragment instance) {
        // None of the three assignments reads another, so their order does not matter.
        instance.timelineProvider = timelineProviderProvider.get();
        instance.localTimelineManager = localTimelineManagerProvider.get();
        instance.socialProvider = socialProviderProvider.get();
    }
}
