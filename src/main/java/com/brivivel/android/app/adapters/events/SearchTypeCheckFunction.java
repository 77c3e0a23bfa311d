/*
 * Stateless shared Func2 given to SearchEventCardDelegate to test whether the list element at an
 * Integer position is an Event. It returns the Boolean from ListEventCardAdapter.typeCheck.
 */
package com.brivivel.android.app.adapters.events;

import java.util.List;

final class SearchTypeCheckFunction implements rx.functions.Func2 {

    private static final SearchTypeCheckFunction INSTANCE = new SearchTypeCheckFunction();

    private SearchTypeCheckFunction() {
    }

    public static rx.functions.Func2 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object call(Object items, Object position) {
        return ListEventCardAdapter.typeCheck((List<Object>) items, (Integer) position);
    }
}
