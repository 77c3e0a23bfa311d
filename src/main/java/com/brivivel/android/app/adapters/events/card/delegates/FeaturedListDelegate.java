/*
 * Shows one featured Feature per row as a one-item nested list on the event card screen. Each bind
 * first lets the base class wire the registered click listeners, routing SeeAllFeatureClick
 * listeners to the row's ExpandSectionListener instead of to a view id. It then hands the feature
 * to the row's own CollapsedFeaturesAdapter.
 */
package com.brivivel.android.app.adapters.events.card.delegates;

import android.support.v4.view.ViewCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.brivivel.android.app.R;
import com.brivivel.android.app.adapters.events.card.features.CollapsedFeaturesAdapter;
import com.brivivel.android.app.adapters.events.card.features.ExpandSectionListener;
import com.brivivel.android.app.adapters.events.card.listeners.SeeAllFeatureClick;
import com.brivivel.android.app.adapters.sections.AbstractItemViewHolder;
import com.brivivel.android.app.model.features.base.Feature;

import java.util.Collections;
import java.util.List;

public class FeaturedListDelegate  extends AbstractEventCardAdapterDelegate<Feature> {


    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        return new FeatureListViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.adapter_item_event_feature_list, parent, false));
    }

    @Override
    protected void onBindViewHolder(Feature item, int pos, RecyclerView.ViewHolder vh,
                          List<Object> payloads) {
        // The base call attaches the registered listeners; without it this row would get no click
        // handling.
        super.onBindViewHolder(item, pos, vh, payloads);
        FeatureListViewHolder holder = (FeatureListViewHolder) vh;
        holder.bindFeature(item);
    }

    @Override
    protected void bindClickListener(DelegateClickListener listener, Feature item,
                                     RecyclerView.ViewHolder vh) {
        // "See all" clicks come from the nested feature list rather than from a view id
        if (listener instanceof SeeAllFeatureClick) {
            FeatureListViewHolder holder = (FeatureListViewHolder) vh;
            // A new handler is made on each bind, carrying the feature this row now shows.
            holder.expandListener.setClickListener(
                    FeatureClickHandler.create(listener, vh, item));
        } else {
            super.bindClickListener(listener, item, vh);
        }
    }

    /**
     * Owns a nested RecyclerView with its own adapter; the ExpandSectionListener is created once
     * with the holder and kept across binds, while its click handler is set on each bind.
     */
    static class FeatureListViewHolder extends AbstractItemViewHolder {

        @BindView(R.id.recycler_view)
        RecyclerView recyclerView;

        private final CollapsedFeaturesAdapter featureAdapter;
        private final ExpandSectionListener expandListener;

        FeatureListViewHolder(View itemView) {
            super(itemView);
            this.featureAdapter = new CollapsedFeaturesAdapter();
            this.expandListener = new ExpandSectionListener();
            featureAdapter.setItemActionListener(expandListener);
            recyclerView.setAdapter(featureAdapter);
            // Fixed size tells RecyclerView that adapter changes don't alter the inner list's
            // size, and turning off nested scrolling keeps the inner list out of the outer list's
            // scrolling.
            recyclerView.setHasFixedSize(true);
            ViewCompat.setNestedScrollingEnabled(recyclerView, false);
        }

        @Override
        public void onBindData(Object item) {
            // The raw AbstractItemViewHolder type gives onBindData an Object, hence the cast.
            bindFeature((Feature) item);
        }

        public void bindFeature(Feature feature) {
            featureAdapter.updateFeatures(Collections.singletonList(feature));
        }
    }
}
