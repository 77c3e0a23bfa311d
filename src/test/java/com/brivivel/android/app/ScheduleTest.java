/*
 * Tests the guide's schedule under Robolectric against the class-wide Backend. openSchedule clicks
 * the first feature tile and returns the laid-out day pager; day instantiates a page's fragment to
 * reach its session list; openPolls goes from the first session to its quick-poll list. Tests read
 * page titles, rows, speaker and poll labels, the adapters' model items and, through reflection, a
 * row's track colours. They reset the app's graphs to check that a vote comes back from the
 * backend, and use the notification shadow to see which bookmarked session is reminded. One test
 * only parses a ScheduleFeature from JSON and checks how its sessions are grouped into days.
 */
package com.brivivel.android.app;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import com.brivivel.android.app.activities.GuideActivity;
import com.brivivel.android.app.adapters.timeline.TimeLineAdapter;
import com.brivivel.android.app.fragments.schedule.SchedulePagerFragment;
import com.brivivel.android.app.fragments.schedule.SessionFragment;
import com.brivivel.android.app.fragments.schedule.SessionPollsFragment;
import com.brivivel.android.app.model.features.guide.ScheduleFeature;
import com.brivivel.android.app.model.features.items.Day;
import com.brivivel.android.app.model.features.items.Session;
import com.brivivel.android.app.model.timeline.quickpoll.QuickPollTimeLineItem;
import com.brivivel.android.app.widget.TracksStrokesView;
import com.google.gson.Gson;
import com.hannesdorfmann.adapterdelegates3.ListDelegationAdapter;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNotificationManager;
import org.threeten.bp.LocalDateTime;
import org.threeten.bp.ZoneId;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The schedule: a page per day with the day's sessions, a session with its speakers and its
 * quick polls, newest first, each answered once.
 */
@RunWith(RobolectricTestRunner.class)
public class ScheduleTest {

    @ClassRule
    public static final Backend BACKEND = new Backend();

    @Test
    public void scheduleShowsItsDaysAndASessionWithItsSpeakers() throws Exception {
        GuideActivity guide = StartTest.startGuide();
        ViewPager pager = openSchedule(guide);
        assertEquals(Arrays.asList("Wed, 10 Jun", "Thu, 11 Jun"),
                Arrays.asList(pager.getAdapter().getPageTitle(0).toString(), pager.getAdapter().getPageTitle(1).toString()));
        // The first day has three sessions.
        RecyclerView day = day(pager, 0);
        Backend.waitFor(() -> day.getAdapter().getItemCount() == 3);
        layout(day);
        assertEquals("Opening Keynote", ((TextView) day.getChildAt(0).findViewById(R.id.title_text_view)).getText().toString());

        // A row that showed the multi-track session shows the keynote as a new row does.
        RecyclerView.Adapter adapter = day.getAdapter();
        // Creates a holder outside the RecyclerView, binds it to row 2 and then to row 0, and
        // compares its track colours with the laid-out row 0. Any colour left over from row 2
        // would make the arrays differ.
        RecyclerView.ViewHolder recycled = adapter.createViewHolder(day, adapter.getItemViewType(2));
        adapter.bindViewHolder(recycled, 2);
        adapter.bindViewHolder(recycled, 0);
        assertArrayEquals(trackColors(day.getChildAt(0)), trackColors(recycled.itemView));

        // The speakers and the polls button fill in after the fragment appears, so the wait covers
        // all three.
        day.getChildAt(0).performClick();
        Backend.waitFor(() -> content(guide) instanceof SessionFragment
                && ((ViewGroup) guide.findViewById(R.id.speakers)).getChildCount() == 1
                && guide.findViewById(R.id.polls_button).getVisibility() == View.VISIBLE);

        assertEquals("Dana Weber, CTO, Acme Robotics",
                ((TextView) ((ViewGroup) guide.findViewById(R.id.speakers)).getChildAt(0)).getText().toString());
        // The label counts the session's two polls.
        assertEquals("Polls (2), answer now", ((TextView) guide.findViewById(R.id.polls_button)).getText().toString());
    }

