/*
 * Click listener that passes its fragment and the clicked view to the static
 * AbstractFeatureFragment.resetSearch, so no search state is held here.
 */
package com.brivivel.android.app.fragments.base;

import android.view.View;

final class FeatureClickListener implements View.OnClickListener {
    private final AbstractFeatureFragment fragment;

    private FeatureClickListener(AbstractFeatureFragment fragment) {
        this.fragment = fragment;
    }

    public static View.OnClickListener create(AbstractFeatureFragment fragment) {
        return new FeatureClickListener(fragment);
    }

    @Override
    public void onClick(View v) {
        AbstractFeatureFragment.resetSearch(fragment, v);
    }
}
