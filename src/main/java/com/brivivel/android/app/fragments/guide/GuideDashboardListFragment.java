package com.brivivel.android.app.fragments.guide;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

/**
 * Home of a guide whose appearance asks for a list: the event's features one under another.
 */
public class GuideDashboardListFragment extends GuideDashboardFragment {

    public static GuideDashboardListFragment newInstance() {
        return new GuideDashboardListFragment();
    }

    /**
     * The features and taps are the same as in the grid, one feature per row.
     */
    @Override
    protected RecyclerView.LayoutManager createLayoutManager() {
        return new LinearLayoutManager(getContext());
    }
}
