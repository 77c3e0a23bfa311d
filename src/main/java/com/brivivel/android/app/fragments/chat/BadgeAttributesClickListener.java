/*
 * Adapts a view click into a static call on BadgeFragment, passing the BadgeAttributes captured at
 * creation. Each create call returns a new listener.
 */
package com.brivivel.android.app.fragments.chat;

import android.view.View;

import com.brivivel.android.app.model.profile.BadgeAttributes;

final class BadgeAttributesClickListener implements View.OnClickListener {
  private final BadgeAttributes attributes;

  private BadgeAttributesClickListener(BadgeAttributes attributes) {
    this.attributes = attributes;
  }

  public static View.OnClickListener create(BadgeAttributes attributes) {
    return new BadgeAttributesClickListener(attributes);
  }

  @Override
  public void onClick(View view) {
    // The clicked view is passed through as is, next to the stored attributes.
    BadgeFragment.onEmailClick(attributes, view);

  }
}
