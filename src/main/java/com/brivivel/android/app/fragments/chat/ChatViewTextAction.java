/*
 * Adapts a raw Action1 that emits views to ChatFragment.showBlockedText. It pairs each view with
 * one fragment and one string, both fixed at creation.
 */
package com.brivivel.android.app.fragments.chat;

import android.view.View;

import rx.functions.Action1;

final class ChatViewTextAction implements Action1 {
  private final ChatFragment fragment;

  private final String text;

  private ChatViewTextAction(ChatFragment fragment, String text) {
    this.fragment = fragment;
    this.text = text;
  }

  public static Action1 create(ChatFragment fragment, String text) {
    return new ChatViewTextAction(fragment, text);
  }

  @Override
  public void call(Object view) {
    // The string is passed before the cast view. A non-View value throws ClassCastException.
    ChatFragment.showBlockedText(fragment, text, (View) view);
  }
}
