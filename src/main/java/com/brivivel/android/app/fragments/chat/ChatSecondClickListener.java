/*
 * Wraps one ChatFragment so that a view click reaches the static send handler along with the
 * clicked view. Each create call makes a new wrapper.
 */
package com.brivivel.android.app.fragments.chat;

import android.view.View;

/**
 * Routes view clicks to ChatFragment.onSendClick.
 */
final class ChatSecondClickListener implements View.OnClickListener {
  private final ChatFragment fragment;

  private ChatSecondClickListener(ChatFragment fragment) {
    this.fragment = fragment;
  }

  public static View.OnClickListener create(ChatFragment fragment) {
    return new ChatSecondClickListener(fragment);
  }

  @Override
  public void onClick(View view) {
    ChatFragment.onSendClick(fragment, view);
  }
}
