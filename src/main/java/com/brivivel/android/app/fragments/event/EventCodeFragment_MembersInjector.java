/*
 * Sets an EventCodeFragment's event id and events dataset from the two providers given at
 * construction.
 */
package com.brivivel.android.app.fragments.event;

import com.brivivel.android.app.providers.datasets.EventsReactiveDataset;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets each injected field of EventCodeFragment from its provider.
 */
public final class EventCodeFragment_MembersInjector implements MembersInjector<EventCodeFragment> {

  private final Provider<String> eventIdProvider;
  private final Provider<EventsReactiveDataset> eventsDatasetProvider;

  public EventCodeFragment_MembersInjector(
          Provider<String> eventIdProvider,
          Provider<EventsReactiveDataset> eventsDatasetProvider) {
    this.eventIdProvider = eventIdProvider;
    this.eventsDatasetProvider = eventsDatasetProvider;
  }

  @Override
  public void injectMembers(EventCodeFragment instance) {
    // A null instance fails with NullPointerException before either provider is asked.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Both fields are set on each call, each from a separate get() on its provider.
    instance.eventId = eventIdProvider.get();
    instance.eventsDataset = eventsDatasetProvider.get();
  }
}
