/*
 * Hands each search result list to the fragment's bindList, together with the feature captured
 * when the action was created.
 */
package com.brivivel.android.app.fragments.base;

import com.brivivel.android.app.model.features.base.Feature;

import java.util.List;

final class BindListAction implements rx.functions.Action1 {
    private final SearchableFeatureFragment searchFragment;
    private final Feature feature;

    private BindListAction(SearchableFeatureFragment searchFragment, Feature feature) {
        this.searchFragment = searchFragment;
        this.feature = feature;
    }

    public static rx.functions.Action1 create(SearchableFeatureFragment searchFragment, Feature feature) {
        return new BindListAction(searchFragment, feature);
    }

    @Override
    public void call(Object object) {
        // The cast is unchecked; FeatureSearchFunc emits an empty list, the feature's items or a
        // filtered list.
        searchFragment.bindList((List) object, feature);
    }
}
