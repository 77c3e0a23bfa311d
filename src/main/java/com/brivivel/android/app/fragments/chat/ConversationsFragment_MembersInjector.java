/*
 * Fills a ConversationsFragment's conversationListPresenter field from a Provider, either through
 * the MembersInjector interface or through the static helper. The provider is stored once and
 * queried on every injection, so the provider decides whether a fragment gets a shared or a new
 * presenter.
 */
package com.brivivel.android.app.fragments.chat;

import com.brivivel.android.app.mvp.chat.ConversationListPresenter;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class ConversationsFragment_MembersInjector implements MembersInjector<ConversationsFragment> {
  private final Provider<ConversationListPresenter> conversationListPresenterProvider;

  public ConversationsFragment_MembersInjector(
      Provider<ConversationListPresenter> conversationListPresenterProvider) {  
    // This check runs only when the JVM has assertions enabled. Otherwise a null provider is
    // stored and fails later at get().
    assert conversationListPresenterProvider != null;
    this.conversationListPresenterProvider = conversationListPresenterProvider;
  }

  public static MembersInjector<ConversationsFragment> create(
      Provider<ConversationListPresenter> conversationListPresenterProvider) {
    return new ConversationsFragment_MembersInjector(conversationListPresenterProvider);
  }

  @Override
  public void injectMembers(ConversationsFragment instance) {  
    // Rejecting null here gives an explicit message before the provider is queried.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.conversationListPresenter = conversationListPresenterProvider.get();
  }

  /**
   * Unlike injectMembers, this path does not check instance for null, so a null fragment throws
   * NullPointerException at the assignment.
   */
  public static void injectConversationListPresenter(
      ConversationsFragment instance, Provider<ConversationListPresenter> conversationListPresenterProvider) {
    instance.conversationListPresenter = conversationListPresenterProvider.get();
  }
}
