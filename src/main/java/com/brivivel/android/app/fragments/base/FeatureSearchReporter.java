/*
 * Reports a search query to KeenHelper.reportFeatureSearch with the fragment's featureId, after a
 * debug log.
 */
package com.brivivel.android.app.fragments.base;

import com.brivivel.android.app.keen.KeenHelper;

final class FeatureSearchReporter implements rx.functions.Action1 {
    private final SearchableFeatureFragment searchFragment;
    private final KeenHelper helper;

    private FeatureSearchReporter(SearchableFeatureFragment searchFragment, KeenHelper helper) {
        this.searchFragment = searchFragment;
        this.helper = helper;
    }

    public static rx.functions.Action1 create(SearchableFeatureFragment searchFragment, KeenHelper helper) {
        return new FeatureSearchReporter(searchFragment, helper);
    }

    @Override
    public void call(Object object) {
        String query = (String) object;
        timber.log.Timber.d("feature search report for \"%s\"", query);
        // onViewCreated passes only queries that are non-empty, unchanged for two seconds and
        // different from the last one reported.
        helper.reportFeatureSearch(query, searchFragment.featureId);
    }
}
