/*
 * Connects InfoViewHolder's fields to views found by id in the item view and routes clicks on the
 * description frame to onShowMoreClick. The constructor fills every field and registers the one
 * click listener. unbind nulls the fields and detaches that listener again through view2131755254,
 * the only view reference the binding keeps for itself.
 */
package com.brivivel.android.app.adapters.events.card;

import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivivel.android.app.R;
import com.brivivel.android.app.widget.ExpandablePanel;
import com.google.android.gms.maps.MapView;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * Binding for InfoViewHolder. Fields bound with Utils.findOptionalViewAsType are allowed to be missing from the layout;
 * the others must be present. unbind may be called only once.
 */
public class InfoViewHolder_ViewBinding implements Unbinder {
    private InfoViewHolder target;

    private View view2131755254;

    public InfoViewHolder_ViewBinding(final InfoViewHolder holder, View view) {
        this.target = holder;

        View view2;
        // These three lookups may yield null when the layout lacks the id; the findRequired calls
        // below throw instead, so a layout missing any of those views fails while the holder is
        // being built.
        holder.descriptionHeader = Utils.findOptionalViewAsType(view, R.id.header_event_description, "field 'descriptionHeader'", RelativeLayout.class);
        holder.eventIconView = Utils.findOptionalViewAsType(view, R.id.image_event_icon, "field 'eventIconView'", RoundedImageView.class);
        holder.cardView = Utils.findOptionalViewAsType(view, R.id.card_event_description, "field 'cardView'", CardView.class);
        holder.eventCardName = Utils.findRequiredViewAsType(view, R.id.text_event_name, "field 'eventCardName'", TextView.class);
        holder.eventCardDate = Utils.findRequiredViewAsType(view, R.id.text_event_date, "field 'eventCardDate'", TextView.class);
        // Found as a plain View first so that the same instance can be cast into descriptionFrame,
        // kept for unbind and given the click listener.
        view2 = Utils.findRequiredView(view, R.id.description_container, "field 'descriptionFrame' and method 'onShowMoreClick'");
        holder.descriptionFrame = Utils.castView(view2, R.id.description_container, "field 'descriptionFrame'", FrameLayout.class);
        this.view2131755254 = view2;
        // DebouncingOnClickListener suppresses rapid repeat clicks, so a quick double tap on the
        // frame reaches onShowMoreClick once.
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                holder.onShowMoreClick(clickedView);
            }
        });
        holder.eventCardDescription = Utils.findRequiredViewAsType(view, R.id.expandable_text, "field 'eventCardDescription'", TextView.class);
        // showMoreLayout, locationLayout, divider and clickDelegate need no cast because the
        // holder declares them as View.
        holder.showMoreLayout = Utils.findRequiredView(view, R.id.expandable_layout_show_more, "field 'showMoreLayout'");
        holder.expandablePanel = Utils.findRequiredViewAsType(view, R.id.expandable_layout, "field 'expandablePanel'", ExpandablePanel.class);
        holder.locationLayout = Utils.findRequiredView(view, R.id.location_layout, "field 'locationLayout'");
        holder.mapView = Utils.findRequiredViewAsType(view, R.id.map_view, "field 'mapView'", MapView.class);
        holder.divider = Utils.findRequiredView(view, R.id.divider, "field 'divider'");
        holder.locationVenue = Utils.findRequiredViewAsType(view, R.id.text_location_venue, "field 'locationVenue'", TextView.class);
        holder.locationAddress = Utils.findRequiredViewAsType(view, R.id.text_location_address, "field 'locationAddress'", TextView.class);
        holder.clickDelegate = Utils.findRequiredView(view, R.id.clickable_frame, "field 'clickDelegate'");
    }

    @Override
    public void unbind() {
        InfoViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the field before the resets below is what makes a second call fail at the check
        // above rather than touch null views.
        this.target = null;

        target.descriptionHeader = null;
        target.eventIconView = null;
        target.cardView = null;
        target.eventCardName = null;
        target.eventCardDate = null;
        target.descriptionFrame = null;
        target.eventCardDescription = null;
        target.showMoreLayout = null;
        target.expandablePanel = null;
        target.locationLayout = null;
        target.mapView = null;
        target.divider = null;
        target.locationVenue = null;
        target.locationAddress = null;
        target.clickDelegate = null;

        // Detaches the click listener so the item view no longer reaches the holder through it.
        this.view2131755254.setOnClickListener(null);
        this.view2131755254 = null;
    }
}
