/*
 * Shows a search box above a list of results. Each query from the SearchView goes to the injected
 * GlobalSearchPresenter, which calls back showResults to fill the GuideItemsAdapter. Tapping a
 * result switches the content to a GuideItemFragment for that item. The presenter is attached once
 * the view exists and detached before the view is torn down. injectMembers must run before
 * onViewCreated, because onViewCreated uses presenter at once.
 */
package com.brivivel.android.app.fragments.slidingmenu;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.brivivel.android.app.R;
import com.brivivel.android.app.adapters.guide.GuideItemsAdapter;
import com.brivivel.android.app.dagger.components.AppStageComponent;
import com.brivivel.android.app.fragments.base.BaseAppFragment;
import com.brivivel.android.app.fragments.guide.GuideItemFragment;
import com.brivivel.android.app.model.features.items.SearchableItem;
import com.brivivel.android.app.mvp.search.GlobalSearchPresenter;
import com.brivivel.android.app.ui.navigation.ContentTypes;
import com.brivivel.android.app.ui.navigation.params.BaseFragmentParams;
import com.brivivel.android.app.utils.AppStageInjectable;
import com.brivivel.android.app.widget.search.SearchView;

import java.util.List;

import javax.inject.Inject;

/**
 * The guide's search tab: searches all of the event's features; a tap opens the item found.
 */
public class SearchFragment extends BaseAppFragment implements AppStageInjectable, GlobalSearchPresenter.View {

    @Inject GlobalSearchPresenter presenter;

    private GuideItemsAdapter mAdapter;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_search, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The adapter starts with null items and gets its rows only through showResults; the click
        // handler builds a fresh GuideItemFragment for the tapped item each time.
        mAdapter = new GuideItemsAdapter(getContext(), null, item -> contentSwitcher().switchContent(
                ContentTypes.FRAGMENT, BaseFragmentParams.create(GuideItemFragment.newInstance(item), true)));
        RecyclerView results = view.findViewById(R.id.list);
        results.setLayoutManager(new LinearLayoutManager(getContext()));
        results.setAdapter(mAdapter);
        // Attaching before subscribing to queries means results from the first query already have
        // a view to go to.
        presenter.attachView(this);
        // The subscription is handed to addSubscription rather than kept here; each query string
        // the SearchView emits is passed to presenter.search.
        addSubscription(((SearchView) view.findViewById(R.id.search_view)).queries().subscribe(presenter::search));
    }

    @Override
    public void onDestroyView() {
        // Detaching before super stops the presenter from calling showResults on an adapter whose
        // list is being torn down.
        presenter.detachView();
        super.onDestroyView();
    }

    @Override
    public void showResults(List<SearchableItem> results) {
        mAdapter.show(results);
    }

    @Override
    public String getTitle(Context context) {
        return context.getString(R.string.search);
    }

    @Override
    public void injectMembers(AppStageComponent component) {
        component.inject(this);
    }
}
