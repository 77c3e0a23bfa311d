/*
 * Binds the badge layout's views into BadgeFragment's fields and reads the avatar size dimension,
 * and unbind nulls the view fields again. No click handlers are attached here; the fragment wires
 * its own listeners in setupToolbar and setupSocialView.
 */
package com.brivivel.android.app.fragments.chat;

import android.content.Context;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivivel.android.app.R;

public class BadgeFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind. unbind clears it first, so a second call throws
   * "Bindings already cleared.".
   */
  private BadgeFragment target;

  public BadgeFragment_ViewBinding(BadgeFragment target, View source) {
    this.target = target;

    // Each lookup fails at once with the quoted field name if the id is missing or, in the AsType
    // form, if the view has another class. Lookups run in order, so the first failure stops the
    // remaining bindings.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.photoImageView = Utils.findRequiredViewAsType(source, R.id.photo_image_view, "field 'photoImageView'", ImageView.class);
    target.nameTextView = Utils.findRequiredViewAsType(source, R.id.name_text_view, "field 'nameTextView'", TextView.class);
    target.positionTextView = Utils.findRequiredViewAsType(source, R.id.attendee_position_company, "field 'positionTextView'", TextView.class);
    target.nonExpandableLayout = Utils.findRequiredViewAsType(source, R.id.non_expandable_layout, "field 'nonExpandableLayout'", LinearLayout.class);
    // Bound as a plain View because the fragment only changes its visibility.
    target.messageTextView = Utils.findRequiredView(source, R.id.private_message, "field 'messageTextView'");
    target.emailTextView = Utils.findRequiredViewAsType(source, R.id.attendee_email, "field 'emailTextView'", TextView.class);
    target.emailLayout = Utils.findRequiredView(source, R.id.attendee_email_layout, "field 'emailLayout'");
    target.phoneTextView = Utils.findRequiredViewAsType(source, R.id.attendee_phone, "field 'phoneTextView'", TextView.class);
    target.phoneLayout = Utils.findRequiredView(source, R.id.attendee_phone_layout, "field 'phoneLayout'");
    target.websiteTextView = Utils.findRequiredViewAsType(source, R.id.attendee_website, "field 'websiteTextView'", TextView.class);
    target.websiteLayout = Utils.findRequiredView(source, R.id.attendee_website_layout, "field 'websiteLayout'");
    target.locationTextView = Utils.findRequiredViewAsType(source, R.id.attendee_location, "field 'locationTextView'", TextView.class);
    target.locationLayout = Utils.findRequiredView(source, R.id.attendee_location_layout, "field 'locationLayout'");
    target.bioTextView = Utils.findRequiredViewAsType(source, R.id.attendee_bio, "field 'bioTextView'", TextView.class);
    target.bioLayout = Utils.findRequiredView(source, R.id.attendee_bio_layout, "field 'bioLayout'");
    target.socialLayout = Utils.findRequiredView(source, R.id.attendee_social_layout, "field 'socialLayout'");
    target.interestsLayout = Utils.findRequiredView(source, R.id.attendee_interests_layout, "field 'interestsLayout'");

    Context context = source.getContext();
    // getDimensionPixelSize converts the dimension to whole pixels, so avatarSize is an int ready
    // for the avatar loader.
    target.avatarSize = context.getResources().getDimensionPixelSize(R.dimen.header_avatar_size);
  }

  @Override
  public void unbind() {
    BadgeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // avatarSize is left as it is; only view references are cleared, so the fragment holds no
    // views after unbind.
    target.toolbar = null;
    target.photoImageView = null;
    target.nameTextView = null;
    target.positionTextView = null;
    target.nonExpandableLayout = null;
    target.messageTextView = null;
    target.emailTextView = null;
    target.emailLayout = null;
    target.phoneTextView = null;
    target.phoneLayout = null;
    target.websiteTextView = null;
    target.websiteLayout = null;
    target.locationTextView = null;
    target.locationLayout = null;
    target.bioTextView = null;
    target.bioLayout = null;
    target.socialLayout = null;
    target.interestsLayout = null;
  }
}
