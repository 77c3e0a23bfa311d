/*
 * Shows the events of the type held in the fragment's parameters as a refreshable, searchable
 * list, and acts as the view that EventsListPresenter drives. The presenter is attached in onStart
 * and detached in onStop. Between those calls, search terms from searchObs go to the presenter,
 * and it calls back through renderEvents, setReloading, showEmptyState and showEmptySearch.
 * onViewCreated builds the adapter, whose click and checkout actions open the event, show its card
 * or ask the presenter to check out. The type returned by getViewType decides the search mode, the
 * item decoration, the sorting and which empty-state views appear.
 */
package com.brivivel.android.app.fragments;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.BindDrawable;
import butterknife.BindView;
import butterknife.OnClick;

import com.brivivel.android.app.R;
import com.brivivel.android.app.activities.MainActivity;
import com.brivivel.android.app.activities.base.BaseAppActivity;
import com.brivivel.android.app.adapters.events.ListEventCardAdapter;
import com.brivivel.android.app.dagger.annotations.AppId;
import com.brivivel.android.app.dagger.annotations.ForApplication;
import com.brivivel.android.app.dagger.components.AppStageComponent;
import com.brivivel.android.app.data.reductor.meta.AppearanceSettings;
import com.brivivel.android.app.fragments.base.AbstractSearchableFragment;
import com.brivivel.android.app.model.events.Event;
import com.brivivel.android.app.mvp.events.EventsListPresenter;
import com.brivivel.android.app.ui.navigation.ContentTypes;
import com.brivivel.android.app.ui.navigation.ParametrizedFragment;
import com.brivivel.android.app.ui.navigation.params.EventCardParams;
import com.brivivel.android.app.ui.navigation.params.EventsListParams;
import com.brivivel.android.app.utils.AppStageInjectable;
import com.brivivel.android.app.utils.DataUtils;
import com.brivivel.android.app.utils.EventsComparator;
import com.brivivel.android.app.utils.Utils;
import com.brivivel.android.app.widget.decorators.BetweenItemsDecoration;
import com.brivivel.android.app.widget.decorators.TwoWayDividerDecoration;
import com.brivivel.android.app.widget.progress.MaterialProgressView;
import com.brivivel.android.app.widget.search.SearchView;

import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

/**
 * Displays a list of events of the type given by the fragment parameters.
 */
