package com.brivivel.android.app.widget.behavior.animators;

import com.brivivel.android.app.widget.behavior.AnimatableAppBarBehavior;

/**
 * Collapses the toolbar title to the default one while the header is in view, and shows the
 * header's own title once the header has scrolled away.
 */
public abstract class AbstractCollapsibleTitleAnimator implements AnimatableAppBarBehavior.TitleAnimator {

    private boolean mCollapsed;

    @Override
    public boolean onUpdate() {
        // Runs on every update, so the title is set again even when nothing changed.
        setCollapsed(isHeaderVisible());
        return true;
    }

    protected boolean isCollapsed() {
        return mCollapsed;
    }

    /**
     * Collapsed means the header is in view and shows the default title; otherwise the attendee
     * title shows.
     */
    protected void setCollapsed(boolean collapsed) {
        mCollapsed = collapsed;
        if (collapsed) {
            showDefaultTitle();
        } else {
            showAttendeeTitle();
        }
    }

    protected abstract boolean isHeaderVisible();

    protected abstract void showDefaultTitle();

    protected abstract void showAttendeeTitle();
}
