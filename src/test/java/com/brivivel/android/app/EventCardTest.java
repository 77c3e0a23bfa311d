/*
 * Opens event cards of the "expo" container app through MainActivity and checks what they show
 * against the Backend rule's server data. A system property set once for the class selects the app
 * id, and it is cleared afterwards. openCard lays out the upcoming-events list, taps an item,
 * builds the card screen from the recorded intent and lays out its content, so rows are bound
 * before any check. section reaches a feature's nested list through its row on the card. Some
 * tests rebind a view holder or header with a card parsed by Gson from inline JSON. storedEvent
 * reads an event back from the server to confirm a check-in.
 */
package com.brivivel.android.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Looper;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.brivivel.android.app.activities.AccessCodeActivity;
import com.brivivel.android.app.activities.MainActivity;
import com.brivivel.android.app.activities.ModalActivity;
import com.brivivel.android.app.adapters.sections.AbstractItemViewHolder;
import com.brivivel.android.app.data.reductor.meta.AppearanceSettings;
import com.brivivel.android.app.fragments.event.EventFeatureBottomSheet;
import com.brivivel.android.app.model.events.Event;
import com.brivivel.android.app.model.events.EventCard;
import com.brivivel.android.app.providers.retroapi.RpcApi;
import com.brivivel.android.app.widget.FloatLabelEditText;
import com.brivivel.android.app.widget.header.EventCardHeaderContentImpl;
import com.brivivel.android.app.widget.header.HeaderView;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.gson.Gson;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/**
 * The card of an event of the container app "expo": its sections, "see all", the map, buying
 * tickets and joining.
 */
@RunWith(RobolectricTestRunner.class)
public class EventCardTest {

    @ClassRule
    public static final Backend BACKEND = new Backend();

    @BeforeClass
    public static void serveContainerApp() {
        // Set once before any test in the class starts an activity, so every card comes from the
        // "expo" app.
        System.setProperty(BaseBrivivelApplication.APP_ID_PROPERTY, "expo");
    }

    @AfterClass
    public static void serveDefaultApp() {
        // Cleared so later test classes run against the default app again.
        System.clearProperty(BaseBrivivelApplication.APP_ID_PROPERTY);
    }

