/*
 * Shrinks the "show more" row of an InfoViewHolder while it animates: on each animation frame it
 * writes the animated value into that row's layout height.
 */
package com.brivivel.android.app.adapters.events.card;

import android.animation.ValueAnimator;

final class ExpandAnimationListener implements ValueAnimator.AnimatorUpdateListener {

    private final InfoViewHolder holder;

    private ExpandAnimationListener(InfoViewHolder holder) {
        this.holder = holder;
    }

    public static ValueAnimator.AnimatorUpdateListener create(InfoViewHolder holder) {
        return new ExpandAnimationListener(holder);
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // The Integer cast holds only for an animator built with ValueAnimator.ofInt, as in
        // onShowMoreClick; a float animator would throw here.
        holder.showMoreLayout.getLayoutParams().height = (Integer) animation.getAnimatedValue();
    }
}
