package com.brivivel.android.app.fragments.base;

import android.support.v7.widget.RecyclerView;

/**
 * Stateless single instance that maps a RecyclerView.State through AbstractFeatureFragment.
 */
final class ScrollStateFunc implements rx.c.h {
    private ScrollStateFunc() {
    }

    private final static ScrollStateFunc INSTANCE = new ScrollStateFunc();

    public static rx.c.h getInstance() {
        return INSTANCE;
    }

    @Override
    public Object call(Object object) {
        return AbstractFeatureFragment.access$2100(((RecyclerView.State) object));
    }
}
