package com.brivivel.android.app.fragments.base;

/**
 * Stateless single instance that logs a successful logout, formatting the value taken from the
 * notification.
 */
final class LogoutSuccessLogger implements rx.c.b_2 {

    private LogoutSuccessLogger() {
    }

    private final static LogoutSuccessLogger INSTANCE = new LogoutSuccessLogger();

    public static rx.c.b_2 getInstance() {
        return INSTANCE;
    }

    @Override
    public void call(Object object) {
        f.a.a_2.a("Logout success: %s", ((rx.e_2) object).i());
    }
}
