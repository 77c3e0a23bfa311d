/*
 * Shows a home screen of four horizontal event lists (featured, attended, upcoming and past), each
 * fed by its own card adapter, and is driven by EventsPresenter through the EventsPresenter.View
 * callbacks. The presenter is attached in onStart and detached in onStop; between those calls it
 * pushes lists, the loading flag, emptiness, errors and navigation requests into this fragment.
 * Card taps, the refresh gesture and the search button go back to the presenter or to the content
 * switcher. Injected fields must be set through injectMembers before onStart, and the adapters
 * exist only after onViewCreated. The pull-to-refresh gesture depends on appBarOffset, which
 * onOffsetChanged writes and the scroll listeners read.
 */
package com.brivivel.android.app.fragments;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.Snackbar;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.brivivel.android.app.R;
import com.brivivel.android.app.activities.MainActivity;
import com.brivivel.android.app.activities.base.BaseAppActivity;
import com.brivivel.android.app.activities.base.BaseNavigationDrawerActivity;
import com.brivivel.android.app.adapters.events.BaseEventCardAdapter;
import com.brivivel.android.app.adapters.events.FeaturedEventCardAdapter;
import com.brivivel.android.app.adapters.events.SimpleEventCardAdapter;
import com.brivivel.android.app.dagger.annotations.AppId;
import com.brivivel.android.app.dagger.annotations.ForApplication;
import com.brivivel.android.app.dagger.components.AppStageComponent;
import com.brivivel.android.app.data.reductor.meta.AppearanceSettings;
import com.brivivel.android.app.fragments.base.BaseAppFragment;
import com.brivivel.android.app.model.config.Appearance;
import com.brivivel.android.app.model.events.Event;
import com.brivivel.android.app.mvp.events.EventsPresenter;
import com.brivivel.android.app.mvp.notifications.NotificationsPresenter;
import com.brivivel.android.app.ui.navigation.ContentTypes;
import com.brivivel.android.app.ui.navigation.params.EventCardParams;
import com.brivivel.android.app.ui.navigation.params.EventsListParams;
import com.brivivel.android.app.utils.AppMetadataHelper;
import com.brivivel.android.app.utils.AppStageInjectable;
import com.brivivel.android.app.utils.MenuTint;
import com.brivivel.android.app.utils.Utils;
import com.brivivel.android.app.widget.HorizontalEventsGroup;
import com.brivivel.android.app.widget.header.EventContainerHeaderContentImpl;
import com.brivivel.android.app.widget.header.HeaderView;

import java.util.Arrays;
import java.util.List;

