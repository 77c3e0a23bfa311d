/*
 * Shows one guide item, identified by the id and title stored in its arguments by newInstance. The
 * title is shown at once from the arguments; the item itself is looked up in each stage config
 * from appConfigsProvider.config() by comparing ids. Every matching item binds the
 * bookmark-and-note controller and the rating controller, and their subscriptions join the
 * fragment's. The fragment must be created through newInstance, as getArguments() is read without
 * a null check.
 */
package com.brivivel.android.app.fragments.guide;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.FloatingActionButton;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import com.brivivel.android.app.R;
import com.brivivel.android.app.dagger.components.AppStageComponent;
import com.brivivel.android.app.fragments.base.BaseAppFragment;
import com.brivivel.android.app.model.features.items.SearchableItem;
import com.brivivel.android.app.persistance.BriefcaseHelper;
import com.brivivel.android.app.providers.ReminderHelper;
import com.brivivel.android.app.providers.datasets.AppConfigsProvider;
import com.brivivel.android.app.utils.AppStageInjectable;
import com.brivivel.android.app.widget.controller.GuideActionFabController;
import com.brivivel.android.app.widget.controller.RatingPanelController;
import com.brivivel.android.app.widget.controller.SessionReminderController;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;
import timber.log.Timber;

/**
 * One item of the guide, found by its id among the event's features: the user rates it, notes on
 * it and bookmarks it here.
 */
public class GuideItemFragment extends BaseAppFragment implements AppStageInjectable {

    /**
     * Only the id and title are stored, so the item is found again in the config rather than kept
     * in the arguments.
     */
    private static final String ARG_ITEM_ID = "item_id";
    private static final String ARG_TITLE = "title";

    @Inject AppConfigsProvider appConfigsProvider;
    @Inject BriefcaseHelper briefcaseHelper;
    @Inject ReminderHelper reminderHelper;

    /**
     * Reads getId() and getTitle() at once, so the item must carry both when the fragment is
     * created.
     */
    public static GuideItemFragment newInstance(SearchableItem item) {
        GuideItemFragment fragment = new GuideItemFragment();
        Bundle args = new Bundle();
        args.putString(ARG_ITEM_ID, item.getId());
        args.putString(ARG_TITLE, item.getTitle());
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_guide_item, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ((TextView) view.findViewById(R.id.title)).setText(getTitle(getContext()));
        // The same controller drives the bookmark fab through GuideActionFabController, so both
        // use one set of helpers.
        SessionReminderController bookmarkController =
                new SessionReminderController(getContext(), briefcaseHelper, reminderHelper);
        // Registered with addSubscription so its subscriptions end with the fragment's others.
        addSubscription(bookmarkController);
        RatingPanelController ratingController =
                new RatingPanelController(briefcaseHelper, view.findViewById(R.id.rating_bar));
        // Wires the bookmark fab, the note text and the save button to briefcaseHelper; nothing is
        // bound to an item until the config has been searched.
        GuideActionFabController actionController = new GuideActionFabController(briefcaseHelper, bookmarkController,
                (FloatingActionButton) view.findViewById(R.id.bookmark_fab),
                (EditText) view.findViewById(R.id.note_text), view.findViewById(R.id.save_note));
        // Read once outside the lambda, so the subscription compares against a fixed id.
        String itemId = getArguments().getString(ARG_ITEM_ID);
        addSubscription(appConfigsProvider.config()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(config -> {
                    // Each config that arrives is scanned in full; an id that matches nothing
                    // leaves both controllers unbound.
                    for (SearchableItem item : config.data.items()) {
                        if (item.getId().equals(itemId)) {
                            addSubscription(actionController.bind(item));
                            // The third argument is the item's runtime class name in lower case,
                            // so an item of a class named Session gives "session".
                            addSubscription(ratingController.bind(itemId, item.getTitle(),
                                    item.getClass().getSimpleName().toLowerCase()));
                        }
                    }
                }, error -> Timber.e(error, "Item %s not loaded", itemId)));
    }

    /**
     * The title comes from the arguments, not the loaded item, so it is available before any
     * config.
     */
    @Override
    public String getTitle(Context context) {
        return getArguments().getString(ARG_TITLE);
    }

    @Override
    public void injectMembers(AppStageComponent component) {
        component.inject(this);
    }
}
