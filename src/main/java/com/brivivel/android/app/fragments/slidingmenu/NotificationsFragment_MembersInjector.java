/*
 * Fills a NotificationsFragment's presenter field from the NotificationsListPresenter provider
 * given at construction, asking that provider once per injectMembers call.
 */
package com.brivivel.android.app.fragments.slidingmenu;

import com.brivivel.android.app.mvp.notifications.NotificationsListPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets NotificationsFragment's injected field.
 */
public final class NotificationsFragment_MembersInjector implements MembersInjector<NotificationsFragment> {

    private final Provider<NotificationsListPresenter> presenterProvider;

    public NotificationsFragment_MembersInjector(Provider<NotificationsListPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    @Override
    public void injectMembers(NotificationsFragment instance) {
        // The value is written straight into the field, so presenter has to stay visible to this
        // package and must not be private.
        instance.presenter = presenterProvider.get();
    }
}
