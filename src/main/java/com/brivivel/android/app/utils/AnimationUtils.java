package com.brivivel.android.app.utils;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;

/**
 * Animators of the app's screens.
 */
public final class AnimationUtils {

    private AnimationUtils() {
    }

    /**
     * The animators played at the same time.
     */
    public static Animator together(Animator... animators) {
        AnimatorSet set = new AnimatorSet();
        // The set is not started here; the caller starts it.
        set.playTogether(animators);
        return set;
    }

    /**
     * Fades the view out, from its current alpha.
     */
    public static ObjectAnimator fadeOut(View view) {
        // Starts at the current alpha, so a half-faded view does not jump back to opaque.
        return ObjectAnimator.ofFloat(view, "alpha", view.getAlpha(), 0f);
    }

    /**
     * Changes the target's colour property (a setter taking an ARGB int) from one colour to
     * another.
     */
    public static ObjectAnimator changeColor(Object target, String property, int from, int to) {
        // ofArgb blends each colour channel. ofInt would pass through unrelated colours.
        return ObjectAnimator.ofArgb(target, property, from, to);
    }

    /**
     * An animator listener whose callbacks do nothing until overridden.
     */
    public abstract static class CommonAnimatorListener implements Animator.AnimatorListener {
        /**
         * Subclasses override only the callbacks they need.
         */
        @Override
        public void onAnimationStart(Animator animation) {
        }

        @Override
        public void onAnimationEnd(Animator animation) {
        }

        @Override
        public void onAnimationCancel(Animator animation) {
        }

        @Override
        public void onAnimationRepeat(Animator animation) {
        }
    }
}
