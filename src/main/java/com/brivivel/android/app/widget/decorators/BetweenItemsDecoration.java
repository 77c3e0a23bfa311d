/*
 * Item decoration that puts a fixed gap between the items of a LinearLayoutManager list.
 */
package com.brivivel.android.app.widget.decorators;

import android.graphics.Rect;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Adds the given space after every item of a linear list; in vertical lists also above the first one.
 */
public class BetweenItemsDecoration extends RecyclerView.ItemDecoration {
    private final int space;

    /**
     * @param space size of the gap.
     */
    public BetweenItemsDecoration(int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State
            state) {
        super.getItemOffsets(outRect, view, parent, state);

        // A zero or negative space, or a list of fewer than two items, leaves every offset at the
        // base values.
        if (space > 0) {
            int totalPageItems = state.getItemCount();
            int position = parent.getChildAdapterPosition(view);

            if (totalPageItems > 1) {
                // Needs a LinearLayoutManager. In a vertical list with space 8 and three items,
                // item 0 gets top 8 and bottom 8, and items 1 and 2 get bottom 8.
                int orientation = ((LinearLayoutManager) parent.getLayoutManager()).getOrientation();
                if (orientation == LinearLayoutManager.HORIZONTAL) {
                    if (position < parent.getAdapter().getItemCount()) {
                        outRect.right = space;
                    }
                } else {
                    if (position <= parent.getAdapter().getItemCount() - 1) {
                        outRect.bottom = space;
                    }

                    if (position == 0) {
                        outRect.top = space;
                    }
                }
            }
        }
    }
}
