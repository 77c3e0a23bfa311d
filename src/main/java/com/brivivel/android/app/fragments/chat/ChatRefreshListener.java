/*
 * Connects a SwipeRefreshLayout pull-to-refresh gesture to ChatFragment.onRefresh for the fragment
 * captured at creation. The listener keeps no state beyond that reference.
 */
package com.brivivel.android.app.fragments.chat;

import android.support.v4.widget.SwipeRefreshLayout;

final class ChatRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
  private final ChatFragment fragment;

  private ChatRefreshListener(ChatFragment fragment) {
    this.fragment = fragment;
  }

  public static SwipeRefreshLayout.OnRefreshListener create(ChatFragment fragment) {
    return new ChatRefreshListener(fragment);
  }

  @Override
  public void onRefresh() {
    ChatFragment.onRefresh(fragment);
  }
}
