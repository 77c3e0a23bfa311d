/*
 * Turns a stream of search queries into result lists for one attached view. Queries go into a
 * subject, repeated queries are dropped, and each new query replaces the previous lookup. Results
 * are delivered on the main thread. Lookups read the items from the app config and pass them
 * through a results function built for the query.
 */
package com.brivivel.android.app.mvp.search;

import android.text.TextUtils;

import com.brivivel.android.app.model.features.items.SearchableItem;
import com.brivivel.android.app.providers.datasets.AppConfigsProvider;
import com.brivivel.android.app.utils.Utils;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.subjects.BehaviorSubject;
import timber.log.Timber;

/**
 * Searches the items of all of the event's features, from its stage config: the latest query's
 * results go to the view; an empty query finds nothing.
 */
public class GlobalSearchPresenterImpl implements GlobalSearchPresenter {

    private final AppConfigsProvider mAppConfigsProvider;
    /**
     * Starts empty and keeps the last query, so a reattached view gets results for it at once.
     */
    private final BehaviorSubject<String> mQueries = BehaviorSubject.create("");
    private Subscription mSubscription;

    public GlobalSearchPresenterImpl(AppConfigsProvider appConfigsProvider) {
        mAppConfigsProvider = appConfigsProvider;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void attachView(View view) {
        // Drops any previous subscription first, so at most one view receives results.
        detachView();
        mSubscription = mQueries
                .distinctUntilChanged()
                .switchMap(SearchQueryFunc.create(this))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(results -> view.showResults((List<SearchableItem>) results),
                        error -> Timber.e((Throwable) error, "Search failed"));
    }

    @Override
    public void detachView() {
        if (mSubscription != null) {
            mSubscription.unsubscribe();
            mSubscription = null;
        }
    }

    @Override
    public void search(String query) {
        mQueries.onNext(query);
    }

    @SuppressWarnings("unchecked")
    private Observable<List<SearchableItem>> searchItems(String query) {
        return mAppConfigsProvider.config()
                .map(config -> config.data.items())
                .map(SearchResultsFunc.create(query));
    }

    /**
     * Static route to the private searchItems for code that holds only the presenter.
     */
    static Observable<List<SearchableItem>> searchItemsOf(GlobalSearchPresenterImpl presenter, String query) {
        return presenter.searchItems(query);
    }

    /**
     * The items that match the query.
     */
    static List<SearchableItem> matchingItems(String query, List items) {
        List<SearchableItem> results = new ArrayList<>();
        // A blank or whitespace-only query yields an empty list; otherwise each item is cast to
        // SearchableItem before matching.
        if (!TextUtils.isEmpty(query.trim())) {
            for (Object item : items) {
                if (Utils.match(query, (SearchableItem) item)) {
                    results.add((SearchableItem) item);
                }
            }
        }
        return results;
    }
}
