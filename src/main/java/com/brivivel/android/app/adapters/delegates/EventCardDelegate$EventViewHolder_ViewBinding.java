/*
 * Connects an event card row's holder to its name, date, icon and checkout views through
 * ButterKnife. Each of the four ids is required, so a missing one throws when the holder is bound.
 * unbind nulls the four fields, and calling it a second time throws.
 */
package com.brivivel.android.app.adapters.delegates;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.brivivel.android.app.R;

/**
 * Binds the name, date, icon and leave button of an event card row.
 */
public class EventCardDelegate$EventViewHolder_ViewBinding implements Unbinder {
  private EventCardDelegate.EventViewHolder target;

  public EventCardDelegate$EventViewHolder_ViewBinding(EventCardDelegate.EventViewHolder target, View source) {
    this.target = target;

    target.eventCardName = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.event_card_name, "field 'eventCardName'", TextView.class);
    target.eventCardDate = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.event_card_date, "field 'eventCardDate'", TextView.class);
    target.eventCardIcon = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.event_card_icon, "field 'eventCardIcon'", ImageView.class);
    // Found without a type check, so the checkout is held as a plain View; only its presence is
    // required.
    target.eventCardCheckout = butterknife.internal.Utils.findRequiredView(source, R.id.event_card_checkout, "field 'eventCardCheckout'");
  }

  @Override
  public void unbind() {
    EventCardDelegate.EventViewHolder target = this.target;
    // The target is cleared before the fields, so later calls find null and fail.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.eventCardName = null;
    target.eventCardDate = null;
    target.eventCardIcon = null;
    target.eventCardCheckout = null;
  }
}
