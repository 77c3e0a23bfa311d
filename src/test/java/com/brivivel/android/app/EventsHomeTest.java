/*
 * Drives MainActivity's events home under Robolectric against the class-wide Backend, with the app
 * id property set to "expo" before any test and cleared after all of them. startHome builds the
 * activity and returns once the upcoming group has items. openList switches the content frame to
 * an events list and returns once its view exists. event builds Event models from JSON through
 * Gson. The tests check group sizes and "show all", when a list offers search, how the presenter
 * routes a tapped event to its view, and that leaving an attended event needs a confirmed dialog
 * before it drops out of the backend's "events.list" result.
 */
package com.brivivel.android.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.brivivel.android.app.activities.MainActivity;
import com.brivivel.android.app.fragments.EventsListFragment;
import com.brivivel.android.app.fragments.base.AbstractSearchableFragment.SearchType;
import com.brivivel.android.app.model.events.Event;
import com.brivivel.android.app.model.events.EventGroups;
import com.brivivel.android.app.mvp.events.EventsListPresenter;
import com.brivivel.android.app.mvp.events.EventsPresenter;
import com.brivivel.android.app.mvp.events.EventsPresenterImpl;
import com.brivivel.android.app.providers.datasets.EventsReactiveDataset;
import com.brivivel.android.app.providers.retroapi.RpcApi;
import com.brivivel.android.app.ui.navigation.ContentTypes;
import com.brivivel.android.app.ui.navigation.params.EventsListParams;
import com.google.gson.Gson;
import com.yheriatovych.reductor.Store;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

/**
 * The events home of a container app ("expo" in the sample) and its event lists.
 */
@RunWith(RobolectricTestRunner.class)
public class EventsHomeTest {

    /**
     * Shared by every test in the class; the tests wait on its state through the static
     * Backend.waitFor.
     */
    @ClassRule
    public static final Backend BACKEND = new Backend();

    /**
     * Runs once before any test, so every activity built here starts as the "expo" app.
     */
    @BeforeClass
    public static void serveContainerApp() {
        System.setProperty(BaseBrivivelApplication.APP_ID_PROPERTY, "expo");
    }

    /**
     * Removes the property after the class so later test classes get the default app id.
     */
    @AfterClass
    public static void serveDefaultApp() {
        System.clearProperty(BaseBrivivelApplication.APP_ID_PROPERTY);
    }

    /**
     * Finds a group container by id and returns its inner events RecyclerView; callers treat its
     * adapter's item count as the number of rows the group shows.
     */
    private static RecyclerView group(MainActivity main, int groupId) {
        return main.findViewById(groupId).findViewById(R.id.group_events);
    }

