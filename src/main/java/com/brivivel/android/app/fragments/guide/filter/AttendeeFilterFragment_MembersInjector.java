/*
 * Fills AttendeeFilterFragment's one injected field, badgeTagsDataset, from its provider each time
 * injectMembers is called.
 */
package com.brivivel.android.app.fragments.guide.filter;

import com.brivivel.android.app.providers.datasets.BadgeTagsReactiveDataset;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets AttendeeFilterFragment's injected fields.
 */
public final class AttendeeFilterFragment_MembersInjector implements MembersInjector<AttendeeFilterFragment> {

    private final Provider<BadgeTagsReactiveDataset> badgeTagsDatasetProvider;

    public AttendeeFilterFragment_MembersInjector(Provider<BadgeTagsReactiveDataset> badgeTagsDatasetProvider) {
        this.badgeTagsDatasetProvider = badgeTagsDatasetProvider;
    }

    @Override
    public void injectMembers(AttendeeFilterFragment instance) {
        // A fresh get() per injection; sharing depends on the provider's scope.
        instance.badgeTagsDataset = badgeTagsDatasetProvider.get();
    }
}
