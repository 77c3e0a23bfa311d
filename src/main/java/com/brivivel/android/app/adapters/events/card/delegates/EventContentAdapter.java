/*
 * Feeds the event card screen: setEventCard flattens one EventCard into rows, the card itself
 * first and then its featured features, and each row stores a view type that picks its delegate.
 * View types are Delegate ordinals, so INFO is 0 and FEATURED_LIST is 1. The same numbers key the
 * delegates in the manager and find them again when click listeners are registered or removed.
 */
package com.brivivel.android.app.adapters.events.card.delegates;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.brivivel.android.app.model.events.EventCard;
import com.brivivel.android.app.model.features.base.Feature;
import com.brivivel.android.app.utils.DataUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class EventContentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final com.hannesdorfmann.adapterdelegates3.AdapterDelegatesManager<Object> delegatesManager;

    private final List<ContentItem> items;

    /**
     * Enum constants are created once per process, so every adapter instance registers the same
     * two delegate objects and shares their click listener lists.
     */
    public enum Delegate {
        INFO(new MainEventInfoDelegate()),
        FEATURED_LIST(new FeaturedListDelegate()),;

        private final AbstractEventCardAdapterDelegate<Object> delegate;

        Delegate(AbstractEventCardAdapterDelegate delegate) {
            this.delegate = delegate;
            // The delegate learns its own view type here, from the constant's ordinal.
            this.delegate.setType(ordinal());
        }

        void register(com.hannesdorfmann.adapterdelegates3.AdapterDelegatesManager<Object> delegatesManager) {
            delegatesManager.addDelegate(ordinal(), delegate);
        }
    }


    public EventContentAdapter() {
        this.delegatesManager = new com.hannesdorfmann.adapterdelegates3.AdapterDelegatesManager<>();
        this.items = new ArrayList<>();

        for (Delegate delegate : Delegate.values()) {
            delegate.register(delegatesManager);
        }
    }

    /**
     * Adds the listener only to the delegate registered under its declared type, so its clickId is
     * looked up only in rows of that type.
     */
    public void registerClickListener(AbstractEventCardAdapterDelegate.DelegateClickListener listener) {
        ((AbstractEventCardAdapterDelegate) delegatesManager
                .getDelegateForViewType(listener.type().ordinal())).registerClickListener(listener);
    }

    public void removeClickListener(AbstractEventCardAdapterDelegate.DelegateClickListener listener) {
        ((AbstractEventCardAdapterDelegate) delegatesManager
                .getDelegateForViewType(listener.type().ordinal())).removeClickListener(listener);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return delegatesManager.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ContentItem contentItem = items.get(position);
        delegatesManager.onBindViewHolder(contentItem.item, position, holder);
    }

    @Override
    public int getItemViewType(int position) {
        return items.get(position).type;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public void setEventCard(EventCard card) {
        items.clear();
        items.add(new ContentItem(Delegate.INFO, card));

        // Copied before sorting, so the card's own list keeps its order.
        List<Feature> features = new ArrayList<>(card.featuredFeatures());
        Collections.sort(features, new DataUtils.PriorityComparator());
        for (Feature feature : features) {
            items.add(new ContentItem(Delegate.FEATURED_LIST, feature));
        }

        notifyDataSetChanged();
    }

    private static class ContentItem {
        private final int type;
        private final Object item;

        ContentItem(Delegate type, Object item) {
            this.type = type.ordinal();
            this.item = item;
        }
    }
}
