/*
 * Click listener that forwards each click to the animator it was created with, which scrolls the
 * attendee list to the top and collapses the title.
 */
package com.brivivel.android.app.widget.behavior.animators;

import android.view.View;

/**
 * Trigger scroll to top action when the avatar is clicked.
 */
final class ScrollToTopClickListener implements View.OnClickListener {

    private final AttendeeProfileTitleAnimatorImpl animator;

    private ScrollToTopClickListener(AttendeeProfileTitleAnimatorImpl animator) {
        this.animator = animator;
    }

    public static View.OnClickListener create(AttendeeProfileTitleAnimatorImpl animator) {
        return new ScrollToTopClickListener(animator);
    }

    @Override
    public void onClick(View v) {
        animator.scrollUpAndCollapse();
    }
}
