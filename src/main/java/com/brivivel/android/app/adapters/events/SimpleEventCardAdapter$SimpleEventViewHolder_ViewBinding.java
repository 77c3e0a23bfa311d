/*
 * Extends the base event card binding with the card icon. The constructor lets the base bind name
 * and date, then finds the required icon. unbind clears the icon and then calls the base, which
 * clears the rest. The subclass keeps its own typed target because the base's field is private.
 */
package com.brivivel.android.app.adapters.events;

import android.view.View;
import android.widget.ImageView;

import com.brivivel.android.app.R;

/**
 * Adds the icon on top of the base card bindings.
 */
public class SimpleEventCardAdapter$SimpleEventViewHolder_ViewBinding extends BaseEventCardAdapter$EventCardViewHolder_ViewBinding {
  private SimpleEventCardAdapter.SimpleEventViewHolder target;

  public SimpleEventCardAdapter$SimpleEventViewHolder_ViewBinding(SimpleEventCardAdapter.SimpleEventViewHolder target, View source) {
    super(target, source);

    this.target = target;

    // The icon must be an ImageView; a missing id throws here.
    target.eventCardIcon = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.event_card_icon, "field 'eventCardIcon'", ImageView.class);
  }

  @Override
  public void unbind() {
    SimpleEventCardAdapter.SimpleEventViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The icon is cleared before super.unbind, which runs its own once-only check.
    target.eventCardIcon = null;

    super.unbind();
  }
}
