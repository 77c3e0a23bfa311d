/*
 * Drives the guide's feature screens under Robolectric against the class-wide Backend. openFeature
 * goes back to the start fragment, clicks the tile with a matching name and returns the feature's
 * item list once it has items. search sets the SearchView query and idles the main looper.
 * openItem combines the two to open one item's detail screen. Tests compare item titles read from
 * GuideItemsAdapter and count the analytics events the activity's helper records. They restart the
 * guide by finishing it, resetting the app's graphs and clearing the event's preferences, so any
 * state that survives must come from the backend.
 */
package com.brivivel.android.app;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.design.widget.BottomNavigationView;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import com.brivivel.android.app.activities.GuideActivity;
import com.brivivel.android.app.adapters.guide.GuideItemsAdapter;
import com.brivivel.android.app.fragments.bookmarks.FavoritesNotesPagerFragment;
import com.brivivel.android.app.fragments.guide.GuideItemFragment;
import com.brivivel.android.app.model.features.items.SearchableItem;
import com.brivivel.android.app.widget.search.SearchView;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/**
 * The guide's features: a feature opened from the home narrows to a query, directly or through
 * the group name, and reports held queries; items are bookmarked, rated and noted, kept on the
 * backend and shown again after a restart, and listed in the favourites tab.
 */
@RunWith(RobolectricTestRunner.class)
public class GuideFeaturesTest {

    @ClassRule
    public static final Backend BACKEND = new Backend();

    @Test
    public void featureOpensFromTheHomeAndNarrowsToTheQuery() throws InterruptedException {
        GuideActivity guide = StartTest.startGuide();
        RecyclerView list = openFeature(guide, "Exhibitors");
        // The Exhibitors feature holds three items before any query.
        assertEquals(3, list.getAdapter().getItemCount());

        search(guide, "blue");

        assertEquals(titles("Blue Byte Labs"), titles(list));
    }

    @Test
    public void queryMatchesThroughTheGroupName() throws InterruptedException {
        GuideActivity guide = StartTest.startGuide();
        RecyclerView list = openFeature(guide, "Exhibitors");

        // Queries that match only a group's name keep that group's items: each of the two group
        // queries leaves exactly one item.
        search(guide, "hardw");
        assertEquals(titles("Acme Robotics"), titles(list));
        search(guide, "uncategorized");
        assertEquals(titles("Cloud Nine Coffee"), titles(list));
        // A query that matches nothing empties the adapter.
        search(guide, "no such thing");
        assertEquals(0, list.getAdapter().getItemCount());
    }

