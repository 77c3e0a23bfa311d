package com.brivivel.android.app.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.brivivel.android.app.R;

/**
 * Shows its content cut to a collapsed height until expanded; content that fits in that height
 * is not expandable. A "show more" view beside it (expandable_layout_show_more) shows while there
 * is more to see.
 */
public class ExpandablePanel extends FrameLayout {

    private final int mCollapsedHeight;
    /**
     * True from collapse until expand; onMeasure cuts or shrinks the panel only while it is set.
     */
    private boolean mCollapsed;

    public ExpandablePanel(Context context, AttributeSet attrs) {
        super(context, attrs);
        mCollapsedHeight = getResources().getDimensionPixelSize(R.dimen.expandable_panel_collapsed_height);
    }

    /**
     * True where the content, as wide as the panel (or the screen before the first layout), is
     * higher than the collapsed height.
     */
    public boolean isExpandable() {
        return contentHeight() > mCollapsedHeight;
    }

    private int contentHeight() {
        // Before the first layout the measured width is 0, so the screen width is used instead;
        // 1080 wide with 16 padding on each side gives 1048.
        int width = (getMeasuredWidth() > 0 ? getMeasuredWidth() : getResources().getDisplayMetrics().widthPixels)
                - getPaddingLeft() - getPaddingRight();
        View content = getChildAt(0);
        // At most that width and no height limit, so the content reports its whole natural height.
        content.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.AT_MOST),
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        return content.getMeasuredHeight();
    }

    /**
     * The content's whole height.
     */
    public int getExpandHeight() {
        return contentHeight();
    }

    public int getCollapsedHeight() {
        return mCollapsedHeight;
    }

    /**
     * Cuts the content to the collapsed height; content that fits (as measured when laid out)
     * shows whole.
     */
    public void collapse(boolean animate) {
        // Set before the height, so the next measure checks whether the content fits.
        mCollapsed = true;
        setHeight(mCollapsedHeight, animate);
    }

    public void expand(boolean animate) {
        mCollapsed = false;
        // WRAP_CONTENT lets the panel follow later changes of its content.
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT, animate);
        showMore(false);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (mCollapsed && getChildCount() > 0) {
            int contentHeight = contentHeight();
            showMore(contentHeight > mCollapsedHeight);
            // Content that fits shrinks the panel to it: content of 120 with padding of 8 and 8
            // measures 136, not the collapsed height.
            if (contentHeight <= mCollapsedHeight) {
                setMeasuredDimension(getMeasuredWidth(), contentHeight + getPaddingTop() + getPaddingBottom());
            }
        }
    }

    private void showMore(boolean show) {
        // The show-more view is looked up through the parent; where there is none, nothing
        // changes.
        View showMore = getParent() instanceof View ? ((View) getParent()).findViewById(R.id.expandable_layout_show_more) : null;
        if (showMore != null) {
            showMore.setVisibility(show ? VISIBLE : GONE);
        }
    }

    /**
     * Expands with an animation.
     */
    public void expand() {
        expand(true);
    }

    private void setHeight(int height, boolean animate) {
        // Without animation, or before the panel has any height, the height is set at once.
        if (!animate || getHeight() == 0) {
            getLayoutParams().height = height;
            requestLayout();
            return;
        }
        // WRAP_CONTENT has no number to animate to, so the content's measured height is the end
        // value.
        int target = height == ViewGroup.LayoutParams.WRAP_CONTENT ? contentHeight() : height;
        ValueAnimator animator = ValueAnimator.ofInt(getHeight(), target).setDuration(300L);
        animator.addUpdateListener(animation -> {
            // On the last frame the requested height itself is set, so an expand ends as
            // WRAP_CONTENT.
            getLayoutParams().height = animation.getAnimatedFraction() == 1f ? height : (Integer) animation.getAnimatedValue();
            requestLayout();
        });
        animator.start();
    }
}
