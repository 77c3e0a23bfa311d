/*
 * Adapts a raw RxJava Action1 that emits views to ChatFragment.onMessageClick for one fragment.
 */
package com.brivivel.android.app.fragments.chat;

import android.view.View;

import rx.functions.Action1;

final class ChatViewAction implements Action1 {
  private final ChatFragment fragment;

  private ChatViewAction(ChatFragment fragment) {
    this.fragment = fragment;
  }

  public static Action1 create(ChatFragment fragment) {
    return new ChatViewAction(fragment);
  }

  @Override
  public void call(Object view) {
    // Each value must be a View or null. Anything else fails this cast with ClassCastException.
    ChatFragment.onMessageClick(fragment, (View) view);
  }
}
