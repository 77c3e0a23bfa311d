/*
 * Starts the guide through StartTest, selects the search item of the bottom navigation and waits
 * for SearchFragment in the content frame. It then presses back twice and reads isFinishing after
 * each press.
 */
package com.brivivel.android.app;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.design.widget.BottomNavigationView;

import com.brivivel.android.app.activities.GuideActivity;
import com.brivivel.android.app.fragments.guide.GuideDashboardFragment;
import com.brivivel.android.app.fragments.slidingmenu.SearchFragment;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * GuideActivity's back rule: away from home, back returns home; at home, back leaves.
 */
@RunWith(RobolectricTestRunner.class)
public class GuideActivityTest {

    @ClassRule
    public static final Backend BACKEND = new Backend();

    @Test
    public void backReturnsHomeThenLeaves() throws InterruptedException {
        GuideActivity guide = StartTest.startGuide();
        BottomNavigationView navigation = guide.findViewById(R.id.bottom_navigation);

        // Selecting the item switches content asynchronously, so the wait comes before the first
        // back press.
        navigation.setSelectedItemId(R.id.menu_search);
        Backend.waitFor(() -> guide.getSupportFragmentManager().findFragmentById(R.id.content_frame) instanceof SearchFragment);
        guide.onBackPressed();
        // The first press only swaps fragments; the activity must still be running.
        Backend.waitFor(() -> guide.getSupportFragmentManager().findFragmentById(R.id.content_frame) instanceof GuideDashboardFragment);
        assertFalse(guide.isFinishing());

        // The second press is checked at once, with no wait.
        guide.onBackPressed();
        assertTrue(guide.isFinishing());
    }
}
