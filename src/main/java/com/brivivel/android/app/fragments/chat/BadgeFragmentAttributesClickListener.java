/*
 * Binds a click to BadgeFragment.onLocationClick and supplies both a fragment and a
 * BadgeAttributes value stored at creation. Because the handler is static, the fragment is passed
 * as an argument and is not the receiver.
 */
package com.brivivel.android.app.fragments.chat;

import android.view.View;

import com.brivivel.android.app.model.profile.BadgeAttributes;

final class BadgeFragmentAttributesClickListener implements View.OnClickListener {
  private final BadgeFragment fragment;

  private final BadgeAttributes attributes;

  private BadgeFragmentAttributesClickListener(BadgeFragment fragment, BadgeAttributes attributes) {
    this.fragment = fragment;
    this.attributes = attributes;
  }

  public static View.OnClickListener create(BadgeFragment fragment, BadgeAttributes attributes) {
    return new BadgeFragmentAttributesClickListener(fragment, attributes);
  }

  @Override
  public void onClick(View view) {
    // The argument order is fragment, attributes, view.
    BadgeFragment.onLocationClick(fragment, attributes, view);

  }
}
