/*
 * Stateless function shared by all callers that takes an AppConfigs.State and returns its
 * appConfig(), for use as an Rx map step.
 */
package com.brivivel.android.app.fragments.schedule;

import com.brivivel.android.app.data.reductor.AppConfigs;

import rx.functions.Func1;

final class AppConfigFunc implements Func1 {
    /**
     * One instance is enough because call reads no fields.
     */
    private static final AppConfigFunc INSTANCE = new AppConfigFunc();

    private AppConfigFunc() {
    }

    public static Func1 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object call(Object t1) {
        return ((AppConfigs.State) t1).appConfig();
    }
}
