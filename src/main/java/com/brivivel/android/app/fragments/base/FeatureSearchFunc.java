package com.brivivel.android.app.fragments.base;

import android.text.TextUtils;

import com.brivivel.android.app.model.features.HasItems;
import com.brivivel.android.app.model.features.base.Feature;

import java.util.Collections;

/**
 * Turns a query into a single list of feature items.
 */
final class FeatureSearchFunc implements rx.c.h {
    private final SearchableFeatureFragment searchFragment;
    private final Feature feature;

    private FeatureSearchFunc(SearchableFeatureFragment searchFragment, Feature feature) {
        this.searchFragment = searchFragment;
        this.feature = feature;
    }

    public static rx.c.h create(SearchableFeatureFragment searchFragment, Feature feature) {
        return new FeatureSearchFunc(searchFragment, feature);
    }

    @Override
    public Object call(Object object) {
        String query = ((String) object);
        f.a.a_2.a("search query = %s", query);

        // Items that are null give an empty list. An empty query gives every item unfiltered.
        // Otherwise only the matching items are kept, in their original order.
        return ((HasItems) feature).getItems() == null
                ? rx.f_2.b((Object) Collections.emptyList())
                : TextUtils.isEmpty(query)
                ? rx.f_2.b((Object) (((HasItems) feature).getItems()))
                : rx.f_2.b(((HasItems) feature).getItems())
                .e(ItemMatchFunc.create(searchFragment, query, feature))
                .y();
    }
}
