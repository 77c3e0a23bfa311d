package com.brivivel.android.app.widget.behavior;

/**
 * Empty title animator that has initial value for title animator in behaviour.
 */
final class AlwaysVisibleTitleAnimator implements AnimatableAppBarBehavior.TitleAnimator {
    /**
     * Stateless, so one shared instance serves every behavior.
     */
    private static final AlwaysVisibleTitleAnimator INSTANCE = new AlwaysVisibleTitleAnimator();

    private AlwaysVisibleTitleAnimator() {
        // singleton.
    }

    public static AnimatableAppBarBehavior.TitleAnimator getInstance() {
        return INSTANCE;
    }

    @Override
    public boolean onUpdate() {
        // Does nothing; the title stays as it is.
        return true;
    }
}
