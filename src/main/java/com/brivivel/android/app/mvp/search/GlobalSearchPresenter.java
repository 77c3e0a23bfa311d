package com.brivivel.android.app.mvp.search;

import com.brivivel.android.app.mvp.Presenter;
import com.brivivel.android.app.model.features.items.SearchableItem;

import java.util.List;

/**
 * Searches the items of all of the event's features.
 */
public interface GlobalSearchPresenter extends Presenter<GlobalSearchPresenter.View> {

    /**
     * Only the latest query's results reach the view.
     */
    void search(String query);

    interface View {
        void showResults(List<SearchableItem> results);
    }
}
