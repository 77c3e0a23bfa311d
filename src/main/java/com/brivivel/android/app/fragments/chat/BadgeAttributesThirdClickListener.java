/*
 * Holds one BadgeAttributes value and passes it, with the clicked view, to a static BadgeFragment
 * handler on each click.
 */
package com.brivivel.android.app.fragments.chat;

import android.view.View;

import com.brivivel.android.app.model.profile.BadgeAttributes;

/**
 * Same shape as BadgeAttributesClickListener but routes clicks to onWebsiteClick.
 */
final class BadgeAttributesThirdClickListener implements View.OnClickListener {
  /**
   * Only the private constructor sets this field, and create is the only way to build an instance,
   * so it never changes after the listener exists.
   */
  private final BadgeAttributes attributes;

  private BadgeAttributesThirdClickListener(BadgeAttributes attributes) {
    this.attributes = attributes;
  }

  public static View.OnClickListener create(BadgeAttributes attributes) {
    return new BadgeAttributesThirdClickListener(attributes);
  }

  @Override
  public void onClick(View view) {
    BadgeFragment.onWebsiteClick(attributes, view);

  }
}
