/*
 * Forwards a dialog button press to ChatFragment.onDialogPositiveClick and passes the dialog and
 * the button code unchanged. The button that was pressed has no effect on which handler runs.
 */
package com.brivivel.android.app.fragments.chat;

import android.content.DialogInterface;

final class ChatDialogClickListener implements DialogInterface.OnClickListener {
  private final ChatFragment fragment;

  private ChatDialogClickListener(ChatFragment fragment) {
    this.fragment = fragment;
  }

  public static DialogInterface.OnClickListener create(ChatFragment fragment) {
    return new ChatDialogClickListener(fragment);
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    ChatFragment.onDialogPositiveClick(fragment, dialog, which);
  }
}
