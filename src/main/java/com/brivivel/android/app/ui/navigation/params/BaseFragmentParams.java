/*
 * Wraps a fragment that already exists, together with its back-stack choice. Unlike the other
 * params it is not Serializable, because it holds a live fragment, so it only travels in memory to
 * switchContent.
 */
package com.brivivel.android.app.ui.navigation.params;

import com.brivivel.android.app.fragments.base.BaseAppFragment;

/**
 * Params of ContentTypes.FRAGMENT: the fragment to show and whether back returns from it.
 */
public class BaseFragmentParams {

    private final BaseAppFragment fragment;
    private final boolean addToBackStack;

    private BaseFragmentParams(BaseAppFragment fragment, boolean addToBackStack) {
        this.fragment = fragment;
        this.addToBackStack = addToBackStack;
    }

    /**
     * NavigationProvider always passes true, so back returns from each feature screen.
     */
    public static BaseFragmentParams create(BaseAppFragment fragment, boolean addToBackStack) {
        return new BaseFragmentParams(fragment, addToBackStack);
    }

    public BaseAppFragment fragment() {
        return fragment;
    }

    public boolean addToBackStack() {
        return addToBackStack;
    }
}
