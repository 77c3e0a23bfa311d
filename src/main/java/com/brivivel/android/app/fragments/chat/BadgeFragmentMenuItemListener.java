/*
 * Connects a support Toolbar's menu-item clicks to BadgeFragment.onMenuItemSelected for one
 * fragment instance.
 */
package com.brivivel.android.app.fragments.chat;

import android.support.v7.widget.Toolbar;
import android.view.MenuItem;

final class BadgeFragmentMenuItemListener implements Toolbar.OnMenuItemClickListener {
  private final BadgeFragment fragment;

  private BadgeFragmentMenuItemListener(BadgeFragment fragment) {
    this.fragment = fragment;
  }

  public static Toolbar.OnMenuItemClickListener create(BadgeFragment fragment) {
    return new BadgeFragmentMenuItemListener(fragment);
  }

  @Override
  public boolean onMenuItemClick(MenuItem item) {
    // The fragment's boolean goes straight back to the Toolbar, which treats true as the click
    // being handled.
    return BadgeFragment.onMenuItemSelected(fragment, item);
  }
}
