/*
 * Fills four injected fields of an EventCardFragment, the app id, event id, presenter and
 * KeenHelper, each from the provider supplied at construction.
 */
package com.brivivel.android.app.fragments.event;

import com.brivivel.android.app.keen.KeenHelper;
import com.brivivel.android.app.mvp.events.EventCardPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets each injected field of EventCardFragment from its provider.
 */
public final class EventCardFragment_MembersInjector implements MembersInjector<EventCardFragment> {

  /**
   * Both ids are plain Strings, so only the order of the constructor's arguments decides which
   * provider feeds appId and which feeds eventId.
   */
  private final Provider<String> appIdProvider;
  private final Provider<String> eventIdProvider;
  private final Provider<EventCardPresenter> presenterProvider;
  private final Provider<KeenHelper> keenHelperProvider;

  public EventCardFragment_MembersInjector(
          Provider<String> appIdProvider,
          Provider<String> eventIdProvider,
          Provider<EventCardPresenter> presenterProvider,
          Provider<KeenHelper> keenHelperProvider) {
    this.appIdProvider = appIdProvider;
    this.eventIdProvider = eventIdProvider;
    this.presenterProvider = presenterProvider;
    this.keenHelperProvider = keenHelperProvider;
  }

  @Override
  public void injectMembers(EventCardFragment instance) {
    // Rejects null before any provider is queried, so no provider is called for a failed
    // injection.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Assigned in declaration order, with each get() a separate request to its provider.
    instance.appId = appIdProvider.get();
    instance.eventId = eventIdProvider.get();
    instance.presenter = presenterProvider.get();
    instance.keenHelper = keenHelperProvider.get();
  }
}
