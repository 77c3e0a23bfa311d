package com.brivivel.android.app.fragments.base;

import android.support.v4.widget.SwipeRefreshLayout;

/**
 * Shows or hides the swipe-refresh spinner according to the Boolean it receives.
 */
final class RefreshingAction implements rx.c.b_2 {
    private final SwipeRefreshLayout layout;

    private RefreshingAction(SwipeRefreshLayout layout) {
        this.layout = layout;
    }

    public static rx.c.b_2 create(SwipeRefreshLayout layout) {
        return new RefreshingAction(layout);
    }

    @Override
    public void call(Object object) {
        layout.setRefreshing(((Boolean) object));
    }
}
