/*
 * Extends the card binding for featured holders. The superclass constructor binds the shared card
 * views first, and this one then adds the header view. unbind clears the header before letting the
 * superclass clear the rest.
 */
package com.brivivel.android.app.adapters.events;

import android.view.View;

import com.brivivel.android.app.R;
import com.brivivel.android.app.widget.header.HeaderView;

public class FeaturedEventCardAdapter$FeaturedEventViewHolder_ViewBinding extends BaseEventCardAdapter$EventCardViewHolder_ViewBinding {
  private FeaturedEventCardAdapter.FeaturedEventViewHolder target;

  public FeaturedEventCardAdapter$FeaturedEventViewHolder_ViewBinding(FeaturedEventCardAdapter.FeaturedEventViewHolder target,
      View source) {
    super(target, source);

    this.target = target;

    target.eventCardHeader = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.event_card_header, "field 'eventCardHeader'", HeaderView.class);
  }

  @Override
  public void unbind() {
    FeaturedEventCardAdapter.FeaturedEventViewHolder target = this.target;
    // A repeat unbind throws here, before super.unbind is reached.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.eventCardHeader = null;

    super.unbind();
  }
}
