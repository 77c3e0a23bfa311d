/*
 * Lists attendees from AttendeesProvider, either all of them or those matching the current
 * AttendeeFilter, minus the badge the params exclude. The filter lives in mFilter: it is restored
 * in onCreate, saved in onSaveInstanceState, replaced by the modal AttendeeFilterFragment's result
 * or cleared from the filter panel, and each change reloads through applyFilter. Loads run in a
 * SerialSubscription created for each view, so the newest load replaces any pending one. A tapped
 * attendee either opens its detail screen or, in selection mode, finishes the activity with the
 * badge id.
 */
package com.brivivel.android.app.fragments.guide;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.brivivel.android.app.R;
import com.brivivel.android.app.activities.ModalActivity;
import com.brivivel.android.app.adapters.guide.GuideItemsAdapter;
import com.brivivel.android.app.dagger.components.AppStageComponent;
import com.brivivel.android.app.fragments.base.BaseAppFragment;
import com.brivivel.android.app.fragments.guide.filter.AttendeeFilterFragment;
import com.brivivel.android.app.model.attendee.Attendee;
import com.brivivel.android.app.model.attendee.AttendeeFilter;
import com.brivivel.android.app.model.features.items.SearchableItem;
import com.brivivel.android.app.persistance.BriefcaseHelper;
import com.brivivel.android.app.providers.ReminderHelper;
import com.brivivel.android.app.providers.datasets.AttendeesProvider;
import com.brivivel.android.app.ui.navigation.ContentTypes;
import com.brivivel.android.app.ui.navigation.ParametrizedFragment;
import com.brivivel.android.app.ui.navigation.params.AttendeeFilterParams;
import com.brivivel.android.app.ui.navigation.params.AttendeeFilteredListParams;
import com.brivivel.android.app.ui.navigation.params.BaseFragmentParams;
import com.brivivel.android.app.utils.AppStageInjectable;
import com.brivivel.android.app.utils.Utils;
import com.brivivel.android.app.widget.controller.FilterPanelController;
import com.brivivel.android.app.widget.controller.SessionReminderController;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;
import rx.subscriptions.SerialSubscription;

/**
 * The event's attendees, narrowed by the filter that AttendeeFilterFragment returns; a tap opens
 * an attendee, or in selection mode returns their badge id to the opener.
 */
