/*
 * Gives an EventFeatureBottomSheet its EventFeaturePresenter from the provider held since
 * construction.
 */
package com.brivivel.android.app.fragments.event;

import com.brivivel.android.app.mvp.events.EventFeaturePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets each injected field of EventFeatureBottomSheet from its provider.
 */
public final class EventFeatureBottomSheet_MembersInjector implements MembersInjector<EventFeatureBottomSheet> {

  private final Provider<EventFeaturePresenter> presenterProvider;

  public EventFeatureBottomSheet_MembersInjector(Provider<EventFeaturePresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(EventFeatureBottomSheet instance) {
    // A null sheet throws NullPointerException and the provider is never asked.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The presenter is obtained on each call; whether sheets share one depends on the provider's
    // binding.
    instance.presenter = presenterProvider.get();
  }
}
