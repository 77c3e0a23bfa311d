/*
 * Lists the items of one feature in a RecyclerView whose adapter this class owns, while
 * SearchableFeatureFragment does the searching and hands each result list to bindList.
 * onViewCreated builds one SessionReminderController for all rows' bookmarks and an adapter whose
 * taps replace the current content with a GuideItemFragment for the tapped item. The order inside
 * onViewCreated matters: the adapter exists before the base's onViewCreated runs, and the base's
 * mRecyclerView gets it only afterwards.
 */
package com.brivivel.android.app.fragments.guide;

import android.os.Bundle;
import android.view.View;

import com.brivivel.android.app.adapters.guide.GuideItemsAdapter;
import com.brivivel.android.app.dagger.components.AppStageComponent;
import com.brivivel.android.app.fragments.base.AbstractFeatureFragment;
import com.brivivel.android.app.fragments.base.SearchableFeatureFragment;
import com.brivivel.android.app.model.features.HasItems;
import com.brivivel.android.app.model.features.HasPriority;
import com.brivivel.android.app.model.features.base.Feature;
import com.brivivel.android.app.model.features.items.SearchableItem;
import com.brivivel.android.app.persistance.BriefcaseHelper;
import com.brivivel.android.app.providers.ReminderHelper;
import com.brivivel.android.app.ui.navigation.ContentTypes;
import com.brivivel.android.app.ui.navigation.params.BaseFragmentParams;
import com.brivivel.android.app.widget.controller.SessionReminderController;

import java.util.List;

import javax.inject.Inject;

/**
 * The items of one feature of the event (sessions, exhibitors, places or attendees), narrowed by
 * the search; each can be bookmarked in its row, and a tap opens it.
 */
public class FeatureListFragment<Z extends SearchableItem & HasPriority, T extends Feature & HasItems<Z>>
        extends SearchableFeatureFragment<Z, T> {

    /**
     * Both helpers are set by FeatureListFragment_MembersInjector after the base's own injection,
     * and are read only when the view is created.
     */
    @Inject BriefcaseHelper briefcaseHelper;
    @Inject ReminderHelper reminderHelper;

    /**
     * Rebuilt on every onViewCreated, so a recreated view never keeps the rows of an earlier one.
     */
    private GuideItemsAdapter mAdapter;

    /**
     * The feature goes into the arguments built by AbstractFeatureFragment.args, which the system
     * keeps when it recreates the fragment.
     */
    public static FeatureListFragment<?, ?> newInstance(Feature feature) {
        FeatureListFragment<?, ?> fragment = new FeatureListFragment<>();
        fragment.setArguments(AbstractFeatureFragment.args(feature));
        return fragment;
    }

    @Override
    public void onViewCreated(View v, Bundle savedInstanceState) {
        // One controller for the whole list, so every row's bookmark toggle goes through the same
        // helpers.
        SessionReminderController bookmarkController =
                new SessionReminderController(getContext(), briefcaseHelper, reminderHelper);
        // Handed to the base's unsubscribeOnDestroyView, since the rows keep using this controller
        // for as long as the view exists.
        unsubscribeOnDestroyView(bookmarkController);
        // Created before super.onViewCreated so that mAdapter is already set should the base call
        // bindList while it runs.
        mAdapter = new GuideItemsAdapter(getContext(), bookmarkController,
                item -> contentSwitcher().switchContent(ContentTypes.FRAGMENT,
                        BaseFragmentParams.create(GuideItemFragment.newInstance(item), true)));
        super.onViewCreated(v, savedInstanceState);
        // mRecyclerView belongs to the base, so it is only used after the base's onViewCreated.
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    public void bindList(List<Z> list, T feature) {
        // Each search result, empty or not, is passed straight to the adapter to show in place of
        // the previous one.
        mAdapter.show(list);
    }

    @Override
    public void injectMembers(AppStageComponent component) {
        component.inject(this);
    }
}
