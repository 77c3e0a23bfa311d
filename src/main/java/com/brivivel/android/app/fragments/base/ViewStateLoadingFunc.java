/*
 * Shared stateless function that reads the loading flag of an AppConfigs.ViewState, turning a
 * stream of view states into a stream of loading values.
 */
package com.brivivel.android.app.fragments.base;

import com.brivivel.android.app.data.reductor.AppConfigs;

final class ViewStateLoadingFunc implements rx.functions.Func1 {

    private ViewStateLoadingFunc() {
    }

    private final static ViewStateLoadingFunc INSTANCE = new ViewStateLoadingFunc();

    public static rx.functions.Func1 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object call(Object object) {
        return ((AppConfigs.ViewState) object).loading();
    }
}
