/*
 * Maps each emitted Long to the result of AbstractFeatureFragment.scrollTo for the captured
 * RecyclerView.
 */
package com.brivivel.android.app.fragments.base;

import android.support.v7.widget.RecyclerView;

final class ScrollPositionFunc implements rx.functions.Func1 {
    private final RecyclerView recyclerView;

    private ScrollPositionFunc(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    public static rx.functions.Func1 create(RecyclerView recyclerView) {
        return new ScrollPositionFunc(recyclerView);
    }

    @Override
    public Object call(Object object) {
        // The value must be a Long; an Integer emission fails this cast.
        return AbstractFeatureFragment.scrollTo(recyclerView, (Long) object);
    }
}
