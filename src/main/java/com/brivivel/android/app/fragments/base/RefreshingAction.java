/*
 * Sets the swipe-refresh spinner from each emitted Boolean.
 */
package com.brivivel.android.app.fragments.base;

import android.support.v4.widget.SwipeRefreshLayout;

final class RefreshingAction implements rx.functions.Action1 {
    private final SwipeRefreshLayout layout;

    private RefreshingAction(SwipeRefreshLayout layout) {
        this.layout = layout;
    }

    public static rx.functions.Action1 create(SwipeRefreshLayout layout) {
        return new RefreshingAction(layout);
    }

    @Override
    public void call(Object object) {
        // A null value fails here when it is unboxed.
        layout.setRefreshing((Boolean) object);
    }
}
