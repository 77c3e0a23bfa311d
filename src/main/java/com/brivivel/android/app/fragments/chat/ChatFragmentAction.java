/*
 * Turns ChatFragment.updateBadge into an RxJava Action0 bound to one fragment, so it can run as a
 * no-argument callback.
 */
package com.brivivel.android.app.fragments.chat;

import rx.functions.Action0;

final class ChatFragmentAction implements Action0 {
  private final ChatFragment fragment;

  private ChatFragmentAction(ChatFragment fragment) {
    this.fragment = fragment;
  }

  public static Action0 create(ChatFragment fragment) {
    return new ChatFragmentAction(fragment);
  }

  @Override
  public void call() {
    ChatFragment.updateBadge(fragment);
  }
}