    private static MainActivity startHome() throws InterruptedException {
        // setup() takes the activity through create, start and resume. The wait then holds until
        // the upcoming group exists and has at least one item, so callers see loaded data and not
        // an empty list. The null check comes first so group() never dereferences a missing view.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Backend.waitFor(() -> main.findViewById(R.id.upcoming_events) != null
                && group(main, R.id.upcoming_events).getAdapter().getItemCount() > 0);
        return main;
    }

    /**
     * Waits for both the fragment type and its view, since callers read views from the fragment
     * straight away.
     */
    private static EventsListFragment openList(MainActivity main, EventsListParams params) throws InterruptedException {
        main.switchContent(ContentTypes.EVENTS_LIST, params);
        Backend.waitFor(() -> main.getSupportFragmentManager().findFragmentById(R.id.content_frame) instanceof EventsListFragment
                && ((EventsListFragment) main.getSupportFragmentManager().findFragmentById(R.id.content_frame)).getView() != null);
        return (EventsListFragment) main.getSupportFragmentManager().findFragmentById(R.id.content_frame);
    }

    /**
     * Builds the JSON by string concatenation, so id must contain no quote or backslash. A null
     * checkedIn gives a null attendee, meaning not attending; true or false gives an attendee with
     * that checkedIn flag. The id is reused as the card name.
     */
    private static Event event(String id, boolean access, Boolean checkedIn) {
        return new Gson().fromJson("{\"id\": \"" + id + "\", \"access\": " + access + ", \"attendee\": "
                + (checkedIn == null ? "null" : "{\"checkedIn\": " + checkedIn + "}")
                + ", \"card\": {\"name\": \"" + id + "\", \"startDate\": \"2030-01-01\", \"endDate\": \"2030-01-02\"}}", Event.class);
    }

    @Test
    public void homeShowsTheGroupsAndShowAllOpensTheWholeList() throws InterruptedException {
        MainActivity main = startHome();

        assertEquals(2, group(main, R.id.featured_events).getAdapter().getItemCount());
        assertEquals(2, group(main, R.id.past_events).getAdapter().getItemCount());
        // seven upcoming events: five cards and "show all"
        assertEquals(6, group(main, R.id.upcoming_events).getAdapter().getItemCount());
        // Show all appears only on a group with more events than it shows: upcoming has seven
        // events, past has two.
        assertEquals(View.VISIBLE, main.findViewById(R.id.upcoming_events).findViewById(R.id.group_show_all).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.past_events).findViewById(R.id.group_show_all).getVisibility());

        // The click switches the content to the full list. The first wait only checks the fragment
        // type, so the item-count wait after it is what lets all seven events load.
        main.findViewById(R.id.upcoming_events).findViewById(R.id.group_show_all).performClick();
        Backend.waitFor(() -> main.getSupportFragmentManager().findFragmentById(R.id.content_frame) instanceof EventsListFragment);
        EventsListFragment list = (EventsListFragment) main.getSupportFragmentManager().findFragmentById(R.id.content_frame);
        assertEquals(EventsListPresenter.View.Type.UPCOMING, list.getViewType());
        RecyclerView events = list.getView().findViewById(R.id.recycler_view);
        Backend.waitFor(() -> events.getAdapter().getItemCount() == 7);
    }

    @Test
    public void searchIsOfferedInTheAttendedListFromTenEvents() throws InterruptedException {
        // Whether search is offered depends on the rendered count: nine events give no search, ten
        // give the menu search. Each render gets a new copy of the list, so the later add never
        // changes a list the fragment already holds.
        MainActivity main = startHome();
        EventsListFragment attended = openList(main, EventsListParams.attendedEvents(false));
        List<Event> events = new ArrayList<>();
        for (int i = 0; i < 9; i++) {
            events.add(event("e" + i, true, true));
        }
        attended.renderEvents(new ArrayList<>(events));
        assertEquals(SearchType.NONE, attended.getSearchType());
        events.add(event("e9", true, true));
        attended.renderEvents(new ArrayList<>(events));
        assertEquals(SearchType.MENU, attended.getSearchType());

        // After back leaves the attended list, the search list is opened and offers the standalone
        // search type.
        main.onBackPressed();
        assertEquals(SearchType.STANDALONE, openList(main, EventsListParams.searchEvents()).getSearchType());
    }

    @Test
    public void tappingOpensRefusesOrShowsTheCard() {
        // Builds the presenter directly, outside any activity, against the backend URL from the
        // system property. The store's reducer returns the state unchanged, so the appearance
        // settings stay at their initial state.
        RpcApi rpcApi = new RpcApi(System.getProperty(BaseBrivivelApplication.SERVER_URL_PROPERTY), new Gson());
        EventsPresenterImpl presenter = new EventsPresenterImpl(new EventsReactiveDataset(rpcApi, "expo"),
                Store.create((state, action) -> state, new com.brivivel.android.app.data.reductor.meta.AppearanceSettings.State(null)));
        List<String> calls = new ArrayList<>();
        // A dynamic proxy acts as the view. A call whose first argument is an Event is logged as
        // method name and event id, showAccessAlert is logged by name, and any other call is
        // ignored and returns null.
        presenter.attachView((EventsPresenter.View) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class[]{EventsPresenter.View.class}, (proxy, method, args) -> {
                    // args is null for methods with no parameters, so it is checked before
                    // indexing.
                    if (args != null && args[0] instanceof Event) {
                        calls.add(method.getName() + " " + ((Event) args[0]).id());
                    } else if (method.getName().equals("showAccessAlert")) {
                        calls.add(method.getName());
                    }
                    return null;
                }));

        // Four taps cover the routing: access with a checked-in attendee opens the event; no
        // access shows the alert; an attendee not checked in, or no attendee at all, opens the
        // card screen.
        presenter.onEventClicked(event("checkedIn", true, true));
        presenter.onEventClicked(event("denied", false, true));
        presenter.onEventClicked(event("notCheckedIn", true, false));
        presenter.onEventClicked(event("notAttending", true, null));

        assertEquals("[openEvent checkedIn, showAccessAlert, openEventCardScreen notCheckedIn, openEventCardScreen notAttending]",
                calls.toString());
    }

    @Test
    public void leavingAnEventNeedsConfirmation() throws InterruptedException {
        MainActivity main = startHome();
        EventsListFragment attended = openList(main, EventsListParams.attendedEvents(false));
        // Five rows: the "Upcoming" header, the summit, Design Week, the "Past events" header and
        // Expo 2020, so Design Week is child 2.
        RecyclerView events = attended.getView().findViewById(R.id.recycler_view);
        // "Upcoming" with the summit and Design Week, "Past events" with Expo 2020
        Backend.waitFor(() -> events.getAdapter().getItemCount() == 5);
        // RecyclerView creates its child views only on layout, so it is measured and laid out
        // before getChildAt is called.
        events.measure(0, 0);
        events.layout(0, 0, 1080, 1920);
        events.getChildAt(2).findViewById(R.id.event_card_checkout).performClick();

        // The checkout click opens a confirmation and leaves nothing yet: the backend still lists
        // designweek as attended.
        AlertDialog confirmation = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(confirmation.isShowing());
        assertTrue(attendedIds().contains("designweek"));

        // Confirming leaves the event; the list drops from five rows to four and the backend no
        // longer lists it.
        confirmation.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Backend.waitFor(() -> events.getAdapter().getItemCount() == 4);
        assertFalse(attendedIds().contains("designweek"));
    }

    /**
     * Asks the backend for the "expo" groups over RPC and blocks on the first emission, so the
     * check reads server state and not the UI.
     */
    private static List<String> attendedIds() {
        RpcApi rpcApi = new RpcApi(System.getProperty(BaseBrivivelApplication.SERVER_URL_PROPERTY), new Gson());
        EventGroups groups = rpcApi.<EventGroups>call("events.list", RpcApi.params("appId", "expo"), EventGroups.class)
                .toBlocking().first();
        List<String> ids = new ArrayList<>();
        for (Event event : groups.attended) {
            ids.add(event.id());
        }
        return ids;
    }
}
