/*
 * Sectioned adapter of Event items whose rows are all created and bound by one card delegate,
 * chosen at construction: either a search variant or a plain variant with a checkout option.
 * Stateless Func2 singletons let the delegate test whether a position holds an Event and extract
 * its card. Clicks from the delegate arrive as positions, and forwarder classes turn them back
 * into Events before they reach the caller's actions.
 */
package com.brivivel.android.app.adapters.events;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.brivivel.android.app.adapters.base.BaseSectionedItemAdapter;
import com.brivivel.android.app.adapters.delegates.EventCardDelegate;
import com.brivivel.android.app.adapters.delegates.SearchEventCardDelegate;
import com.brivivel.android.app.model.events.Event;
import com.brivivel.android.app.model.events.EventCard;

import java.util.List;

public class ListEventCardAdapter extends BaseSectionedItemAdapter<Event> {

    private EventCardDelegate delegateEventCard;
    private com.hannesdorfmann.adapterdelegates3.AdapterDelegatesManager<List<Object>> delegatesManager;

    public ListEventCardAdapter(Context context, boolean showCheckout, boolean searchEventCard) {
        super(context);

        // When searchEventCard is true, showCheckout is not used.
        if (!searchEventCard) {
            delegateEventCard =
                    new EventCardDelegate(context, showCheckout, TypeCheckFunction.getInstance(),
                            CardExtractorFunction.getInstance());
        } else {
            delegateEventCard = new SearchEventCardDelegate(context,
                    SearchTypeCheckFunction.getInstance(),
                    SearchCardExtractorFunction.getInstance());
        }
        // The same delegate is registered through both addDelegate and setFallbackDelegate.
        delegatesManager = new com.hannesdorfmann.adapterdelegates3.AdapterDelegatesManager<List<Object>>()
                .addDelegate(delegateEventCard)
                .setFallbackDelegate(delegateEventCard);
    }

    static boolean typeCheck(List<Object> items, int position) {
        // This serves as the delegate's type test. A position outside the list throws instead of
        // returning false.
        return items.get(position) instanceof Event;
    }

    static EventCard cardExtractor(List<Object> items, int position) {
        // This assumes typeCheck passed for the same position; any other element fails the cast.
        return ((Event) items.get(position)).card();
    }

    @Override
    protected RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent) {
        // View type 0 is always requested, since every row here uses the same delegate.
        return delegatesManager.onCreateViewHolder(parent, 0);
    }

    @Override
    protected void onBindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
        delegatesManager.onBindViewHolder(items, position, holder);
    }

    public void setCheckoutAction(rx.functions.Action1<Event> action) {
        delegateEventCard.setCheckoutClickListener(CheckoutClickForwarder.create(this, action));
    }

    @Override
    public void setOnItemClickListener(rx.functions.Action1<Event> action) {
        delegateEventCard.setClickListener(ItemClickForwarder.create(this, action));
    }
}
