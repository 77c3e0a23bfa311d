/*
 * Adapts a raw Action1 to ConversationsFragment.onConversationClick for one fragment, so the
 * fragment can handle a stream of tapped Conversation items.
 */
package com.brivivel.android.app.fragments.chat;

import com.brivivel.android.app.mvp.chat.Conversation;

import rx.functions.Action1;

final class ConversationsItemAction implements Action1 {
  private final ConversationsFragment fragment;

  private ConversationsItemAction(ConversationsFragment fragment) {
    this.fragment = fragment;
  }

  public static Action1 create(ConversationsFragment fragment) {
    return new ConversationsItemAction(fragment);
  }

  @Override
  public void call(Object conversation) {
    // Any value that is not a Conversation or null throws ClassCastException here.
    ConversationsFragment.onConversationClick(fragment, (Conversation) conversation);
  }
}
