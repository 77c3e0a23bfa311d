/*
 * Forwards each emitted AppearanceSettings.Colors value to the static
 * AbstractFeatureFragment.onColorsChanged, along with the captured fragment.
 */
package com.brivivel.android.app.fragments.base;

import com.brivivel.android.app.data.reductor.meta.AppearanceSettings;

final class ColorsAction implements rx.functions.Action1 {
    private final AbstractFeatureFragment fragment;

    private ColorsAction(AbstractFeatureFragment fragment) {
        this.fragment = fragment;
    }

    public static rx.functions.Action1 create(AbstractFeatureFragment fragment) {
        return new ColorsAction(fragment);
    }

    @Override
    public void call(Object object) {
        // A value of any other type fails this cast.
        AbstractFeatureFragment.onColorsChanged(fragment, (AppearanceSettings.Colors) object);
    }
}
