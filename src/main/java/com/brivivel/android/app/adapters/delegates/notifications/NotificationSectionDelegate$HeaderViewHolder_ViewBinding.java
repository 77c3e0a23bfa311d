/*
 * Attaches the section header's rounded icon, event name and clear button views to a
 * HeaderViewHolder by id, and releases those references again in unbind.
 */
package com.brivivel.android.app.adapters.delegates.notifications;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.brivivel.android.app.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class NotificationSectionDelegate$HeaderViewHolder_ViewBinding implements Unbinder {
  private NotificationSectionDelegate.HeaderViewHolder target;

  public NotificationSectionDelegate$HeaderViewHolder_ViewBinding(NotificationSectionDelegate.HeaderViewHolder target, View source) {
    this.target = target;

    // The header layout must supply a RoundedImageView for this id, or the typed lookup fails.
    target.icon = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.icon, "field 'icon'", RoundedImageView.class);
    target.name = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.event_name, "field 'name'", TextView.class);
    target.clearButton = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.clear, "field 'clearButton'", TextView.class);
  }

  @Override
  public void unbind() {
    NotificationSectionDelegate.HeaderViewHolder target = this.target;
    // Because target is cleared before the fields, unbind works once; a repeat call finds null and
    // throws without touching the holder again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.icon = null;
    target.name = null;
    target.clearButton = null;
  }
}
