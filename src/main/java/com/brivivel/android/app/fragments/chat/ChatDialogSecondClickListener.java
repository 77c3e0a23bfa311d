/*
 * Forwards a dialog button press to ChatFragment.onDialogNegativeClick with the captured fragment.
 * The which argument is not checked here, so this listener calls the negative handler on any
 * button it is attached to.
 */
package com.brivivel.android.app.fragments.chat;

import android.content.DialogInterface;

final class ChatDialogSecondClickListener implements DialogInterface.OnClickListener {
  private final ChatFragment fragment;

  private ChatDialogSecondClickListener(ChatFragment fragment) {
    this.fragment = fragment;
  }

  public static DialogInterface.OnClickListener create(ChatFragment fragment) {
    return new ChatDialogSecondClickListener(fragment);
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    ChatFragment.onDialogNegativeClick(fragment, dialog, which);

  }
}
