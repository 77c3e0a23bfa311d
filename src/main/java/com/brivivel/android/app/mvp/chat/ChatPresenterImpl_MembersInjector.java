/*
 * Dagger members injector that fills ChatPresenterImpl's eventId from a String provider once the
 * presenter has been constructed.
 */
package com.brivivel.android.app.mvp.chat;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Injects the eventId field of a ChatPresenterImpl after its construction.
 */
public final class ChatPresenterImpl_MembersInjector implements MembersInjector<ChatPresenterImpl> {
  private final Provider<String> eventIdProvider;

  public ChatPresenterImpl_MembersInjector(Provider<String> eventIdProvider) {
    // A Java assert runs only when assertions are enabled; otherwise a null provider shows up
    // first in injectMembers.
    assert eventIdProvider != null;
    this.eventIdProvider = eventIdProvider;
  }

  public static MembersInjector<ChatPresenterImpl> create(Provider<String> eventIdProvider) {
    return new ChatPresenterImpl_MembersInjector(eventIdProvider);
  }

  @Override
  public void injectMembers(ChatPresenterImpl instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Asks the provider on every call, so each presenter gets the value current at its injection.
    instance.eventId = eventIdProvider.get();
  }
}
