/*
 * An Rx Func1 that keeps a fixed query and, for each List it receives, returns
 * GlobalSearchPresenterImpl.matchingItems for that query and list.
 */
package com.brivivel.android.app.mvp.search;

import java.util.List;

import rx.functions.Func1;

final class SearchResultsFunc implements Func1 {

    private final String query;

    private SearchResultsFunc(String query) {
        this.query = query;
    }

    public static Func1 create(String query) {
        return new SearchResultsFunc(query);
    }

    @Override
    public Object call(Object o) {
        return GlobalSearchPresenterImpl.matchingItems(query, (List) o);
    }
}