    /**
     * Starts the events home, taps the upcoming event at the position and opens its card.
     */
    private static ModalActivity openCard(int position) throws InterruptedException {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The home's upcoming section exists only after the server has answered.
        Backend.waitFor(() -> main.findViewById(R.id.upcoming_events) != null);
        RecyclerView upcoming = main.findViewById(R.id.upcoming_events).findViewById(R.id.group_events);
        Backend.waitFor(() -> upcoming.getAdapter().getItemCount() > 0);
        // measure(0, 0) is UNSPECIFIED on both axes. The large layout box then lets enough items
        // be laid out that findViewHolderForAdapterPosition, which returns null for items not laid
        // out, finds the tapped one.
        upcoming.measure(0, 0);
        upcoming.layout(0, 0, 5000, 1920);
        upcoming.findViewHolderForAdapterPosition(position).itemView.performClick();
        ModalActivity card = Robolectric.buildActivity(ModalActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        RecyclerView content = card.findViewById(R.id.recycler_view);
        Backend.waitFor(() -> content.getAdapter().getItemCount() > 0);
        content.measure(0, 0);
        // A 5000-pixel height gives every section of the card a child view, so rows can be read by
        // index.
        content.layout(0, 0, 1080, 5000);
        return card;
    }

    /**
     * The rows (section title, then items) of the featured feature at the card's position.
     */
    private static RecyclerView section(ModalActivity card, int position) {
        RecyclerView content = card.findViewById(R.id.recycler_view);
        // position indexes laid-out children, so it equals the adapter position only while the
        // list starts at its first item, as after openCard.
        return content.getChildAt(position).findViewById(R.id.recycler_view);
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void cardOpensFromTheEventsHomeWithItsSections() throws InterruptedException {
        ModalActivity card = openCard(1);

        RecyclerView content = card.findViewById(R.id.recycler_view);
        // Child 0 is the event's info row, with the name and address.
        assertEquals("Dev Days", text(content.getChildAt(0), R.id.text_event_name));
        assertEquals("Campusallee 5, Berlin", text(content.getChildAt(0), R.id.text_location_address));
        // by priority: speakers (three of four shown), sponsors, exhibitors
        assertEquals(4, content.getAdapter().getItemCount());
        assertEquals("Speakers", text(section(card, 1).getChildAt(0), R.id.section_title));
        // 4 rows: the title row plus the three speakers shown.
        assertEquals(4, section(card, 1).getAdapter().getItemCount());
        // Child 1 is the first speaker, right after the title row.
        assertEquals("Alice Martin", text(section(card, 1).getChildAt(1), R.id.item_title));
        assertEquals("Sponsors", text(section(card, 2).getChildAt(0), R.id.section_title));
        assertEquals("Exhibitors", text(section(card, 3).getChildAt(0), R.id.section_title));

        card.findViewById(R.id.button_buy_tickets).performClick();
        // Runs posted main-looper work, so the browser intent has been started before it is read.
        Backend.idle();
        Intent browser = shadowOf(card).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("https://tickets.example.com/devdays", browser.getDataString());
    }

    @Test
    public void joiningSignsInFirstThenTakesOnlyTheEventsCode() throws InterruptedException {
        ModalActivity card = openCard(3);
        // Not signed in yet, so joining first starts the sign-in screen.
        card.findViewById(R.id.button_check_in).performClick();

        Intent signInIntent = shadowOf(card).getNextStartedActivity();
        assertEquals(AccessCodeActivity.class.getName(), signInIntent.getComponent().getClassName());
        ModalActivity signIn = Robolectric.buildActivity(AccessCodeActivity.class, signInIntent).setup().get();
        ((EditText) signIn.findViewById(R.id.email)).setText("anna@example.com");
        ((EditText) signIn.findViewById(R.id.password)).setText("anna-pass");
        signIn.findViewById(R.id.button_sign_in).performClick();
        Backend.waitFor(signIn::isFinishing);
        // The sign-in result is handed back by hand with no data; the card then moves on to the
        // code screen.
        shadowOf(card).receiveResult(signInIntent, shadowOf(signIn).getResultCode(), null);

        Intent codeIntent = shadowOf(card).getNextStartedActivity();
        ModalActivity code = Robolectric.buildActivity(ModalActivity.class, codeIntent).setup().get();
        FloatLabelEditText codeText = code.findViewById(R.id.event_code_text);
        codeText.setText("WRONG");
        code.findViewById(R.id.event_action).performClick();
        // A wrong code shows a toast and keeps the code screen open.
        Backend.waitFor(() -> "Wrong event code".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(code.isFinishing());
        // Boolean.TRUE.equals counts a null checkedIn as not checked in.
        assertFalse(Boolean.TRUE.equals(storedEvent("designweek").attendee().checkedIn));

        // Idles so the second tap on the action button is not dropped.
        Backend.idle();
        codeText.setText("DESIGN-2030");
        code.findViewById(R.id.event_action).performClick();
        Backend.waitFor(code::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(code).getResultCode());
        // The server now records the attendee as checked in.
        assertTrue(storedEvent("designweek").attendee().checkedIn);

        shadowOf(card).receiveResult(codeIntent, Activity.RESULT_OK, null);
        Intent event = shadowOf(card).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), event.getComponent().getClassName());
        // The joined event opens in MainActivity, chosen by the "event_id" extra.
        assertEquals("designweek", event.getStringExtra("event_id"));
    }

    @Test
    public void seeAllListsTheFeatureInOneSheetReusedWhileShown() throws InterruptedException {
        ModalActivity card = openCard(1);
        FragmentManager fragments = card.getSupportFragmentManager();

        // The sponsors button is taken from the card before the sheet opens over it.
        View sponsorsSeeAll = section(card, 2).getChildAt(0).findViewById(R.id.section_see_all);
        section(card, 1).getChildAt(0).findViewById(R.id.section_see_all).performClick();
        Backend.idle();
        EventFeatureBottomSheet sheet = (EventFeatureBottomSheet) fragments.findFragmentByTag("EventFeatureBottomSheet");
        RecyclerView items = sheet.getDialog().findViewById(R.id.recycler_view);
        // The sheet lists 5 items for the speakers feature.
        assertEquals(5, items.getAdapter().getItemCount());

        // A second "see all" while the sheet is still shown.
        sponsorsSeeAll.performClick();
        Backend.idle();
        assertSame(sheet, fragments.findFragmentByTag("EventFeatureBottomSheet"));
        assertEquals(1, fragments.getFragments().stream().filter(f -> f instanceof EventFeatureBottomSheet).count());
        // The same single sheet stays, and its list still holds the speakers' 5 items, so the
        // second tap neither adds a sheet nor changes this list.
        assertEquals(5, items.getAdapter().getItemCount());
    }

    @Test
    public void mapIsCentredOnTheEventWithOneMarker() throws InterruptedException {
        ModalActivity card = openCard(1);
        MapView mapView = ((RecyclerView) card.findViewById(R.id.recycler_view)).getChildAt(0).findViewById(R.id.map_view);

        GoogleMap[] map = new GoogleMap[1];
        // map[0] is read right afterwards, so the test relies on the callback having run inside
        // getMapAsync.
        mapView.getMapAsync(ready -> map[0] = ready);
        // The tolerance of 1e-9 demands the event's coordinates almost exactly.
        assertEquals(52.5125, map[0].getCameraPosition().target.latitude, 1e-9);
        assertEquals(13.3269, map[0].getCameraPosition().target.longitude, 1e-9);
        assertEquals(1, map[0].getMarkers().size());
    }

    @Test
    public void infoShowsAVenueWithoutMapAndShowMoreAgainOnARebind() throws InterruptedException {
        ModalActivity card = openCard(4);
        RecyclerView content = card.findViewById(R.id.recycler_view);
        View info = content.getChildAt(0);
        assertEquals("Food Fest", text(info, R.id.text_event_name));
        // The location block is shown even though this venue has no map.
        assertEquals(View.VISIBLE, info.findViewById(R.id.location_layout).getVisibility());
        assertEquals("Market Square", text(info, R.id.text_location_venue));

        @SuppressWarnings("unchecked")
        AbstractItemViewHolder<EventCard> holder = (AbstractItemViewHolder<EventCard>) content.getChildViewHolder(info);
        // new char[40] gives 40 NUL characters, each replaced by a line ending in the JSON escape
        // \n, so "about" holds 40 lines, enough to collapse behind "show more".
        EventCard longer = new Gson().fromJson("{\"name\": \"Food Fest\", \"venue\": \"Market Square\", \"about\": \""
                + new String(new char[40]).replace("\0", "A line about the fest\\n") + "\"}", EventCard.class);
        // Binds the long card straight through the holder, outside the adapter.
        holder.onBindData(longer);
        View showMore = info.findViewById(R.id.expandable_layout_show_more);
        assertEquals(View.VISIBLE, showMore.getVisibility());
        info.findViewById(R.id.description_container).performClick();
        // Advances the main-looper clock by one second, so the expand animation ends and "show
        // more" has faded to alpha 0.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(0f, showMore.getAlpha(), 0f);

        // Rebinding the same card must undo the expanded state left by the click.
        holder.onBindData(longer);
        assertEquals(View.VISIBLE, showMore.getVisibility());
        assertEquals(1f, showMore.getAlpha(), 0f);
        // The rebind restores "show more" as visible, fully opaque and at wrap_content height.
        assertEquals(ViewGroup.LayoutParams.WRAP_CONTENT, showMore.getLayoutParams().height);
    }

    @Test
    public void headerTakesTheTextsOfAnIconCardWithoutIcon() throws InterruptedException {
        ModalActivity card = openCard(1);
        HeaderView header = card.findViewById(R.id.header);
        assertEquals("Dev Days", text(header, R.id.headline));

        // The "icon_icon" header with no icon field makes an icon card without an icon.
        EventCard iconCard = new Gson().fromJson("{\"name\": \"Food Fest\", \"startDate\": \"2030-06-15\", "
                + "\"endDate\": \"2030-06-16\", \"venue\": \"Market Square\", \"header\": \"icon_icon\"}", EventCard.class);
        // The header content is replaced in place, with white and black as its colors.
        header.setContent(new EventCardHeaderContentImpl(card, iconCard, AppearanceSettings.Colors.create(Color.WHITE, Color.BLACK)));
        assertEquals("Food Fest", text(header, R.id.headline));
        assertEquals("Market Square", text(header, R.id.location));
    }

    private static Event storedEvent(String eventId) {
        // Asks the server for the event's card within the "expo" app and blocks until it answers.
        return new RpcApi(System.getProperty(BaseBrivivelApplication.SERVER_URL_PROPERTY), new Gson())
                .<Event>call("events.card", RpcApi.params("appId", "expo", "eventId", eventId), Event.class)
                .toBlocking().first();
    }
}
