/*
 * Wraps one ChatFragment so that a view click reaches its static toolbar handler along with the
 * clicked view. Each create call builds a new wrapper.
 */
package com.brivivel.android.app.fragments.chat;

import android.view.View;

/**
 * Routes view clicks to ChatFragment.onToolbarClick.
 */
final class ChatClickListener implements View.OnClickListener {
  private final ChatFragment fragment;

  private ChatClickListener(ChatFragment fragment) {
    this.fragment = fragment;
  }

  public static View.OnClickListener create(ChatFragment fragment) {
    return new ChatClickListener(fragment);
  }

  @Override
  public void onClick(View view) {
    ChatFragment.onToolbarClick(fragment, view);
  }
}
