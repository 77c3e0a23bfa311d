/*
 * Copies one value from each of three providers into the fragment's fields each time injectMembers
 * runs. The providers are fixed at construction and asked anew on every call.
 */
package com.brivivel.android.app.fragments;

import android.content.SharedPreferences;

import com.brivivel.android.app.mvp.events.EventsListPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets each injected field of EventsListFragment from its provider.
 */
public final class EventsListFragment_MembersInjector implements MembersInjector<EventsListFragment> {

  private final Provider<SharedPreferences> sharedPreferencesProvider;
  private final Provider<EventsListPresenter> presenterProvider;
  private final Provider<String> appIdProvider;

  public EventsListFragment_MembersInjector(
          Provider<SharedPreferences> sharedPreferencesProvider,
          Provider<EventsListPresenter> presenterProvider,
          Provider<String> appIdProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.presenterProvider = presenterProvider;
    this.appIdProvider = appIdProvider;
  }

  @Override
  public void injectMembers(EventsListFragment instance) {
    // A null fragment fails here, before any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields are set in this order, so if a provider throws, the earlier fields stay set and the
    // later ones stay untouched.
    instance.sharedPreferences = sharedPreferencesProvider.get();
    instance.presenter = presenterProvider.get();
    instance.appId = appIdProvider.get();
  }
}
