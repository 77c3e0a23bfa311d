/*
 * Turns one search query into an observable holding a single list of items for the captured
 * feature, which must implement HasItems or the cast fails. Null items give an empty list. A null
 * or empty query gives the full item list unfiltered. Otherwise each item is tested by
 * ItemMatchFunc and the matches are collected into one list.
 */
package com.brivivel.android.app.fragments.base;

import android.text.TextUtils;

import com.brivivel.android.app.model.features.HasItems;
import com.brivivel.android.app.model.features.base.Feature;

import java.util.Collections;

final class FeatureSearchFunc implements rx.functions.Func1 {
    private final SearchableFeatureFragment searchFragment;
    private final Feature feature;

    private FeatureSearchFunc(SearchableFeatureFragment searchFragment, Feature feature) {
        this.searchFragment = searchFragment;
        this.feature = feature;
    }

    public static rx.functions.Func1 create(SearchableFeatureFragment searchFragment, Feature feature) {
        return new FeatureSearchFunc(searchFragment, feature);
    }

    @Override
    public Object call(Object object) {
        String query = (String) object;
        timber.log.Timber.d("search query = %s", query);

        // Example: for items [a, b, c] and query "x" where only b matches, the result is [b]; for
        // query "" it is [a, b, c] itself.
        return ((HasItems) feature).getItems() == null
                ? rx.Observable.just((Object) Collections.emptyList())
                : TextUtils.isEmpty(query)
                ? rx.Observable.just((Object) ((HasItems) feature).getItems())
                : rx.Observable.from(((HasItems) feature).getItems())
                .filter(ItemMatchFunc.create(searchFragment, query, feature))
                .toList();
    }
}
