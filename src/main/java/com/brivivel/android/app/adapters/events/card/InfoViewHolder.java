/*
 * Binds one EventCard into the event info card: name, date span, an optional header icon, an
 * expandable description and a location block with a map. onBindData runs the header, description
 * and location steps in turn. The holder is recycled, so each step resets every view it touches. A
 * click on the description frame, wired by InfoViewHolder_ViewBinding, reaches onShowMoreClick,
 * which animates the show-more row away through ExpandAnimationListener. A MapReadyCallback
 * holding the bound card fills the map asynchronously.
 */
package com.brivivel.android.app.adapters.events.card;

import android.animation.ValueAnimator;
import android.content.Context;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.CardView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.brivivel.android.app.R;
import com.brivivel.android.app.adapters.sections.AbstractItemViewHolder;
import com.brivivel.android.app.model.events.EventCard;
import com.brivivel.android.app.utils.AnimationUtils;
import com.brivivel.android.app.utils.Utils;
import com.brivivel.android.app.widget.ExpandablePanel;
import com.squareup.picasso.Picasso;
import com.google.android.gms.maps.MapView;
import com.makeramen.roundedimageview.RoundedImageView;

public class InfoViewHolder extends AbstractItemViewHolder<EventCard> {
    @BindView(R.id.header_event_description)
    RelativeLayout descriptionHeader;
    @BindView(R.id.image_event_icon)
    RoundedImageView eventIconView;
    @BindView(R.id.card_event_description)
    CardView cardView;
    @BindView(R.id.text_event_name)
    TextView eventCardName;
    @BindView(R.id.text_event_date)
    TextView eventCardDate;
    @BindView(R.id.description_container)
    FrameLayout descriptionFrame;
    @BindView(R.id.expandable_text)
    TextView eventCardDescription;
    @BindView(R.id.expandable_layout_show_more)
    View showMoreLayout;
    @BindView(R.id.expandable_layout)
    ExpandablePanel expandablePanel;
    @BindView(R.id.location_layout)
    View locationLayout;
    @BindView(R.id.map_view)
    MapView mapView;
    @BindView(R.id.divider)
    View divider;
    @BindView(R.id.text_location_venue)
    TextView locationVenue;
    @BindView(R.id.text_location_address)
    TextView locationAddress;
    @BindView(R.id.clickable_frame)
    View clickDelegate;

    public InfoViewHolder(View view) {
        super(view);
        // mapView is used right after super(view), so the bound fields must already be set by
        // then; onCreate gets a null bundle, so the map starts with no saved state before
        // getMapAsync is ever called.
        mapView.onCreate(null);
    }

    @Override
    public void onBindData(final EventCard card) {
        final Context context = itemView.getContext();
        eventCardName.setText(card.name());
        Utils.setValueOrHide(
                Utils.getDateSpan(context, card.startDate(), card.endDate(), true),
                eventCardDate);

        // descriptionHeader is bound as optional and is null in layouts without it; bindHeader
        // also uses cardView and eventIconView, which are optional too, so it assumes they come
        // with the header.
        if (descriptionHeader != null) {
            bindHeader(card);
        }
        bindDescriptionView(card.about());
        bindLocationView(card);
    }

    private void bindHeader(EventCard card) {
        ViewCompat.setElevation(descriptionHeader, cardView.getCardElevation());

        Picasso.with(itemView.getContext())
                .load((String) Utils.nullSafe(IconUrlSupplier.create(card)))
                .error(R.drawable.placeholder_event)
                .placeholder(R.drawable.placeholder_event)
                .fit()
                .into(eventIconView);
    }

    private void bindDescriptionView(String description) {
        // TextUtils.isEmpty is true for both null and "", so either one hides the whole
        // description frame.
        if (TextUtils.isEmpty(description)) {
            descriptionFrame.setVisibility(View.GONE);
        } else {
            descriptionFrame.setVisibility(View.VISIBLE);
            eventCardDescription.setText(description);
            // Only a panel that can expand shows "show more" and takes clicks; otherwise it is
            // shown fully and clicks are off. The row gets back the alpha and height that an
            // earlier expand animated to zero.
            if (expandablePanel.isExpandable()) {
                expandablePanel.collapse(false);
                showMoreLayout.setAlpha(1f);
                showMoreLayout.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
                showMoreLayout.setVisibility(View.VISIBLE);
                // Re-enabled on each bind because onShowMoreClick switches clicks off after one
                // expand.
                descriptionFrame.setClickable(true);
            } else {
                expandablePanel.expand(false);
                showMoreLayout.setVisibility(View.GONE);
                // The binding's setOnClickListener makes the frame clickable, so this call, which
                // runs later at bind time, is what turns clicks off.
                descriptionFrame.setClickable(false);
            }
        }
    }

    private void bindLocationView(EventCard card) {
        Utils.setValueOrHide(card.venue(), locationVenue);
        Utils.setValueOrHide(card.address(), locationAddress);
        // No coordinates: hide the map, and the whole block when there is no venue or address either
        if (card.lat() == 0 && card.lng() == 0) {
            divider.setVisibility(View.VISIBLE);
            mapView.setVisibility(View.GONE);
            // The visibility checks depend on setValueOrHide above having already set the
            // visibility of both text views, so those two calls must come first.
            if (locationVenue.getVisibility() == View.VISIBLE || locationAddress.getVisibility() == View.VISIBLE) {
                locationLayout.setVisibility(View.VISIBLE);
            } else {
                locationLayout.setVisibility(View.GONE);
                // This early return is the only path that skips getMapAsync; with venue or address
                // text but no coordinates, the callback still runs against the hidden map at (0,
                // 0).
                return;
            }
        } else {
            divider.setVisibility(View.GONE);
            mapView.setVisibility(View.VISIBLE);
            locationLayout.setVisibility(View.VISIBLE);
        }
        mapView.getMapAsync(MapReadyCallback.create(card));
    }

    @OnClick(R.id.description_container)
    public void onShowMoreClick(View view) {
        expandablePanel.expand();
        // Runs from the row's current pixel height down to zero; a 48 px row goes from 48 to 0
        // over 300 ms while the fade-out below also runs 300 ms, so both end together.
        ValueAnimator animator = ValueAnimator.ofInt(showMoreLayout.getHeight(), 0)
                .setDuration(300L);

        animator.addUpdateListener(ExpandAnimationListener.create(this));

        AnimationUtils.together(animator,
                AnimationUtils.fadeOut(showMoreLayout)
                        .setDuration(300L)).start();
        // Blocks a second expand; bindDescriptionView restores clickability for expandable panels
        // on the next bind.
        view.setClickable(false);
    }
}
