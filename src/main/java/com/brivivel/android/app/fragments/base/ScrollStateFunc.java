/*
 * Shared stateless function that maps a RecyclerView.State to the result of
 * AbstractFeatureFragment.isEmpty; it holds no view, so one instance serves every fragment.
 */
package com.brivivel.android.app.fragments.base;

import android.support.v7.widget.RecyclerView;

final class ScrollStateFunc implements rx.functions.Func1 {
    private ScrollStateFunc() {
    }

    private final static ScrollStateFunc INSTANCE = new ScrollStateFunc();

    public static rx.functions.Func1 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object call(Object object) {
        return AbstractFeatureFragment.isEmpty((RecyclerView.State) object);
    }
}
