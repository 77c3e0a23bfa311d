/*
 * Adapts a raw RxJava Action1 to ChatFragment.onMenuItemSelected for one fragment.
 */
package com.brivivel.android.app.fragments.chat;

import rx.functions.Action1;

final class ChatIdAction implements Action1 {
  private final ChatFragment fragment;

  private ChatIdAction(ChatFragment fragment) {
    this.fragment = fragment;
  }

  public static Action1 create(ChatFragment fragment) {
    return new ChatIdAction(fragment);
  }

  @Override
  public void call(Object id) {
    // Each emitted value must be a Long or null. Any other type throws ClassCastException at this
    // cast.
    ChatFragment.onMenuItemSelected(fragment, (Long) id);
  }
}
