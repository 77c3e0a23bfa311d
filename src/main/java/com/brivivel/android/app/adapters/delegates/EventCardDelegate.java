/*
 * Binds event card rows whose type and data come from two caller-supplied functions rather than
 * from a fixed item class. typeChecker decides whether a row belongs to this delegate, and
 * eventCardExtractor pulls the EventCard out of the list at that position. onBindViewHolder fills
 * the name, date span and icon, and shows or hides the checkout view according to showCheckout.
 * The click and checkout listeners are attached only during binding, so they must be set before
 * rows bind. They receive the holder's adapter position at tap time.
 */
package com.brivivel.android.app.adapters.delegates;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brivivel.android.app.R;
import com.brivivel.android.app.model.events.EventCard;
import com.brivivel.android.app.utils.Utils;
import com.squareup.picasso.Picasso;

import java.util.List;

public class EventCardDelegate extends com.hannesdorfmann.adapterdelegates3.AdapterDelegate<List<Object>> {

    /**
     * Both listeners are optional and set after construction.
     */
    rx.functions.Action1<Integer> clickListener;
    rx.functions.Action1<Integer> checkoutClickListener;

    final Context context;
    private final boolean showCheckout;
    /**
     * typeChecker should accept only the rows that eventCardExtractor can turn into an EventCard,
     * because binding calls the extractor without checking.
     */
    private final rx.functions.Func2<List<Object>, Integer, Boolean> typeChecker;
    private final rx.functions.Func2<List<Object>, Integer, EventCard> eventCardExtractor;

    public EventCardDelegate(final Context context,
                             final boolean showCheckout,
                             final rx.functions.Func2<List<Object>, Integer, Boolean> typeChecker,
                             final rx.functions.Func2<List<Object>, Integer, EventCard> eventCardExtractor) {
        this.context = context;
        this.showCheckout = showCheckout;
        this.typeChecker = typeChecker;
        this.eventCardExtractor = eventCardExtractor;
    }

    @Override
    protected boolean isForViewType(@NonNull List<Object> items, int position) {
        return typeChecker.call(items, position);
    }

    @NonNull
    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup) {
        View view = LayoutInflater.from(context)
                .inflate(R.layout.adapter_item_event_card, viewGroup, false);
        return new EventViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(@NonNull List<Object> items, int position, @NonNull RecyclerView.ViewHolder holder, @NonNull List<Object> payloads) {
        // This cast holds because onCreateViewHolder, here and in the search subclass, returns an
        // EventViewHolder.
        EventViewHolder viewHolder = (EventViewHolder) holder;
        final EventCard eventCard = eventCardExtractor.call(items, position);

        viewHolder.eventCardName.setText(eventCard.name());
        // Set on every bind so the checkout view follows the delegate-wide flag.
        viewHolder.eventCardCheckout.setVisibility(showCheckout ? View.VISIBLE : View.GONE);

        // The date span is built from the card's start and end dates and then passed through
        // setValueOrHide, like the other optional texts.
        Utils.setValueOrHide(Utils.getDateSpan(context,
                eventCard.startDate(),
                eventCard.endDate(),
                false), viewHolder.eventCardDate);

        // nullSafe wraps the whole icon, origin and crop-url chain. The same drawable serves as
        // placeholder and error image, and fit() scales the image to the icon view's size.
        Picasso.with(context).load(Utils.nullSafe(() -> eventCard.icon().origin.cropUrl)).placeholder(R.drawable.placeholder_event)
                .error(R.drawable.placeholder_event).fit().into(viewHolder.eventCardIcon);

        final View itemView = holder.itemView;
        if (clickListener != null) {
            // Listeners get the holder's adapter position at the tap, which stays right when rows
            // above move without a rebind.
            itemView.setOnClickListener(view -> clickListener.call(holder.getAdapterPosition()));
        }
        if (checkoutClickListener != null) {
            viewHolder.eventCardCheckout.setOnClickListener(view -> checkoutClickListener.call(holder.getAdapterPosition()));
        }
    }

    public void setClickListener(final rx.functions.Action1<Integer> clickListener) {
        this.clickListener = clickListener;
    }

    public void setCheckoutClickListener(final rx.functions.Action1<Integer> checkoutClickListener) {
        this.checkoutClickListener = checkoutClickListener;
    }

    /**
     * ButterKnife binds the views against the view passed in, which for the search variant is the
     * outer container.
     */
    static class EventViewHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.event_card_name)
        TextView eventCardName;
        @BindView(R.id.event_card_date)
        TextView eventCardDate;
        @BindView(R.id.event_card_icon)
        ImageView eventCardIcon;

        /**
         * Declared as a plain View, so the layout may use any widget type for the checkout
         * element.
         */
        @BindView(R.id.event_card_checkout)
        View eventCardCheckout;

        EventViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }
}
