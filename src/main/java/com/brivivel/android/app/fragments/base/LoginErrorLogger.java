package com.brivivel.android.app.fragments.base;

/**
 * Stateless single instance that logs a login error through the login fragment.
 */
final class LoginErrorLogger implements rx.c.b_2 {
    private LoginErrorLogger() {
    }

    private final static LoginErrorLogger INSTANCE = new LoginErrorLogger();

    public static rx.c.b_2 getInstance() {
        return INSTANCE;
    }

    @Override
    public void call(Object object) {
        BaseLoginFragment.access$2100(((Throwable) object));
    }
}
