/*
 * Reserves and paints a divider under each row of a LinearLayoutManager list. Header rows and the
 * row just above a header get the header drawable, and all other rows get the other drawable.
 * getItemOffsets sets each row's bottom offset to the chosen drawable's intrinsic height, and
 * onDraw paints that drawable into the same strip below each visible row, across the width inside
 * the padding. Rows whose view type is listed to omit get neither space nor a divider.
 */
package com.brivivel.android.app.widget.decorators;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * MaterialDesign divider item decoration for {@link RecyclerView} with {@link LinearLayoutManager}
 * Supports two different colors for header and for other items
 * Allows to omit some items (e.g. last footer item) from drawing divider
 */
public class TwoWayDividerDecoration extends RecyclerView.ItemDecoration {

    private final Drawable headerDivider;
    private final Drawable viewDivider;
    private final int headerViewType;
    /**
     * Empty when no types are passed, so every row gets a divider.
     */
    private final Integer[] omitViewTypes;


    public TwoWayDividerDecoration(Context context, int resId, int headerViewType, int otherResId,
                                   Integer... omitViewTypes) {
        headerDivider = ContextCompat.getDrawable(context, resId);
        viewDivider = ContextCompat.getDrawable(context, otherResId);

        this.headerViewType = headerViewType;
        this.omitViewTypes = omitViewTypes;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView
            .State state) {
        super.getItemOffsets(outRect, view, parent, state);

        // If either drawable failed to load, no space is reserved.
        if (viewDivider != null && headerDivider != null) {
            RecyclerView.Adapter adapter = parent.getAdapter();

            int itemCount = adapter.getItemCount();
            int childLayoutPosition = parent.getChildLayoutPosition(view);

            if (needToDraw(adapter.getItemViewType(childLayoutPosition))) {
                boolean isHeader = isHeader(adapter.getItemViewType(childLayoutPosition));
                // With header type H and types H, A, A, H, A, positions 0 and 3 are headers and 2
                // sits above one, so these take the header divider. Positions 1 and 4 take the
                // other, and the last row has no next item to check.
                boolean isLastHeader = childLayoutPosition + 1 < itemCount &&
                        isHeader(adapter.getItemViewType(childLayoutPosition + 1));

                if (isHeader || isLastHeader) {
                    outRect.bottom = this.headerDivider.getIntrinsicHeight();
                } else {
                    outRect.bottom = this.viewDivider.getIntrinsicHeight();
                }
            }
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        RecyclerView.Adapter adapter = parent.getAdapter();
        LinearLayoutManager layoutManager = (LinearLayoutManager) parent.getLayoutManager();
        // Despite the X in their names, these are the left and right edges of each divider.
        int dividerTopX = parent.getPaddingLeft();
        int dividerBottomX = parent.getWidth() - parent.getPaddingRight();

        int itemCount = adapter.getItemCount();
        int firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();
        int lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition();

        // Each visible item, the last one too, gets the divider that getItemOffsets reserved space
        // for. When nothing is visible the positions are -1, so the loop does not run.
        for (int i = firstVisibleItemPosition;
             i <= lastVisibleItemPosition && itemCount > 0 && i >= 0; i++) {
            // Children are indexed from the first visible row, so the position minus the first
            // visible position gives the child index.
            View child = layoutManager.getChildAt(i - layoutManager
                    .findFirstVisibleItemPosition());

            if (needToDraw(adapter.getItemViewType(i))) {
                boolean isHeader = isHeader(adapter.getItemViewType(i));
                boolean isLastHeader = i + 1 < itemCount &&
                        isHeader(adapter.getItemViewType(i + 1));

                RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
                Drawable divider;

                if (isHeader || isLastHeader) {
                    divider = this.headerDivider;
                } else {
                    divider = this.viewDivider;
                }

                // The divider starts below the child's bottom margin, in the strip getItemOffsets
                // reserved, and is as tall as the drawable.
                int dividerTopY = child.getBottom() + params.bottomMargin;
                int dividerBottomY = dividerTopY + divider.getIntrinsicHeight();

                divider.setBounds(dividerTopX, dividerTopY, dividerBottomX, dividerBottomY);
                divider.draw(c);
            }
        }
    }

    private boolean isHeader(int viewType) {
        return viewType == headerViewType;
    }

    /**
     * Returns false for any view type listed in omitViewTypes; a null array omits nothing.
     */
    private boolean needToDraw(int viewType) {
        if (omitViewTypes != null) {
            for (Integer omitViewType : omitViewTypes) {
                if (viewType == omitViewType) {
                    return false;
                }
            }
        }

        return true;
    }
}
