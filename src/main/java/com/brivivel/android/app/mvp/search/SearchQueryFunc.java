/*
 * Adapts a search string for an Rx chain: each call casts its argument to String and returns
 * GlobalSearchPresenterImpl.searchItemsOf for the presenter captured at creation.
 */
package com.brivivel.android.app.mvp.search;

import rx.functions.Func1;

final class SearchQueryFunc implements Func1 {

    private final GlobalSearchPresenterImpl presenter;

    private SearchQueryFunc(GlobalSearchPresenterImpl presenter) {
        this.presenter = presenter;
    }

    public static Func1 create(GlobalSearchPresenterImpl presenter) {
        return new SearchQueryFunc(presenter);
    }

    @Override
    public Object call(Object o) {
        return GlobalSearchPresenterImpl.searchItemsOf(presenter, (String) o);
    }
}