    @Test
    public void quickPollsShowNewestFirstAndTakeOneVoteEach() throws InterruptedException {
        GuideActivity guide = StartTest.startGuide();
        RecyclerView polls = openPolls(guide);
        assertEquals(Arrays.asList("How did you like the keynote?", "Which topic should the keynote start with?"), questions(polls));

        ((RadioButton) ((ViewGroup) polls.getChildAt(0).findViewById(R.id.votes_group)).getChildAt(0)).setChecked(true);
        polls.getChildAt(0).findViewById(R.id.submit_button).performClick();
        Backend.waitFor(() -> poll(polls, 0).answers.get(0).votes == 1);

        // Resetting the graphs drops the in-memory state, so the restarted guide's vote count and
        // myAnswer come from the backend.
        BaseBrivivelApplication.getApp(guide).resetGraphs();
        GuideActivity restarted = StartTest.startGuide();
        RecyclerView again = openPolls(restarted);
        View voted = again.getChildAt(0);
        assertEquals("good", poll(again, 0).myAnswer);
        assertEquals(1, poll(again, 0).answers.get(0).votes);
        assertEquals("Good: 1 vote", ((TextView) ((ViewGroup) voted.findViewById(R.id.votes_group)).getChildAt(0)).getText().toString());
        // The voted poll hides its submit button; the unanswered one still shows it.
        assertEquals(View.GONE, voted.findViewById(R.id.submit_button).getVisibility());
        assertEquals(View.VISIBLE, again.getChildAt(1).findViewById(R.id.submit_button).getVisibility());
    }

    @Test
    @SuppressWarnings("unchecked")
    public void aSessionBookmarkedWithTheGuideOpenIsRemindedAtItsStartAndAnUnbookmarkedOneIsNot() throws InterruptedException {
        GuideActivity guide = StartTest.startGuide();
        RecyclerView day = day(openSchedule(guide), 0);
        Backend.waitFor(() -> day.getAdapter().getItemCount() == 3);
        layout(day);
        // Rewrites the start times on the adapter's items to a few seconds from now in the
        // Europe/Berlin zone, so reminders fall due during the test without touching the backend.
        // The keynote starts in 3 s and the second session in 2 s.
        List<Object> sessions = ((ListDelegationAdapter<List<Object>>) day.getAdapter()).getItems();
        LocalDateTime now = LocalDateTime.now(ZoneId.of("Europe/Berlin"));
        ((Session) sessions.get(0)).startTime = now.plusSeconds(3).toString();
        ((Session) sessions.get(1)).startTime = now.plusSeconds(2).toString();

        // Bookmarks the keynote, then bookmarks the second session and clicks it again. That
        // second click opens a dialog whose positive button completes the removal.
        day.getChildAt(0).findViewById(R.id.favorite_button).performClick();
        day.getChildAt(1).findViewById(R.id.favorite_button).performClick();
        day.getChildAt(1).findViewById(R.id.favorite_button).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        ShadowNotificationManager notifications = shadowOf((NotificationManager) guide.getSystemService(Context.NOTIFICATION_SERVICE));
        // Once any notification arrives, exactly one may exist and it is the keynote's, although
        // the removed session was due a second earlier.
        Backend.waitFor(() -> notifications.size() > 0);
        assertEquals(1, notifications.size());
        assertEquals("Opening Keynote", notifications.getAllNotifications().get(0).extras.getString(Notification.EXTRA_TITLE));
    }

