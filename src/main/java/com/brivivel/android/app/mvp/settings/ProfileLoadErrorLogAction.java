/*
 * Shared error callback for profile loading that only logs the Throwable through Timber at error
 * level with a fixed message; the View is not notified.
 */
package com.brivivel.android.app.mvp.settings;

import rx.functions.Action1;

final class ProfileLoadErrorLogAction implements Action1 {

    private static final ProfileLoadErrorLogAction INSTANCE = new ProfileLoadErrorLogAction();

    private ProfileLoadErrorLogAction() {
    }

    public static Action1 getInstance() {
        return INSTANCE;
    }

    @Override
    public void call(Object x) {
        timber.log.Timber.e((Throwable) x, "unable to load profile");
    }
}
