/*
 * Turns a click from the nested feature list into a DelegateClickListener call for a
 * FeaturedListDelegate row. FeaturedListDelegate builds one on each bind and hands it to the row's
 * ExpandSectionListener.
 */
package com.brivivel.android.app.adapters.events.card.delegates;

import android.support.v7.widget.RecyclerView;

import com.brivivel.android.app.model.features.base.Feature;

final class FeatureClickHandler implements rx.functions.Action1 {

    private final AbstractEventCardAdapterDelegate.DelegateClickListener listener;
    private final RecyclerView.ViewHolder holder;
    private final Feature feature;

    private FeatureClickHandler(AbstractEventCardAdapterDelegate.DelegateClickListener listener,
                                RecyclerView.ViewHolder holder,
                                Feature feature) {
        this.listener = listener;
        this.holder = holder;
        this.feature = feature;
    }

    public static rx.functions.Action1 create(AbstractEventCardAdapterDelegate.DelegateClickListener listener,
                                                   RecyclerView.ViewHolder holder,
                                                   Feature feature) {
        return new FeatureClickHandler(listener, holder, feature);
    }

    @Override
    public void call(Object item) {
        // The argument from the caller is ignored; the listener gets the holder and the feature
        // captured when the row was bound.
        listener.call(holder, feature);
    }
}
