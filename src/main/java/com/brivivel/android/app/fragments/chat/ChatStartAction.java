/*
 * A shared, stateless Action0 that calls ChatFragment.resetUnreadCount. That method takes no
 * fragment, so one instance serves every caller.
 */
package com.brivivel.android.app.fragments.chat;

import rx.functions.Action0;

final class ChatStartAction implements Action0 {
  private ChatStartAction() {
  }

  private static final ChatStartAction INSTANCE = new ChatStartAction();

  public static Action0 getInstance() {
    return INSTANCE;
  }

  @Override
  public void call() {
    ChatFragment.resetUnreadCount();
  }
}