    @Test
    public void sessionsFallOnTheDayTheyStartInTheirOrder() {
        // The sessions are listed out of order, and "late" starts before midnight but ends after
        // it.
        ScheduleFeature schedule = new Gson().fromJson("{\"items\": ["
                + "{\"id\": \"late\", \"startTime\": \"2026-06-11T23:30\", \"endTime\": \"2026-06-12T00:30\"},"
                + "{\"id\": \"next\", \"startTime\": \"2026-06-12T09:00\", \"endTime\": \"2026-06-12T10:00\"},"
                + "{\"id\": \"early\", \"startTime\": \"2026-06-11T08:00\", \"endTime\": \"2026-06-11T09:00\"}]}",
                ScheduleFeature.class);

        List<Day> days = schedule.getDays();

        // Days come from start dates: "late" falls on the first day although it ends on the
        // second. Within a day, sessions are sorted by start time, so "early" comes before "late".
        assertEquals(Arrays.asList("2026-06-11", "2026-06-12"), Arrays.asList(days.get(0).date, days.get(1).date));
        assertEquals(Arrays.asList("early", "late"), ids(schedule.sessionsOf(days.get(0))));
        assertEquals(Arrays.asList("next"), ids(schedule.sessionsOf(days.get(1))));
    }

    private static ViewPager openSchedule(GuideActivity guide) throws InterruptedException {
        RecyclerView features = guide.findViewById(R.id.features);
        layout(features);
        // The schedule is the first feature tile.
        features.getChildAt(0).performClick();
        // Also waits for the pager's adapter, since day() instantiates its pages through it.
        Backend.waitFor(() -> content(guide) instanceof SchedulePagerFragment
                && ((ViewPager) guide.findViewById(R.id.pager)).getAdapter() != null);
        ViewPager pager = guide.findViewById(R.id.pager);
        layout(pager);
        return pager;
    }

    private static RecyclerView openPolls(GuideActivity guide) throws InterruptedException {
        RecyclerView day = day(openSchedule(guide), 0);
        Backend.waitFor(() -> day.getAdapter().getItemCount() == 3);
        layout(day);
        day.getChildAt(0).performClick();
        Backend.waitFor(() -> guide.findViewById(R.id.polls_button) != null
                && guide.findViewById(R.id.polls_button).getVisibility() == View.VISIBLE);
        guide.findViewById(R.id.polls_button).performClick();
        Backend.waitFor(() -> content(guide) instanceof SessionPollsFragment
                && ((RecyclerView) content(guide).getView()).getAdapter().getItemCount() == 2);
        RecyclerView polls = (RecyclerView) content(guide).getView();
        layout(polls);
        return polls;
    }

    private static RecyclerView day(ViewPager pager, int position) {
        // The fragment's root view is the day's RecyclerView.
        return (RecyclerView) ((Fragment) pager.getAdapter().instantiateItem(pager, position)).getView();
    }

    /**
     * The item at a position is the poll model itself; its question, answers and myAnswer are read
     * directly.
     */
    private static QuickPollTimeLineItem poll(RecyclerView polls, int position) {
        return (QuickPollTimeLineItem) ((TimeLineAdapter) polls.getAdapter()).getItem(position);
    }

    private static List<String> questions(RecyclerView polls) {
        List<String> questions = new ArrayList<>();
        for (int i = 0; i < polls.getAdapter().getItemCount(); i++) {
            questions.add(poll(polls, i).question);
        }
        return questions;
    }

    private static List<String> ids(List<Session> sessions) {
        List<String> ids = new ArrayList<>();
        for (Session session : sessions) {
            ids.add(session.id);
        }
        return ids;
    }

    /**
     * Reads the private mColors array of the row's TracksStrokesView by reflection, so the
     * comparison uses the colours the view holds. It depends on that field keeping its name.
     */
    private static int[] trackColors(View row) throws ReflectiveOperationException {
        Field colors = TracksStrokesView.class.getDeclaredField("mColors");
        colors.setAccessible(true);
        return (int[]) colors.get(row.findViewById(R.id.tracks_view));
    }

    private static Fragment content(GuideActivity guide) {
        return guide.getSupportFragmentManager().findFragmentById(R.id.content_frame);
    }

    /**
     * Gives the view a fixed 1080 by 1920 size so its children are created with no window
     * attached.
     */
    private static void layout(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 1920);
    }
}
