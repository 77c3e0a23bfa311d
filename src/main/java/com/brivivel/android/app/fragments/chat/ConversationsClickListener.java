/*
 * Routes a view click to ConversationsFragment.onCreateConversationClick for the fragment captured
 * at creation and passes the clicked view along. Each create call returns a new instance.
 */
package com.brivivel.android.app.fragments.chat;

import android.view.View;

final class ConversationsClickListener implements View.OnClickListener {
  private final ConversationsFragment fragment;

  private ConversationsClickListener(ConversationsFragment fragment) {
    this.fragment = fragment;
  }

  public static View.OnClickListener create(ConversationsFragment fragment) {
    return new ConversationsClickListener(fragment);
  }

  @Override
  public void onClick(View view) {
    ConversationsFragment.onCreateConversationClick(fragment, view);
  }
}
