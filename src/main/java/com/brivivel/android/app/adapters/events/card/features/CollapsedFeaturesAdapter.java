/*
 * Shows a preview of several features. updateFeatures rebuilds the rows so that each speakers,
 * sponsors or exhibitors feature becomes one section with at most three of its items. The "see
 * all" link of each section is made visible and calls the registered listener with that section,
 * which can then show every item, for example through updateItems.
 */
package com.brivivel.android.app.adapters.events.card.features;

import android.view.View;

import com.brivivel.android.app.model.features.base.Feature;
import com.brivivel.android.app.model.features.guide.list.ExhibitorsFeature;
import com.brivivel.android.app.model.features.guide.list.SpeakersFeature;
import com.brivivel.android.app.model.features.guide.list.SponsorsFeature;

import java.util.List;

import rx.functions.Action1;

/**
 * Shows each feature as a section of its first few items, with "see all", which tells the item
 * action listener the section.
 */
public class CollapsedFeaturesAdapter extends EventFeaturesAdapter {

    /**
     * A feature with five items shows three, one with two shows both, and an empty one shows only
     * its header.
     */
    static final int COLLAPSED_ITEMS = 3;

    private Action1<FeatureSection> mItemActionListener;

    /**
     * Must be set before any "see all" is clicked, since the click calls the listener directly.
     */
    public void setItemActionListener(Action1<FeatureSection> itemActionListener) {
        mItemActionListener = itemActionListener;
    }

    /**
     * Shows the features (speakers, sponsors or exhibitors), each under its name.
     */
    public void updateFeatures(List<Feature> features) {
        mRows.clear();
        for (int i = 0; i < features.size(); i++) {
            Feature feature = features.get(i);
            List<?> items;
            FeatureItem.Type type;
            if (feature instanceof SpeakersFeature) {
                items = ((SpeakersFeature) feature).speakers();
                type = FeatureItem.Type.SPEAKER;
            } else if (feature instanceof SponsorsFeature) {
                items = ((SponsorsFeature) feature).sponsors();
                type = FeatureItem.Type.SPONSOR;
            } else {
                items = ((ExhibitorsFeature) feature).exhibitors();
                type = FeatureItem.Type.EXHIBITOR;
            }
            // The section's index is the feature's place in the list, and subList returns a view
            // of the feature's list, not a copy.
            addSection(FeatureSection.createFeatureSection(i, feature.name(), type),
                    items.subList(0, Math.min(COLLAPSED_ITEMS, items.size())));
        }
        notifyDataSetChanged();
    }

    @Override
    protected void bindSeeAll(View seeAll, FeatureSection section) {
        // VISIBLE is set on every bind, since a recycled header may come from a GONE state.
        seeAll.setVisibility(View.VISIBLE);
        seeAll.setOnClickListener(v -> mItemActionListener.call(section));
    }
}
