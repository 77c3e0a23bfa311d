package com.brivivel.android.app.adapters.events.card.features;

import rx.functions.Action1;

/**
 * Passes "see all" of a section on to the click listener set last; without one, nothing happens.
 */
public class ExpandSectionListener implements Action1<FeatureSection> {

    /**
     * Null until setClickListener is called; call() then drops the section without any effect.
     */
    private Action1 mClickListener;

    public void setClickListener(Action1 clickListener) {
        mClickListener = clickListener;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void call(FeatureSection section) {
        if (mClickListener != null) {
            mClickListener.call(section);
        }
    }
}
