/*
 * Stateless shared Func2 that takes a list and an Integer position and returns the EventCard of
 * the Event at that position through ListEventCardAdapter.cardExtractor.
 */
package com.brivivel.android.app.adapters.events;

import java.util.List;

final class CardExtractorFunction implements rx.functions.Func2 {
    private static final CardExtractorFunction INSTANCE = new CardExtractorFunction();

    private CardExtractorFunction() {
    }

    public static rx.functions.Func2 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object call(Object items, Object position) {
        return ListEventCardAdapter.cardExtractor((List<Object>) items, (Integer) position);
    }
}
