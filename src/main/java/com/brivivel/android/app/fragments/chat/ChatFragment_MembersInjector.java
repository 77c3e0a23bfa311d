/*
 * Assigns a ChatPresenter from the provider to a ChatFragment's presenter field each time
 * injectMembers is called; the provider is fixed at construction, either directly or through
 * create.
 */
package com.brivivel.android.app.fragments.chat;

import com.brivivel.android.app.mvp.chat.ChatPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills the presenter field of a ChatFragment, which the framework constructs itself.
 */
public final class ChatFragment_MembersInjector implements MembersInjector<ChatFragment> {
  private final Provider<ChatPresenter> presenterProvider;

  public ChatFragment_MembersInjector(Provider<ChatPresenter> presenterProvider) {
    // Checked only when the JVM runs with assertions enabled.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ChatFragment> create(Provider<ChatPresenter> presenterProvider) {
    return new ChatFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ChatFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call asks the provider again, so whether fragments share one presenter depends on how
    // the provider is bound.
    instance.presenter = presenterProvider.get();
  }
}
