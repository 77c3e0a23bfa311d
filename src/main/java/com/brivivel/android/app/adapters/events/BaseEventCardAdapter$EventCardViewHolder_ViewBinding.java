/*
 * Connects the base event card holder's name and date text views through ButterKnife; both ids are
 * required and their views must be TextViews. Subclass bindings build on this one by calling it
 * first.
 */
package com.brivivel.android.app.adapters.events;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.brivivel.android.app.R;

/**
 * Binds the name and date of an event card.
 */
public class BaseEventCardAdapter$EventCardViewHolder_ViewBinding implements Unbinder {
  private BaseEventCardAdapter.EventCardViewHolder target;

  public BaseEventCardAdapter$EventCardViewHolder_ViewBinding(BaseEventCardAdapter.EventCardViewHolder target, View source) {
    this.target = target;

    // Throws at binding time when a layout lacks this id.
    target.eventCardName = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.event_card_name, "field 'eventCardName'", TextView.class);
    target.eventCardDate = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.event_card_date, "field 'eventCardDate'", TextView.class);
  }

  @Override
  public void unbind() {
    BaseEventCardAdapter.EventCardViewHolder target = this.target;
    // A second unbind throws, and so does the subclass's call to super.unbind after it.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.eventCardName = null;
    target.eventCardDate = null;
  }
}
