/*
 * Forwards each emitted AppStageConfig to the static AbstractFeatureFragment.onStageConfigChanged,
 * with the fragment captured at creation.
 */
package com.brivivel.android.app.fragments.base;

import com.brivivel.android.app.model.config.AppStageConfig;

final class StageConfigAction implements rx.functions.Action1 {
    private final AbstractFeatureFragment fragment;

    private StageConfigAction(AbstractFeatureFragment fragment) {
        this.fragment = fragment;
    }

    public static rx.functions.Action1 create(AbstractFeatureFragment fragment) {
        return new StageConfigAction(fragment);
    }

    @Override
    public void call(Object object) {
        // A value of any other type fails this cast.
        AbstractFeatureFragment.onStageConfigChanged(fragment, (AppStageConfig) object);
    }
}
