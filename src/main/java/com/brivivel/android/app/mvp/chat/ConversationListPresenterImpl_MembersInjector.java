/*
 * Dagger members injector for ConversationListPresenterImpl. It sets the presenter's
 * package-visible eventId field from a String provider, and is applied once the presenter has been
 * constructed.
 */
package com.brivivel.android.app.mvp.chat;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ConversationListPresenterImpl_MembersInjector implements MembersInjector<ConversationListPresenterImpl> {
  private final Provider<String> eventIdProvider;

  public ConversationListPresenterImpl_MembersInjector(Provider<String> eventIdProvider) {  
    assert eventIdProvider != null;
    this.eventIdProvider = eventIdProvider;
  }

  public static MembersInjector<ConversationListPresenterImpl> create(Provider<String> eventIdProvider) {  
      return new ConversationListPresenterImpl_MembersInjector(eventIdProvider);
  }

  @Override
  public void injectMembers(ConversationListPresenterImpl instance) {  
    // A null instance is rejected with an explicit NullPointerException before the provider is
    // consulted.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
      // The provider is asked again on every injection, so separate presenters can get different
      // ids if the provider does not cache.
      instance.eventId = eventIdProvider.get();
  }

  /**
   * This static variant uses a caller-supplied provider and skips the null check, so a null
   * instance fails with a plain NullPointerException.
   */
  public static void injectEventId(ConversationListPresenterImpl instance, Provider<String> eventIdProvider) {
    instance.eventId = eventIdProvider.get();
  }
}