public class EventsHomeFragment
        extends BaseAppFragment
        implements AppBarLayout.OnOffsetChangedListener, EventsPresenter.View, AppStageInjectable {

    /**
     * Set by injectMembers; it may call into this fragment only while attached, which is from
     * onStart to onStop.
     */
    EventsPresenter presenter;
    @AppId
    String appId;
    @BindView(R.id.header_view)
    HeaderView headerView;
    @BindView(R.id.collapsing_toolbar)
    CollapsingToolbarLayout collapsingToolbarLayout;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @ForApplication
    SharedPreferences prefs;
    @BindView(R.id.swipe_layout)
    SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Read with getState() each time the fragment starts, so colors picked up on onStart reflect the
     * current value rather than one captured at view creation.
     */
    com.yheriatovych.reductor.Cursor<AppearanceSettings.Colors> colorsCursor;

    AppMetadataHelper appMetadataHelper;

    @BindView(R.id.empty_layout)
    View emptyLayout;
    @BindView(R.id.events_container)
    View eventsContainer;
    @BindView(R.id.featured_events)
    HorizontalEventsGroup featuredEventsGroup;
    @BindView(R.id.your_events)
    HorizontalEventsGroup yourEventsGroup;
    @BindView(R.id.upcoming_events)
    HorizontalEventsGroup upcomingEventsGroup;
    @BindView(R.id.past_events)
    HorizontalEventsGroup pastEventsGroup;
    @BindView(R.id.appbar)
    AppBarLayout appBarLayout;

    NotificationsPresenter notificationsPresenter;

    /**
     * The four adapters stay null until onViewCreated builds them, so setAppColors and the list
     * setters rely on the view having been created first.
     */
    private FeaturedEventCardAdapter featuredAdapter;
    private SimpleEventCardAdapter yourAdapter;
    private SimpleEventCardAdapter upcomingAdapter;
    private SimpleEventCardAdapter pastAdapter;
    /**
     * Last vertical offset reported by the app bar: 0 when fully expanded and negative while
     * collapsing. The scroll listeners read it so a list going idle does not re-enable refresh
     * while the bar is collapsed.
     */
    private int appBarOffset;

    public EventsHomeFragment() {
        // Required empty public constructor
    }

    public static EventsHomeFragment newInstance() {
        return new EventsHomeFragment();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Attached on each start and detached in onStop, so the presenter never holds this view
        // while the fragment is stopped.
        presenter.attachView(this);
        setAppColors(colorsCursor.getState());
        // Captured once per start in a final local, so the anonymous view below tints the icon
        // with the foreground color current at this start.
        final AppearanceSettings.Colors colors = colorsCursor.getState();
        notificationsPresenter.attachView(new NotificationsPresenter.SimpleView() {
            @Override
            public void hasNewNotificationsOrMessages(boolean show) {
                // Rebuilds the drawer icon, with or without the notification marker, and tints it
                // with the captured foreground color.
                toolbar.setNavigationIcon(Utils.getNavigationIconWithNotification(getBaseActivity(), R.drawable.ic_nav_drawer, colors.foreground(), show));
            }
        });
        notificationsPresenter.autoSyncNotifications();
    }

    @Override
    public void onStop() {
        // Both presenters are detached before super.onStop, the reverse of the order in onStart.
        presenter.detachView();
        notificationsPresenter.detachView();
        super.onStop();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The offset listener is registered only while resumed, so appBarOffset keeps its last
        // value during a pause.
        appBarLayout.addOnOffsetChangedListener(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        appBarLayout.removeOnOffsetChangedListener(this);
    }

    @Override
    public boolean hideSystemToolbar() {
        return true;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_events_home;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        setupSwipeToRefresh();
        setupToolbar();

        // The featured adapter also receives the x value of the screen size, which the simple
        // adapters do not get.
        featuredAdapter = new FeaturedEventCardAdapter(getActivity(), Utils.getScreenSize(getActivity()).x);
        yourAdapter = new SimpleEventCardAdapter(getActivity());
        upcomingAdapter = new SimpleEventCardAdapter(getActivity());
        pastAdapter = new SimpleEventCardAdapter(getActivity());

        // The three lists are matched by index: i = 1 pairs yourAdapter with yourEventsGroup and
        // attendedEvents(false). Reordering one list without the others shows a section with the
        // wrong source and the wrong "show all" target.
        List<BaseEventCardAdapter> adapters = Arrays.asList(featuredAdapter, yourAdapter, upcomingAdapter, pastAdapter);
        List<HorizontalEventsGroup> eventLayouts = Arrays.asList(featuredEventsGroup, yourEventsGroup, upcomingEventsGroup, pastEventsGroup);
        List<EventsListParams> eventTypes = Arrays.asList(EventsListParams.featuredEvents(),
                EventsListParams.attendedEvents(false),
                EventsListParams.upcomingEvents(),
                EventsListParams.pastEvents()
        );

        for (int i = 0; i < adapters.size(); i++) {
            final BaseEventCardAdapter eventsAdapter = adapters.get(i);
            HorizontalEventsGroup group = eventLayouts.get(i);
            final EventsListParams params = eventTypes.get(i);
            // Each iteration captures its own params, so each section's "show all" opens the full
            // list for that section only.
            rx.functions.Action0 showAll = () -> contentSwitcher().switchContent(ContentTypes.EVENTS_LIST, params);
            eventsAdapter.setEventCardAction(this::onEventClicked);
            // The same action goes to the adapter and to the group, so both entry points open the
            // same list.
            eventsAdapter.setShowAllAction(showAll);

            group.setAdapter(eventsAdapter);
            group.setShowAllAction(showAll);
            group.setOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                    // Pull-to-refresh is enabled only while the horizontal list is idle (state 0)
                    // and the app bar fully expanded, so a sideways swipe is not taken as a
                    // refresh gesture.
                    swipeRefreshLayout.setEnabled(newState == RecyclerView.SCROLL_STATE_IDLE && appBarOffset == 0);
                }
            });
        }
    }

    /**
     * Card taps are not handled here; the presenter decides, and its answer comes back through
     * openEvent, openEventCardScreen or showAccessAlert.
     */
    final void onEventClicked(Event event) {
        presenter.onEventClicked(event);
    }

    @Override
    public void setAppearance(Appearance appearance, AppearanceSettings.Colors colors) {
        // The header view is bound optionally and can be null in a layout without it; a null
        // appearance also leaves the header unchanged.
        if (headerView != null && appearance != null) {
            EventContainerHeaderContentImpl headerContent = new EventContainerHeaderContentImpl(getContext(), appearance, colors);
            headerView.setContent(headerContent);
        }
    }

    private void setupSwipeToRefresh() {
        // Pulling only notifies the presenter; the spinner is stopped when the presenter calls
        // setReloading(false).
        swipeRefreshLayout.setOnRefreshListener(() -> presenter.onRefreshed());
        swipeRefreshLayout.setColorSchemeResources(
                R.color.appearance_light_blue,
                R.color.appearance_green,
                R.color.appearance_yellow,
                R.color.appearance_red
        );
    }

    private void setupToolbar() {
        // Assumes the host activity is a BaseNavigationDrawerActivity; any other host throws
        // ClassCastException when the navigation icon is tapped.
        toolbar.setNavigationOnClickListener(v -> ((BaseNavigationDrawerActivity) getBaseActivity()).openLeftMenu());
        toolbar.setTitle(appMetadataHelper.getApplicationName());
    }

    @Override
    public void setReloading(boolean loading) {
        swipeRefreshLayout.setRefreshing(loading);
    }

    public void setAppColors(AppearanceSettings.Colors colors) {
        // Only the featured adapter receives colors; the other three adapters are not recolored
        // here.
        featuredAdapter.setColors(colors);

        toolbar.setTitleTextColor(colors.text());
        // The menu icons take the foreground color, and the title takes the text color.
        MenuTint.colorIcons(getActivity(), toolbar.getMenu(), colors.foreground());
        toolbar.setBackgroundColor(colors.background());
    }

    @Override
    public void setFeaturedEvents(List<Event> events) {
        setEventsToList(events, featuredAdapter, featuredEventsGroup);
    }

    @Override
    public void setYourEvents(List<Event> events) {
        setEventsToList(events, yourAdapter, yourEventsGroup);
    }

    @Override
    public void setUpcomingEvents(List<Event> events) {
        setEventsToList(events, upcomingAdapter, upcomingEventsGroup);
    }

    @Override
    public void setPastEvents(List<Event> events) {
        setEventsToList(events, pastAdapter, pastEventsGroup);
    }

    private void setEventsToList(List<Event> events, BaseEventCardAdapter adapter, HorizontalEventsGroup layout) {
        // At most five cards are shown; longer lists get a "show all" entry
        boolean showAll = false;
        // For example, 8 events are cut to the first 5 and showAll becomes true, while exactly 5
        // events stay as they are with showAll false. subList returns a view of the caller's list,
        // not a copy.
        if (events.size() > 5) {
            events = events.subList(0, 5);
            showAll = true;
        }
        adapter.setEvents(events);
        // An empty list hides its whole group; because only lists longer than five are trimmed,
        // trimming never makes a list empty.
        layout.setVisibility(events.isEmpty() ? View.GONE : View.VISIBLE);
        adapter.showAll(showAll);
        layout.showAll(showAll);
    }

    @Override
    public void openEvent(Event event) {
        Intent intent = new Intent(getActivity(), MainActivity.class);
        // The event id is recorded in the injected preferences through Utils.eventOpened before
        // MainActivity starts with the app id and event id as arguments.
        Utils.eventOpened(event.id(), prefs);
        BaseAppActivity.putArgs(intent, appId, event.id());
        startActivity(intent);
    }

    @Override
    public void showAccessAlert() {
        Utils.showAlert(getBaseActivity(), getString(R.string.event_access_denied));
    }

    @Override
    public void openEventCardScreen(Event event) {
        contentSwitcher().switchContent(ContentTypes.EVENT_CARD, EventCardParams.forSimpleEvent(event));
    }

    @Override
    public void showError() {
        Snackbar.make(getView(), R.string.loading_error, Snackbar.LENGTH_SHORT).show();
    }

    @Override
    public void setIsEmpty(boolean empty) {
        // The two views are toggled in opposite directions, so at any time one is visible and the
        // other is gone.
        emptyLayout.setVisibility(empty ? View.VISIBLE : View.GONE);
        eventsContainer.setVisibility(empty ? View.GONE : View.VISIBLE);
    }

    @OnClick(R.id.search)
    void searchClicked() {
        contentSwitcher().switchContent(ContentTypes.EVENTS_LIST, EventsListParams.searchEvents());
    }

    @Override
    public void injectMembers(AppStageComponent appStageComponent) {
        // This must run before onStart, because onStart uses presenter, notificationsPresenter and
        // colorsCursor.
        appStageComponent.inject(this);
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        // For example, an offset of -40 after a partial collapse disables refresh, and returning
        // to 0 enables it again. This happens regardless of whether a horizontal list is currently
        // scrolling.
        appBarOffset = verticalOffset;
        swipeRefreshLayout.setEnabled(verticalOffset == 0);
    }
}
