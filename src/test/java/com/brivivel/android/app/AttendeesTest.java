/*
 * Drives the guide's Attendees feature and its filter screen against the server that the Backend
 * rule runs. The filter is built by hand from the intent the guide asked to start, and the test
 * hands its result code and intent back to the guide with receiveResult. The helpers find a tag
 * chip by its label, press Apply, and read the AttendeeFilter out of the result intent. List
 * changes that depend on the server are polled with Backend.waitFor.
 */
package com.brivivel.android.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CheckedTextView;

import com.brivivel.android.app.activities.GuideActivity;
import com.brivivel.android.app.activities.ModalActivity;
import com.brivivel.android.app.fragments.guide.filter.AttendeeFilterFragment;
import com.brivivel.android.app.model.attendee.AttendeeFilter;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The attendees and their filter: a tag chosen in the filter narrows the list, clearing brings
 * the whole list back; the filter offers only what the event allows, keeps each choice and
 * resets to none.
 */
@RunWith(RobolectricTestRunner.class)
public class AttendeesTest {

    /**
     * As a ClassRule, one server process serves every test in the class; it starts before the
     * first test and stops after the last.
     */
    @ClassRule
    public static final Backend BACKEND = new Backend();

    @Test
    public void tagChosenInTheFilterNarrowsTheListAndClearBringsAllBack() throws InterruptedException {
        GuideActivity guide = StartTest.startGuide();
        RecyclerView list = GuideFeaturesTest.openFeature(guide, "Attendees");
        ShadowActivity.IntentForResult request = openFilter(guide);
        // setup() takes the activity through create, start and resume, so its views exist before
        // they are clicked.
        ModalActivity filter = Robolectric.buildActivity(ModalActivity.class, request.intent).setup().get();

        chip(filter, "Mobile").performClick();
        apply(filter);
        // Apply sets the result and finishes the filter screen; the result is read only after
        // that.
        assertTrue(filter.isFinishing());
        shadowOf(guide).receiveResult(request.intent, shadowOf(filter).getResultCode(),
                shadowOf(filter).getResultIntent());

        // The list refills from the server off the main thread, so the check is retried until Bob
        // Chen is the only title.
        Backend.waitFor(() -> GuideFeaturesTest.titles("Bob Chen").equals(GuideFeaturesTest.titles(list)));
        assertEquals(View.VISIBLE, guide.findViewById(R.id.filter_results_layout).getVisibility());
        guide.findViewById(R.id.clear_button).performClick();
        // Clearing brings back every row of the unfiltered list, 8 here.
        Backend.waitFor(() -> list.getAdapter().getItemCount() == 8);
        assertEquals(View.GONE, guide.findViewById(R.id.filter_results_layout).getVisibility());
    }

    @Test
    public void filterOffersOnlyTheTagsAndNetworksTheEventAllows() throws InterruptedException {
        ModalActivity filter = startFilter();

        ViewGroup chips = filter.findViewById(R.id.interests_layout);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < chips.getChildCount(); i++) {
            names.add(((CheckedTextView) chips.getChildAt(i)).getText().toString());
        }
        // The chips are compared in the order they are shown, so a reordering fails the test as
        // well as a missing tag.
        assertEquals(Arrays.asList("AI", "Mobile", "Design"), names);
        for (int id : new int[]{R.id.twitter_checkbox, R.id.linked_in_checkbox, R.id.facebook_checkbox}) {
            assertEquals(View.VISIBLE, filter.findViewById(id).getVisibility());
        }
        // The Google and Chatter checkboxes stay in the layout but are hidden for this event.
        assertEquals(View.GONE, filter.findViewById(R.id.google_checkbox).getVisibility());
        assertEquals(View.GONE, filter.findViewById(R.id.chatter_checkbox).getVisibility());
    }

    @Test
    public void choicesAddUpAndResetClearsThem() throws InterruptedException {
        ModalActivity filter = startFilter();
        CheckBox twitter = filter.findViewById(R.id.twitter_checkbox);

        twitter.setChecked(true);
        chip(filter, "AI").performClick();
        chip(filter, "Mobile").performClick();
        AttendeeFilter chosen = apply(filter);
        // The chip labels "AI" and "Mobile" come back as the lower-case tags "ai" and "mobile".
        assertEquals(Arrays.asList("ai", "mobile"), chosen.tags());
        assertTrue(chosen.twitter());

        // Runs pending main-looper work before the reset click, so that click is taken, as apply
        // does before its own click.
        Backend.idle();
        filter.findViewById(R.id.reset_button).performClick();
        assertFalse(chip(filter, "AI").isChecked());
        assertFalse(twitter.isChecked());
        // With everything unset, apply returns a filter that reports itself empty.
        assertTrue(apply(filter).isEmpty());
    }

    /**
     * The click starts the filter for a result; the returned IntentForResult carries the intent
     * that receiveResult needs to match the request.
     */
    private static ShadowActivity.IntentForResult openFilter(GuideActivity guide) {
        guide.findViewById(R.id.filter_button).performClick();
        return shadowOf(guide).getNextStartedActivityForResult();
    }

    private static ModalActivity startFilter() throws InterruptedException {
        GuideActivity guide = StartTest.startGuide();
        GuideFeaturesTest.openFeature(guide, "Attendees");
        return Robolectric.buildActivity(ModalActivity.class, openFilter(guide).intent).setup().get();
    }

    private static AttendeeFilter apply(ModalActivity filter) {
        // Idling before the click lets earlier click handling finish, so this click is not
        // dropped. Idling after it runs what the click posted, so the result is set before it is
        // read.
        Backend.idle();
        filter.findViewById(R.id.apply_button).performClick();
        Backend.idle();
        assertEquals(Activity.RESULT_OK, shadowOf(filter).getResultCode());
        // Null if the filter put no extra under RESULT_FILTER.
        return (AttendeeFilter) shadowOf(filter).getResultIntent()
                .getSerializableExtra(AttendeeFilterFragment.RESULT_FILTER);
    }

    private static CheckedTextView chip(ModalActivity filter, String name) {
        ViewGroup chips = filter.findViewById(R.id.interests_layout);
        for (int i = 0; i < chips.getChildCount(); i++) {
            if (((CheckedTextView) chips.getChildAt(i)).getText().toString().equals(name)) {
                return (CheckedTextView) chips.getChildAt(i);
            }
        }
        // Fails with the missing label, so a test never goes on with a null chip.
        throw new AssertionError("No chip " + name);
    }
}
