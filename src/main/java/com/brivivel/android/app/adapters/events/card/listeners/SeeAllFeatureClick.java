package com.brivivel.android.app.adapters.events.card.listeners;

import com.brivivel.android.app.R;
import com.brivivel.android.app.adapters.events.card.delegates.EventContentAdapter;

/**
 * "See all" of a featured feature's section; the item is the feature.
 */
public class SeeAllFeatureClick extends CardItemClick {

    /**
     * The see-all view of FEATURED_LIST rows. The item passed with the click is the feature, not a
     * section.
     */
    @Override
    public int clickId() {
        return R.id.section_see_all;
    }

    @Override
    public EventContentAdapter.Delegate type() {
        return EventContentAdapter.Delegate.FEATURED_LIST;
    }
}