public class EventsListFragment extends AbstractSearchableFragment<SearchView>
        implements EventsListPresenter.View,
        ParametrizedFragment<EventsListParams>, AppStageInjectable {

    /**
     * Attended lists with fewer events than this hide search; at exactly 10 events the search menu
     * appears.
     */
    private static final int MIN_EVENTS_FOR_ENABLING_SEARCH = 10;

    @Inject @ForApplication SharedPreferences sharedPreferences;

    @Inject EventsListPresenter presenter;

    @Inject @AppId String appId;

    @BindView(R.id.toolbar) Toolbar toolbar;
    @BindView(R.id.recycler_view) RecyclerView recyclerView;
    @BindView(R.id.empty_text) TextView emptyTextView;
    @BindView(R.id.search_events) View searchEvents;
    @BindView(R.id.search_events_moto) View searchEventsMoto;
    @BindView(R.id.progress_wheel) MaterialProgressView progressView;
    @BindView(R.id.swipe_layout) SwipeRefreshLayout swipeRefreshLayout;
    @BindDrawable(R.drawable.ic_events_empty) Drawable emptyEvents;
    @BindDrawable(R.drawable.ic_search_empty) Drawable emptySearch;

    private ListEventCardAdapter eventsAdapter;

    private rx.subscriptions.SerialSubscription serialSubscription = new rx.subscriptions.SerialSubscription();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // No events are known yet, so an attended list starts with search hidden, a search list
        // starts standalone and any other type uses the menu.
        updateSearchViewType(0);
    }

    /**
     * Search lists always use a standalone search view; only attended lists are limited by count.
     * For example, an attended list of 9 events gets NONE and one of 12 gets MENU.
     */
    private void updateSearchViewType(int count) {
        if (getViewType() == EventsListPresenter.View.Type.SEARCH) {
            setSearchType(SearchType.STANDALONE);
        } else if (getViewType() == EventsListPresenter.View.Type.ATTENDED
                && count < MIN_EVENTS_FOR_ENABLING_SEARCH) {
            setSearchType(SearchType.NONE);
        } else {
            setSearchType(SearchType.MENU);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Attaching first means that search terms arriving through searchObs reach a presenter
        // that already holds this view.
        presenter.attachView(this);

        final rx.Subscription searchSubscription = searchObs.subscribe(o -> {
            presenter.searchBy(o);
        });
        // Setting the SerialSubscription unsubscribes any earlier search subscription, so repeated
        // start cycles keep only one subscription forwarding terms.
        serialSubscription.set(searchSubscription);
    }

    @Override
    public void onStop() {
        // Swapping in an empty subscription unsubscribes the search forwarding before the
        // presenter loses its view, so no term reaches a detached presenter.
        serialSubscription.set(rx.subscriptions.Subscriptions.empty());
        presenter.detachView();
        super.onStop();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_events;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        getBaseActivity().setSupportActionBar(toolbar);
        // The progress wheel stays visible until renderEvents delivers a list.
        progressView.show();

        // The two flags tell the adapter whether this is the attended list and whether it is the
        // search list.
        eventsAdapter = new ListEventCardAdapter(
                getActivity(),
                getViewType() == EventsListPresenter.View.Type.ATTENDED,
                getViewType() == EventsListPresenter.View.Type.SEARCH);
        // Checkout asks for confirmation that names the event's card. It calls the presenter only
        // when a network is available and otherwise shows an alert.
        eventsAdapter.setCheckoutAction(event -> {
            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
            builder.setMessage(getString(R.string.leaving_confirmation_question, event.card().name()));
            builder.setNegativeButton(android.R.string.cancel, null);
            builder.setPositiveButton(R.string.leave, (dialog, which) -> {
                if (!Utils.isNetworkAvailable(getActivity())) {
                    Utils.showAlert(getActivity(), getString(R.string.alert),
                            getString(R.string.no_internet_connection));
                } else {
                    presenter.checkoutEvent(event);
                }
            });
            builder.create().show();
        });
        eventsAdapter.setOnItemClickListener(event -> {
            // checked-in attendees with access open the event itself, others see its card
            if (Utils.nullSafe(() -> event.attendee().checkedIn, Boolean.FALSE) && event.access()) {
                Intent intent = new Intent(getActivity(), MainActivity.class);
                // The opening is recorded in the shared preferences before MainActivity starts
                // with the app id and the event id as its arguments.
                Utils.eventOpened(event.id(), sharedPreferences);
                BaseAppActivity.putArgs(intent, appId, event.id());
                startActivity(intent);
            } else if (!event.access()) {
                Utils.showAlert(getBaseActivity(), getString(R.string.event_access_denied));
            } else {
                contentSwitcher().switchContent(ContentTypes.EVENT_CARD, EventCardParams.forSimpleEvent(event));
            }
        });
        recyclerView.setAdapter(eventsAdapter);

        // Search results are spaced 16 dp apart, converted to pixels; other lists get
        // section-header and item dividers instead.
        if (getViewType() == EventsListPresenter.View.Type.SEARCH) {
            recyclerView.addItemDecoration(new BetweenItemsDecoration(
                    Utils.dipToPixels(getActivity(), 16)));
        } else {
            recyclerView.addItemDecoration(new TwoWayDividerDecoration(getActivity(),
                    R.drawable.divider_guide_section_header,
                    1,
                    R.drawable.divider_guide_list));
        }

        setupSwipeToRefresh(swipeRefreshLayout);
        // On a search list, closing search navigates back. This subscription goes to
        // addSubscription, unlike the search-term subscription, which onStop clears.
        final rx.Subscription searchClosedSubscription = mSearchClosedObservable.subscribe(o -> {
            if (getViewType() == EventsListPresenter.View.Type.SEARCH) {
                getBaseActivity().onBackPressed();
            }
        });
        addSubscription(searchClosedSubscription);
    }

    private void setupSwipeToRefresh(final SwipeRefreshLayout layout) {
        // Pulling down asks the presenter to reload; the spinner is then driven by the presenter
        // through setReloading.
        layout.setOnRefreshListener(() -> { presenter.refresh(); });
        layout.setColorSchemeResources(R.color.appearance_light_blue,
                R.color.appearance_green,
                R.color.appearance_yellow,
                R.color.appearance_red);
    }

    @Override
    protected void setupSearchView(SearchView searchView) {
        super.setupSearchView(searchView);
        searchView.setHint(getString(R.string.search_events));
    }

    @Override
    protected int getSearchViewId() {
        return R.id.search_view;
    }

    /**
     * Only the attended, featured, upcoming and past types have titles; any other type, including
     * search, gets an empty string.
     */
    @Override
    public String getTitle(Context context) {
        final String title;
        switch (getViewType()) {
            case ATTENDED:
                title = context.getString(R.string.your_events);
                break;
            case FEATURED:
                title = context.getString(R.string.featured_events);
                break;
            case UPCOMING:
                title = context.getString(R.string.upcoming);
                break;
            case PAST:
                title = context.getString(R.string.past_events);
                break;
            default:
                title = "";
                break;
        }
        return title;
    }

    // ============================================================================================
    // List events presenter impl.
    // ============================================================================================

    @Override
    public void injectMembers(AppStageComponent component) {
        // Dagger fills the injected fields here, and this has to happen before onStart attaches
        // the presenter.
        component.inject(this);
    }

    @Override
    public void setReloading(boolean loading) {
        swipeRefreshLayout.setRefreshing(loading);
    }

    @Override
    public void showEmptySearch(boolean show, String term) {
        // Both search prompts are hidden whatever show is. The refresh layout and the empty text
        // take opposite visibility, and the text names the term that found nothing.
        searchEvents.setVisibility(View.GONE);
        searchEventsMoto.setVisibility(View.GONE);
        swipeRefreshLayout.setVisibility(show ? View.GONE : View.VISIBLE);
        emptyTextView.setCompoundDrawablesWithIntrinsicBounds(null, emptySearch, null, null);
        emptyTextView.setVisibility(show ? View.VISIBLE : View.GONE);
        emptyTextView.setText(getString(R.string.no_results_found_for_s, term));
    }

    @Override
    public void showEmptyState(boolean show) {
        // The list and the empty text always take opposite visibility, and the empty text uses the
        // events icon rather than the search icon.
        swipeRefreshLayout.setVisibility(show ? View.GONE : View.VISIBLE);
        if (getViewType() == EventsListPresenter.View.Type.SEARCH) {
        }
        emptyTextView.setCompoundDrawablesWithIntrinsicBounds(null, emptyEvents, null, null);
        emptyTextView.setVisibility(show ? View.VISIBLE : View.GONE);
        emptyTextView.setText(R.string.no_events);

        // Only an empty attended list shows the prompts to go and search for events; other types
        // always keep them hidden.
        if (getViewType() == EventsListPresenter.View.Type.ATTENDED) {
            searchEvents.setVisibility(show ? View.VISIBLE : View.GONE);
            searchEventsMoto.setVisibility(show ? View.VISIBLE : View.GONE);
        } else {
            searchEvents.setVisibility(View.GONE);
            searchEventsMoto.setVisibility(View.GONE);
        }
    }

    @OnClick(R.id.search_events)
    public void searchEvents() {
        // Opens a new events list in search mode through the content switcher.
        contentSwitcher().switchContent(ContentTypes.EVENTS_LIST, EventsListParams.searchEvents());
    }

    @Override
    public void renderEvents(List<Event> events) {
        // Hiding the wheel ends the loading state shown since onViewCreated, and the search mode
        // is then recomputed from the new event count.
        progressView.hide();
        updateSearchViewType(events.size());
        // DataUtils.sort groups attended events into sorted data, while other lists are sorted in
        // place by date relative to today.
        if (getViewType() == EventsListPresenter.View.Type.ATTENDED) {
            DataUtils.SortedData<Event> data = DataUtils.sort(getActivity(), events);
            eventsAdapter.setItems(data);
        } else {
            Collections.sort(events, EventsComparator.forDate(org.threeten.bp.LocalDate.now()));
            eventsAdapter.setItems(events);
        }
    }

    @Override
    public EventsListPresenter.View.Type getViewType() {
        // Read again from the fragment's EventsListParams on every call.
        return getParams(this).type();
    }

    @Override
    public void setAppColors(AppearanceSettings.Colors colors) {
        // Recolours the toolbar with the appearance colours and sets its title again, which
        // getTitle derives from the view type alone.
        final Drawable navigationIcon = Utils.getNavigationDrawerIcon(getContext(), colors.foreground(), false);
        toolbar.setNavigationIcon(navigationIcon);
        toolbar.setBackgroundColor(colors.background());
        toolbar.setTitleTextColor(colors.text());
        toolbar.setTitle(getTitle(getContext()));
    }
}
