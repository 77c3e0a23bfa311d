package com.brivivel.android.app.fragments.base;

/**
 * Stateless single instance that logs a search failure under the tag "ERROR".
 */
final class SearchErrorLogger implements rx.c.b_2 {
    private SearchErrorLogger() {
    }

    private final static SearchErrorLogger INSTANCE = new SearchErrorLogger();

    public static rx.c.b_2 getInstance() {
        return INSTANCE;
    }

    @Override
    public void call(Object object) {
        f.a.a_2.c("ERROR", ((Throwable) object));
    }
}
