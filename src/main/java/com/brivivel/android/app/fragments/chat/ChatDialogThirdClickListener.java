/*
 * Forwards a dialog button press to ChatFragment.onDialogNeutralClick with the captured fragment.
 * The which argument is not checked here, so this listener calls the neutral handler on any button
 * it is attached to.
 */
package com.brivivel.android.app.fragments.chat;

import android.content.DialogInterface;

final class ChatDialogThirdClickListener implements DialogInterface.OnClickListener {
  private final ChatFragment fragment;

  private ChatDialogThirdClickListener(ChatFragment fragment) {
    this.fragment = fragment;
  }

  public static DialogInterface.OnClickListener create(ChatFragment fragment) {
    return new ChatDialogThirdClickListener(fragment);
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    ChatFragment.onDialogNeutralClick(fragment, dialog, which);

  }
}
