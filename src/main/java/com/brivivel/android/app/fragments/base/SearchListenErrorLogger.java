package com.brivivel.android.app.fragments.base;

/**
 * Logs an error raised on the search-report stream, not on the search itself.
 */
final class SearchListenErrorLogger implements rx.c.b_2 {
    private SearchListenErrorLogger() {
    }

    private final static SearchListenErrorLogger INSTANCE = new SearchListenErrorLogger();

    public static rx.c.b_2 getInstance() {
        return INSTANCE;
    }

    @Override
    public void call(Object object) {
        f.a.a_2.b(((Throwable) object), "some error during listening for feature search");
    }
}
