package com.brivivel.android.app.fragments.base;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import com.brivivel.android.app.R;
import com.brivivel.android.app.widget.search.SearchView;

import rx.Observable;
import rx.subjects.PublishSubject;

/**
 * A screen that can be searched through its search view: always shown (standalone), opened from
 * a menu item, or not offered. Queries come on searchObs, closing on mSearchClosedObservable.
 */
public abstract class AbstractSearchableFragment<S extends SearchView> extends BaseAppFragment {

    /**
     * Where search lives on the screen.
     */
    public enum SearchType {
        NONE, MENU, STANDALONE
    }

    /**
     * Plain PublishSubjects: a query or close sent before anyone subscribes is not replayed.
     */
    private final PublishSubject<String> mQueries = PublishSubject.create();
    private final PublishSubject<Void> mSearchClosed = PublishSubject.create();
    protected final Observable<String> searchObs = mQueries;
    protected final Observable<Void> mSearchClosedObservable = mSearchClosed;

    private SearchType mSearchType = SearchType.NONE;
    private S mSearchView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this, onCreateOptionsMenu is never called and MENU search gets no menu item.
        setHasOptionsMenu(true);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mSearchView = view.findViewById(getSearchViewId());
        setupSearchView(mSearchView);
        // The type may have been set before the view existed; this applies it.
        mSearchView.setVisibility(mSearchType == SearchType.STANDALONE ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onDestroyView() {
        // Dropped so that setSearchType and a menu tap don't touch a view that's gone.
        mSearchView = null;
        super.onDestroyView();
    }

    public SearchType getSearchType() {
        return mSearchType;
    }

    /**
     * Moves search; a search view opened from the menu stays open while the menu keeps it.
     */
    protected void setSearchType(SearchType searchType) {
        // Same type: no menu rebuild.
        if (searchType == mSearchType) {
            return;
        }
        mSearchType = searchType;
        // Rebuilds the menu so onCreateOptionsMenu adds or drops the search item; needs an
        // attached activity.
        getActivity().invalidateOptionsMenu();
        if (mSearchView != null) {
            mSearchView.setVisibility(searchType == SearchType.STANDALONE ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        if (mSearchType == SearchType.MENU) {
            menu.add(Menu.NONE, R.id.menu_search, Menu.NONE, R.string.search)
                    .setIcon(R.drawable.ic_search)
                    .setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Consumed only while the view exists; otherwise the tap passes on.
        if (item.getItemId() == R.id.menu_search && mSearchView != null) {
            mSearchView.setVisibility(View.VISIBLE);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Hands the view's queries to searchObs; closing empties the query and, unless search stands
     * alone, hides the view.
     */
    protected void setupSearchView(S searchView) {
        searchView.setOnQueryChangedListener(mQueries::onNext);
        searchView.setOnCloseListener(() -> {
            // The query is emptied before hiding, and the close signal goes out last.
            searchView.setQuery("");
            if (mSearchType != SearchType.STANDALONE) {
                searchView.setVisibility(View.GONE);
            }
            mSearchClosed.onNext(null);
        });
    }

    /**
     * The id of the screen's search view.
     */
    protected abstract int getSearchViewId();
}
