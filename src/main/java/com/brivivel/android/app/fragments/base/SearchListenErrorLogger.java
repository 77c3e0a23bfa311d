/*
 * Error callback of the search-reporting subscription in onViewCreated; it logs the Throwable with
 * its stack trace, and after that no more queries are reported.
 */
package com.brivivel.android.app.fragments.base;

final class SearchListenErrorLogger implements rx.functions.Action1 {
    private SearchListenErrorLogger() {
    }

    private final static SearchListenErrorLogger INSTANCE = new SearchListenErrorLogger();

    public static rx.functions.Action1 getInstance() {
        return INSTANCE;
    }

    @Override
    public void call(Object object) {
        timber.log.Timber.e((Throwable) object, "some error during listening for feature search");
    }
}
