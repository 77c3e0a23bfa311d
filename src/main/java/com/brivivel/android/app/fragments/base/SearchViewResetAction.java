/*
 * Passes the captured SearchView and the emitted value, cast to Void, to
 * AbstractFeatureFragment.resetSearchView; a Void value is always null, so only the signal
 * matters.
 */
package com.brivivel.android.app.fragments.base;

import com.brivivel.android.app.widget.search.SearchView;

final class SearchViewResetAction implements rx.functions.Action1 {
    private final SearchView searchView;

    private SearchViewResetAction(SearchView searchView) {
        this.searchView = searchView;
    }

    public static rx.functions.Action1 create(SearchView searchView) {
        return new SearchViewResetAction(searchView);
    }

    @Override
    public void call(Object object) {
        AbstractFeatureFragment.resetSearchView(searchView, (Void) object);
    }
}
