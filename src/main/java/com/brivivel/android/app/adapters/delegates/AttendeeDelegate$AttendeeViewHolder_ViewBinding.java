/*
 * Connects an attendee row's holder to its views through ButterKnife. The constructor finds each
 * required view by id and assigns it to the holder, and also reads the avatar size in pixels from
 * the row's resources. findRequiredViewAsType throws if a view is missing or of the wrong class,
 * so the row layout must contain all five ids. unbind clears the view fields and may run only
 * once.
 */
package com.brivivel.android.app.adapters.delegates;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivivel.android.app.R;

/**
 * Binds the views of a attendee row, and the avatar size.
 */
public class AttendeeDelegate$AttendeeViewHolder_ViewBinding implements Unbinder {
  private AttendeeDelegate.AttendeeViewHolder target;

  public AttendeeDelegate$AttendeeViewHolder_ViewBinding(AttendeeDelegate.AttendeeViewHolder target, View source) {
    this.target = target;

    target.photo = Utils.findRequiredViewAsType(source, R.id.photo, "field 'photo'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.bookmarksButton = Utils.findRequiredViewAsType(source, R.id.bookmarks_button, "field 'bookmarksButton'", ImageView.class);
    target.position = Utils.findRequiredViewAsType(source, R.id.position, "field 'position'", TextView.class);
    target.company = Utils.findRequiredViewAsType(source, R.id.company, "field 'company'", TextView.class);
    // getDimensionPixelSize rounds the dimension to whole pixels; it is an int, so unbind leaves
    // it in place.
    target.dSize = source.getContext().getResources().getDimensionPixelSize(R.dimen.attendee_avatar_size);
  }

  @Override
  public void unbind() {
    AttendeeDelegate.AttendeeViewHolder target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.photo = null;
    target.name = null;
    target.bookmarksButton = null;
    target.position = null;
    target.company = null;
  }
}
