/*
 * Wires a notification row's views into its NotificationViewHolder. The constructor looks up each
 * required child of the row by id, stores it in the holder's fields and reads the avatar size in
 * pixels. unbind later clears those view references. The binding keeps the holder it filled so
 * that unbind knows what to clear.
 */
package com.brivivel.android.app.adapters.delegates.notifications;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.brivivel.android.app.R;

public class AbstractNotificationDelegate$NotificationViewHolder_ViewBinding implements Unbinder {
  private AbstractNotificationDelegate.NotificationViewHolder target;

  public AbstractNotificationDelegate$NotificationViewHolder_ViewBinding(AbstractNotificationDelegate.NotificationViewHolder target, View source) {
    this.target = target;

    // Each required lookup fails at construction if the row layout lacks the id or the view has
    // the wrong type.
    target.mainIcon = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.main_icon, "field 'mainIcon'", ImageView.class);
    target.smallIcon = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.small_icon, "field 'smallIcon'", ImageView.class);
    target.readMark = butterknife.internal.Utils.findRequiredView(source, R.id.new_notification, "field 'readMark'");
    target.text = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.text, "field 'text'", TextView.class);
    target.time = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.time_text_view, "field 'time'", TextView.class);
    // The dimension resource is converted to whole pixels. unbind leaves this primitive as it is
    // because it holds no view.
    target.dAvatarSize = source.getContext().getResources().getDimensionPixelSize(R.dimen.left_menu_avatar_size);
  }

  @Override
  public void unbind() {
    AbstractNotificationDelegate.NotificationViewHolder target = this.target;
    // The first unbind sets target to null, so any later call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mainIcon = null;
    target.smallIcon = null;
    target.readMark = null;
    target.text = null;
    target.time = null;
  }
}