    @Test
    public void onlyNonEmptyQueriesHeldTwoSecondsAreReported() throws InterruptedException {
        GuideActivity guide = StartTest.startGuide();
        openFeature(guide, "Venue");

        // Only a held query is reported. "ho" is replaced at once by "hotel", which the wait sees
        // as the single event. The empty query is then held for 2500 ms, and idling the looper
        // runs any callbacks now due, yet it adds nothing.
        search(guide, "ho");
        search(guide, "hotel");
        Backend.waitFor(() -> guide.getKeenHelper().getEvents().size() == 1);
        search(guide, "");
        Thread.sleep(2500);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, guide.getKeenHelper().getEvents().size());
        // The event carries the query and the feature id; the Venue feature reports as "places".
        assertEquals("hotel", guide.getKeenHelper().getEvents().get(0).get("query"));
        assertEquals("places", guide.getKeenHelper().getEvents().get(0).get("feature_id"));
    }

    @Test
    public void ratingAndNoteAreShownAgainAfterARestart() throws InterruptedException {
        GuideActivity guide = StartTest.startGuide();
        openItem(guide, "Exhibitors", "Acme Robotics");
        RatingBar ratingBar = guide.findViewById(R.id.rating_bar);
        // The listener is called directly with fromUser true, the path a user's change on the bar
        // takes.
        ratingBar.getOnRatingBarChangeListener().onRatingChanged(ratingBar, 4f, true);
        ((TextView) guide.findViewById(R.id.note_text)).setText("Ask about the roadmap");
        guide.findViewById(R.id.save_note).performClick();
        // Gives the save time to reach the backend before restart discards the local state.
        Thread.sleep(500);

        GuideActivity restarted = restart(guide);
        // Opening the notes page and waiting for its one note ensures the restarted guide has
        // loaded the saved data before the item is opened.
        openTab(restarted, R.id.menu_fav_note);
        RecyclerView notes = page(restarted, 1);
        Backend.waitFor(() -> notes.getAdapter().getItemCount() == 1);
        openItem(restarted, "Exhibitors", "Acme Robotics");

        // The delta is zero, so the rating must come back as exactly 4.
        assertEquals(4f, ((RatingBar) restarted.findViewById(R.id.rating_bar)).getRating(), 0f);
        assertEquals("Ask about the roadmap", ((TextView) restarted.findViewById(R.id.note_text)).getText().toString());
    }

    @Test
    public void favouritesTabListsTheBookmarkedItems() throws InterruptedException {
        GuideActivity guide = StartTest.startGuide();
        RecyclerView list = openFeature(guide, "Attendees");
        // Lays out the list so its rows exist, bookmarks the second row, then bookmarks the row
        // whose name matches.
        layout(list);
        list.getChildAt(1).findViewById(R.id.bookmarks_button).performClick();
        for (int i = 0; i < list.getChildCount(); i++) {
            // an account attending the event
            if (((TextView) list.getChildAt(i).findViewById(R.id.name)).getText().toString().equals("Ben Okafor")) {
                list.getChildAt(i).findViewById(R.id.bookmarks_button).performClick();
            }
        }
        // The third bookmark comes from an item's detail screen through its floating button.
        openItem(guide, "Venue", "Grand Hotel");
        guide.findViewById(R.id.bookmark_fab).performClick();

        openTab(guide, R.id.menu_fav_note);
        RecyclerView favorites = page(guide, 0);
        // The favourites page is index 0 of the pager. The expected order puts the venue item
        // before the two attendees.
        Backend.waitFor(() -> favorites.getAdapter().getItemCount() == 3);

        assertEquals(titles("Grand Hotel", "Bob Chen", "Ben Okafor"), titles(favorites));
    }

    /**
     * Going back to the start fragment first lets this helper run from any screen. Every tile
     * whose name equals name is clicked; if none matches, nothing is clicked. It returns only once
     * the list has items, so a feature with no items cannot be opened with it.
     */
    static RecyclerView openFeature(GuideActivity guide, String name) throws InterruptedException {
        guide.switchToStartFragment();
        Backend.waitFor(() -> guide.findViewById(R.id.features) != null
                && ((RecyclerView) guide.findViewById(R.id.features)).getAdapter().getItemCount() > 0);
        RecyclerView features = guide.findViewById(R.id.features);
        // Tiles exist as children only after layout.
        layout(features);
        for (int i = 0; i < features.getChildCount(); i++) {
            View tile = features.getChildAt(i);
            if (((TextView) tile.findViewById(R.id.feature_name)).getText().toString().equals(name)) {
                tile.performClick();
            }
        }
        Backend.waitFor(() -> guide.findViewById(R.id.list) != null
                && ((RecyclerView) guide.findViewById(R.id.list)).getAdapter().getItemCount() > 0);
        return guide.findViewById(R.id.list);
    }

    /**
     * Narrows the list to the title and clicks the first row, so that item must come first among
     * the matches. It returns once the detail fragment shows its rating bar.
     */
    private static void openItem(GuideActivity guide, String feature, String title) throws InterruptedException {
        RecyclerView list = openFeature(guide, feature);
        search(guide, title);
        layout(list);
        list.getChildAt(0).performClick();
        Backend.waitFor(() -> content(guide) instanceof GuideItemFragment
                && guide.findViewById(R.id.rating_bar) != null);
    }

    private static void openTab(GuideActivity guide, int item) throws InterruptedException {
        ((BottomNavigationView) guide.findViewById(R.id.bottom_navigation)).setSelectedItemId(item);
        Backend.waitFor(() -> content(guide) instanceof FavoritesNotesPagerFragment);
    }

    /**
     * Laying out the pager creates its pages as children. The tests use index 0 as the favourites
     * list and index 1 as the notes list.
     */
    private static RecyclerView page(GuideActivity guide, int index) {
        ViewPager pager = guide.findViewById(R.id.pager);
        layout(pager);
        return (RecyclerView) pager.getChildAt(index);
    }

    /**
     * Finishing alone would keep the app's object graphs and the event's local preferences.
     * Resetting both makes the new guide rebuild its state from the backend.
     */
    private static GuideActivity restart(GuideActivity guide) throws InterruptedException {
        guide.finish();
        BaseBrivivelApplication.getApp(guide).resetGraphs();
        guide.getSharedPreferences("storate_demo_conf2026", 0).edit().clear().commit();
        return StartTest.startGuide();
    }

    /**
     * Idling the main looper runs any work the query posted, so the adapter is already filtered
     * when this returns.
     */
    private static void search(GuideActivity guide, String query) throws InterruptedException {
        ((SearchView) guide.findViewById(R.id.search_view)).setQuery(query);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static Fragment content(GuideActivity guide) {
        return guide.getSupportFragmentManager().findFragmentById(R.id.content_frame);
    }

    /**
     * Exact specs give the view a fixed 1080 by 1920 size, so RecyclerView and ViewPager create
     * their children with no window attached.
     */
    static void layout(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 1920);
    }

    /**
     * Builds the expected list in argument order, for comparison with titles(RecyclerView).
     */
    static List<String> titles(String... titles) {
        List<String> list = new ArrayList<>();
        for (String title : titles) {
            list.add(title);
        }
        return list;
    }

    /**
     * Reads titles from the adapter's items and not from views, so rows outside the laid-out area
     * count too. Every item must be a SearchableItem.
     */
    static List<String> titles(RecyclerView list) {
        List<String> titles = new ArrayList<>();
        for (Object item : ((GuideItemsAdapter) list.getAdapter()).getItems()) {
            titles.add(((SearchableItem) item).getTitle());
        }
        return titles;
    }
}
