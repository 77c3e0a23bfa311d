/*
 * Shared stateless action that casts each received object to Throwable and passes it to the static
 * BaseLoginFragment.logEventsError.
 */
package com.brivivel.android.app.fragments.base;

final class LoginErrorLogger implements rx.functions.Action1 {
    private LoginErrorLogger() {
    }

    private final static LoginErrorLogger INSTANCE = new LoginErrorLogger();

    public static rx.functions.Action1 getInstance() {
        return INSTANCE;
    }

    @Override
    public void call(Object object) {
        BaseLoginFragment.logEventsError((Throwable) object);
    }
}
