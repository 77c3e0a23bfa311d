/*
 * Shared stateless subscriber of logoutAnotherDevice that logs the value of the materialized
 * Notification; for an error or completion notification that value is null.
 */
package com.brivivel.android.app.fragments.base;

final class LogoutSuccessLogger implements rx.functions.Action1 {

    private LogoutSuccessLogger() {
    }

    private final static LogoutSuccessLogger INSTANCE = new LogoutSuccessLogger();

    public static rx.functions.Action1 getInstance() {
        return INSTANCE;
    }

    @Override
    public void call(Object object) {
        timber.log.Timber.d("Logout success: %s", ((rx.Notification) object).getValue());
    }
}
