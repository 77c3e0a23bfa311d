/*
 * Lets a view hold a click handler tied to one BadgeFragment without the fragment itself
 * implementing View.OnClickListener.
 */
package com.brivivel.android.app.fragments.chat;

import android.view.View;

/**
 * Forwards view clicks to BadgeFragment.onCloseClick with the fragment captured at creation.
 */
final class BadgeFragmentClickListener implements View.OnClickListener {
  /**
   * The listener keeps a strong reference to the fragment for as long as a view holds the
   * listener.
   */
  private final BadgeFragment fragment;

  private BadgeFragmentClickListener(BadgeFragment fragment) {
    this.fragment = fragment;
  }

  public static View.OnClickListener create(BadgeFragment fragment) {
    return new BadgeFragmentClickListener(fragment);
  }

  @Override
  public void onClick(View view) {
    BadgeFragment.onCloseClick(fragment, view);

  }
}