public class AttendeeFilteredListFragment extends BaseAppFragment
        implements ParametrizedFragment<AttendeeFilteredListParams>, AppStageInjectable {

    /**
     * Intent extra key under which the chosen badge id is returned in selection mode.
     */
    public static final String RESULT_BADGE_ID = "badge_id";
    /**
     * Request code for the filter screen, checked in onActivityResult.
     */
    static final int REQUEST_FILTER = 1;

    @Inject AttendeesProvider attendeesProvider;
    @Inject BriefcaseHelper briefcaseHelper;
    @Inject ReminderHelper reminderHelper;

    private AttendeeFilteredListParams mParams;
    /**
     * Starts empty, which makes load fetch every attendee.
     */
    private AttendeeFilter mFilter = new AttendeeFilter();
    private GuideItemsAdapter mAdapter;
    private FilterPanelController mFilterPanel;
    /**
     * Created in onViewCreated and unsubscribed with the view, so it exists only while a view
     * does.
     */
    private SerialSubscription mLoading;

    public static AttendeeFilteredListFragment newInstance(AttendeeFilteredListParams params) {
        return ParametrizedFragment.withParams(new AttendeeFilteredListFragment(), params);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Params come from the fragment arguments that newInstance set.
        mParams = getParams(this);
        if (savedInstanceState != null) {
            // Saved under the same key that AttendeeFilterFragment uses for its result, so the
            // user's choice comes back after re-creation.
            mFilter = (AttendeeFilter) savedInstanceState.getSerializable(AttendeeFilterFragment.RESULT_FILTER);
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_attendee_list;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        SessionReminderController bookmarkController =
                new SessionReminderController(getContext(), briefcaseHelper, reminderHelper);
        // Released together with the view.
        unsubscribeOnDestroyView(bookmarkController);
        mAdapter = new GuideItemsAdapter(getContext(), bookmarkController, this::onAttendeeClick);
        RecyclerView list = view.findViewById(R.id.list);
        list.setLayoutManager(new LinearLayoutManager(getContext()));
        list.setAdapter(mAdapter);
        // The panel's clear action resets the filter and reloads through applyFilter.
        mFilterPanel = new FilterPanelController(view, () -> applyFilter(mFilter.clear()));
        view.findViewById(R.id.filter_button).setOnClickListener(v -> openFilter());
        mLoading = new SerialSubscription();
        unsubscribeOnDestroyView(mLoading);
        // Runs last, because load and show need the adapter, the panel and mLoading.
        load();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putSerializable(AttendeeFilterFragment.RESULT_FILTER, mFilter);
    }

    @Override
    public String getTitle(Context context) {
        return context.getString(R.string.attendees);
    }

    private void load() {
        // An empty filter takes the plain attendee list instead of a filtered query. Setting a new
        // subscription on the SerialSubscription unsubscribes the previous one, so a slower, older
        // load can't overwrite a newer result.
        mLoading.set((mFilter.isEmpty() ? attendeesProvider.attendees() : attendeesProvider.filter(mFilter))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::show, error -> Utils.userError(getContext(), error,
                        getString(R.string.attendees_not_loaded), "attendees not loaded")));
    }

    private void show(List<Attendee> attendees) {
        // Excluded after delivery: with 5 attendees and an excludedBadgeId equal to one of their
        // ids, 4 are shown. A null excluded id matches nobody, so every attendee is shown.
        List<Attendee> shown = new ArrayList<>();
        for (Attendee attendee : attendees) {
            if (!attendee.badge.id.equals(mParams.excludedBadgeId())) {
                shown.add(attendee);
            }
        }
        mAdapter.show(shown);
        // The panel shows only while a filter is active, together with the count after exclusion.
        mFilterPanel.show(!mFilter.isEmpty(), shown.size());
    }

    private void applyFilter(AttendeeFilter filter) {
        mFilter = filter;
        // Without a view, mLoading and the adapter may not exist either, so the filter is only
        // stored and the next onViewCreated loads with it.
        if (getView() != null) {
            load();
        }
    }

    private void openFilter() {
        // Passes the current filter and the filters the params allow, so the filter screen starts
        // from the user's present choice.
        AttendeeFilterFragment filterFragment = ParametrizedFragment.withParams(new AttendeeFilterFragment(),
                AttendeeFilterParams.create(mFilter, mParams.availableFilters()));
        // Opened as a modal activity for the same app and event; the result returns under
        // REQUEST_FILTER.
        startActivityForResult(ModalActivity.intent(getContext(), getBaseActivity().appId,
                getBaseActivity().eventId, filterFragment), REQUEST_FILTER);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled filter screen leaves the current filter untouched.
        if (requestCode == REQUEST_FILTER && resultCode == Activity.RESULT_OK) {
            applyFilter((AttendeeFilter) data.getSerializableExtra(AttendeeFilterFragment.RESULT_FILTER));
        }
    }

    private void onAttendeeClick(SearchableItem item) {
        // Selection mode returns the badge id to the activity that started this one for a result,
        // such as the conversation list's attendee picker.
        if (mParams.selection()) {
            // The cast is needed because the adapter reports a SearchableItem, while show fills it
            // only with Attendees.
            getActivity().setResult(Activity.RESULT_OK,
                    new Intent().putExtra(RESULT_BADGE_ID, ((Attendee) item).badge.id));
            getActivity().finish();
        } else {
            // Otherwise the attendee opens in GuideItemFragment as a new screen.
            contentSwitcher().switchContent(ContentTypes.FRAGMENT,
                    BaseFragmentParams.create(GuideItemFragment.newInstance(item), true));
        }
    }

    @Override
    public void injectMembers(AppStageComponent component) {
        component.inject(this);
    }
}
