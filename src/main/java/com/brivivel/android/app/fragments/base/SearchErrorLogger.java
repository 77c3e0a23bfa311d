/*
 * Error callback of the search-to-list subscription in subscribeSearch; it logs at error level,
 * and after it runs that subscription no longer updates the list.
 */
package com.brivivel.android.app.fragments.base;

final class SearchErrorLogger implements rx.functions.Action1 {
    private SearchErrorLogger() {
    }

    private final static SearchErrorLogger INSTANCE = new SearchErrorLogger();

    public static rx.functions.Action1 getInstance() {
        return INSTANCE;
    }

    @Override
    public void call(Object object) {
        timber.log.Timber.e("ERROR", (Throwable) object);
    }
}
