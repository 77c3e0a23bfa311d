/*
 * Lets an AppBarLayout inside a CoordinatorLayout run a swappable TitleAnimator callback whenever
 * the app bar reacts to a dependent view change or to a nested scroll, and makes it accept every
 * nested scroll that starts. updateTitleAnimator reaches the behavior through the app bar's
 * CoordinatorLayout layout params and replaces the callback. Passing null restores the default
 * animator, whose onUpdate only returns true.
 */
package com.brivivel.android.app.widget.behavior;

import android.content.Context;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.util.AttributeSet;
import android.view.View;

/**
 * Animate specific parameter of the AppBar upon scrolling.
 */
public class AnimatableAppBarBehavior extends AppBarLayout.Behavior {


    /**
     * Never null: it starts as the shared default, and updateTitleAnimator turns null into that
     * default, so the callbacks below call it unchecked.
     */
    private TitleAnimator titleAnimator = defaultTitleAnimator();


    public AnimatableAppBarBehavior() {
        super();
    }

    public AnimatableAppBarBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The app bar must have this behavior in its CoordinatorLayout layout params, or a cast throws
     * ClassCastException.
     */
    public static void updateTitleAnimator(AppBarLayout appBarLayout, TitleAnimator titleAnimator) {
        AnimatableAppBarBehavior behaviour = (AnimatableAppBarBehavior) ((CoordinatorLayout.LayoutParams)
                appBarLayout.getLayoutParams()).getBehavior();

        if (titleAnimator == null) {
            behaviour.titleAnimator = behaviour.defaultTitleAnimator();
        } else {
            behaviour.titleAnimator = titleAnimator;
        }
    }

    private TitleAnimator defaultTitleAnimator() {
        return AlwaysVisibleTitleAnimator.getInstance();
    }

    @Override
    public boolean onDependentViewChanged(CoordinatorLayout parent, AppBarLayout child,
                                          View dependency) {

        // The animator's boolean result is not used; the return value comes from the base
        // behavior.
        titleAnimator.onUpdate();

        return super.onDependentViewChanged(parent, child, dependency);
    }

    @Override
    public boolean onStartNestedScroll(CoordinatorLayout coordinatorLayout, AppBarLayout child,
                                       View directTargetChild, View target, int axes, int type) {

        // The base result is dropped, so nested scrolls on any axis go on to reach onNestedScroll.
        super.onStartNestedScroll(coordinatorLayout, child, directTargetChild, target, axes, type);

        // always capture the scroll.
        return true;
    }

    @Override
    public void onNestedScroll(CoordinatorLayout coordinatorLayout, AppBarLayout child, View
            target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int type) {

        super.onNestedScroll(coordinatorLayout, child, target, dxConsumed, dyConsumed, dxUnconsumed,
                dyUnconsumed, type);

        // Runs after the base class has applied the scroll.
        titleAnimator.onUpdate();
    }

    public interface TitleAnimator {

        boolean onUpdate();
    }
}
