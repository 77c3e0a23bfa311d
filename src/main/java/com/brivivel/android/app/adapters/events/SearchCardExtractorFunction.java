/*
 * Stateless shared Func2 given to SearchEventCardDelegate to extract the EventCard at an Integer
 * position. It performs the same extraction as CardExtractorFunction, through
 * ListEventCardAdapter.cardExtractor.
 */
package com.brivivel.android.app.adapters.events;

import java.util.List;

final class SearchCardExtractorFunction implements rx.functions.Func2 {
    private static final SearchCardExtractorFunction INSTANCE = new SearchCardExtractorFunction();

    private SearchCardExtractorFunction() {
    }

    public static rx.functions.Func2 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object call(Object items, Object position) {
        return ListEventCardAdapter.cardExtractor((List<Object>) items, (Integer) position);
    }
}
