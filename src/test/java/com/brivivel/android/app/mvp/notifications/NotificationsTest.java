/*
 * Robolectric tests of the notifications screen, run against one Backend rule with the app id
 * property set to "expo" for the whole class. The first test goes through the real activities: it
 * opens the notifications from the left menu, checks the order of sections and rows, then returns
 * home and waits for the unread mark on the navigation icon to go away. The other two build
 * NotificationsListPresenterImpl by hand through its generated factory and record what its view is
 * told. They then force briefcase syncs and notification updates with blocking calls and read the
 * result from the recorded lists.
 */
package com.brivivel.android.app.mvp.notifications;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.support.design.widget.NavigationView;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;

import com.brivivel.android.app.Backend;
import com.brivivel.android.app.BaseBrivivelApplication;
import com.brivivel.android.app.R;
import com.brivivel.android.app.activities.MainActivity;
import com.brivivel.android.app.activities.ModalActivity;
import com.brivivel.android.app.data.reductor.meta.AppearanceSettings;
import com.brivivel.android.app.model.briefcase.Briefcase;
import com.brivivel.android.app.model.briefcase.NotificationReadBriefcase;
import com.brivivel.android.app.model.notifications.Notification;
import com.brivivel.android.app.model.timeline.TimeLineContentEntry;
import com.brivivel.android.app.persistance.BriefcaseHelper;
import com.brivivel.android.app.persistance.Persister;
import com.brivivel.android.app.providers.ReminderHelper;
import com.brivivel.android.app.providers.SocialProvider;
import com.brivivel.android.app.providers.datasets.EventsReactiveDataset;
import com.brivivel.android.app.providers.datasets.NotificationsReactiveDataset;
import com.brivivel.android.app.providers.retroapi.RpcApi;
import com.brivivel.android.app.utils.AppMetadataHelper;
import com.brivivel.android.app.utils.FlowUtils;
import com.google.gson.GsonBuilder;
import com.hannesdorfmann.adapterdelegates3.ListDelegationAdapter;
import com.yheriatovych.reductor.Cursors;
import com.yheriatovych.reductor.Store;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import dagger.internal.MembersInjectors;

/**
 * The notifications of a container app ("expo" in the sample) and the unread mark of its home.
 */
@RunWith(RobolectricTestRunner.class)
public class NotificationsTest {

    /**
     * As a class rule, one Backend wraps all three tests rather than being started again for each
     * one.
     */
    @ClassRule
    public static final Backend BACKEND = new Backend();

    @BeforeClass
    public static void serveContainerApp() {
        // Set once before any test runs, so every activity and presenter built later sees the
        // container app's id.
        System.setProperty(BaseBrivivelApplication.APP_ID_PROPERTY, "expo");
    }

    @AfterClass
    public static void serveDefaultApp() {
        // Cleared so that test classes run later in the same JVM fall back to the default app.
        System.clearProperty(BaseBrivivelApplication.APP_ID_PROPERTY);
    }

    @Test
    public void theLeftMenuOpensTheSectionsAndReadingTurnsTheUnreadMarkOff() throws InterruptedException {
        ActivityController<MainActivity> home = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = home.get();
        // The unread mark is drawn as a LayerDrawable over the plain icon, so the test first waits
        // for the mark to be on; otherwise the final wait would prove nothing.
        Backend.waitFor(() -> navigationIcon(main) instanceof LayerDrawable);

        ((NavigationView) main.findViewById(R.id.left_menu)).getMenu().performIdentifierAction(R.id.menu_notifications, 0);
        // Pausing and stopping home mirrors what happens when a new activity covers it, so the
        // restart at the end goes through the normal return path.
        home.pause().stop();
        // getNextStartedActivity hands back the intent that main started, so the modal is built
        // with exactly what the menu sent.
        ModalActivity modal = Robolectric.buildActivity(ModalActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        RecyclerView list = modal.findViewById(R.id.list);
        // 8 items are 3 section headers plus 5 notifications, as the expected list below shows.
        Backend.waitFor(() -> list.getAdapter().getItemCount() == 8);
        List<String> rows = new ArrayList<>();
        for (Object item : ((ListDelegationAdapter<List<Object>>) list.getAdapter()).getItems()) {
            // The adapter's items are mixed: headers add their event name and rows add their id,
            // so one string shows the order at both levels.
            rows.add(item instanceof NotificationContainer ? ((NotificationContainer) item).getEventName() : ((Notification) item).getId());
        }
        // sections newest first, each newest first
        assertEquals("[Brivivel Summit 2030, n0005, n0002, Brivivel Expo, n0004, n0001, Design Week, n0003]", rows.toString());

        modal.finish();
        home.restart().start().resume();
        // There is no assertion here; the wait itself is the check that reading turned the layered
        // icon back into a plain one.
        Backend.waitFor(() -> navigationIcon(main) != null && !(navigationIcon(main) instanceof LayerDrawable));
    }

    private static Drawable navigationIcon(MainActivity main) {
        Toolbar toolbar = main.findViewById(R.id.toolbar);
        // The toolbar may not exist yet while the wait polls, so null is returned instead of
        // throwing inside the lambda.
        return toolbar == null ? null : toolbar.getNavigationIcon();
    }

    @Test
    public void aClearedSectionStaysHiddenAfterASync() throws InterruptedException {
        // Preferences are named after the event id, so each test's local briefcases are kept
        // apart.
        BriefcaseHelper briefcases = briefcases("expo2020");
        NotificationsReactiveDataset notifications = new NotificationsReactiveDataset(rpcApi(), "expo");
        List<Map<NotificationContainer, List<Notification>>> received = new ArrayList<>();
        NotificationsListPresenterImpl presenter = attach(briefcases, notifications, received, new ArrayList<>());
        Backend.waitFor(() -> !received.isEmpty());
        // The last emission's keys keep the presenter's order because they are copied into a
        // LinkedHashMap. Index 1 is the middle section, the one missing from the final assertion.
        NotificationContainer app = new ArrayList<>(received.get(received.size() - 1).keySet()).get(1);

        presenter.clearNotifications(app);
        // the briefcases come back from the stand-in, then the notifications
        briefcases.sync().toBlocking().first();
        // The size is taken before the update, so the wait needs a new emission and not one
        // already recorded.
        int before = received.size();
        notifications.update().toBlocking().first();
        Backend.waitFor(() -> received.size() > before);

        assertEquals("[Brivivel Summit 2030, Design Week]", names(received.get(received.size() - 1)));
        // The clear is kept as a briefcase that survives the sync with the server.
        assertTrue(briefcases(briefcases).contains("nc:clear:null"));
    }

    @Test
    public void theReadMarkOnlyMovesForward() throws InterruptedException {
        BriefcaseHelper briefcases = briefcases("summit2030");
        briefcases.saveLocal(new NotificationReadBriefcase("n0005"));
        // n0003 is older than n0005 and is saved last; the mark must still stay on n0005.
        briefcases.saveLocal(new NotificationReadBriefcase("n0003"));
        NotificationsReactiveDataset notifications = new NotificationsReactiveDataset(rpcApi(), "expo");
        List<String> readMarks = new ArrayList<>();
        attach(briefcases, notifications, new ArrayList<>(), readMarks);
        // Early emissions may carry an empty mark, so only a non-empty mark counts.
        Backend.waitFor(() -> readMarks.stream().anyMatch(mark -> !mark.isEmpty()));

        assertEquals("n0005", readMarks.stream().filter(mark -> !mark.isEmpty()).findFirst().get());
        // n0005 is the newest notification, so nothing is newer than the read mark and the count
        // is 0.
        assertEquals(0, NotificationsPresenterImpl.countNewer(notifications.getUpdates().toBlocking().first(),
                briefcases.getBriefcaseObservable().toBlocking().first()));
    }

    private static RpcApi rpcApi() {
        // The three type adapter factories let responses decode into the right Briefcase,
        // Notification and timeline entry types.
        return new RpcApi(System.getProperty(BaseBrivivelApplication.SERVER_URL_PROPERTY), new GsonBuilder()
                .registerTypeAdapterFactory(Briefcase.JSON_TYPES).registerTypeAdapterFactory(Notification.JSON_TYPES)
                .registerTypeAdapterFactory(TimeLineContentEntry.JSON_TYPES).create());
    }

    private static BriefcaseHelper briefcases(String eventId) {
        return new BriefcaseHelper(rpcApi(), "expo", eventId,
                RuntimeEnvironment.getApplication().getSharedPreferences(eventId, 0));
    }

    /**
     * This overload reads the ids from the first emission of the helper's briefcase observable.
     */
    private static List<String> briefcases(BriefcaseHelper helper) {
        List<String> ids = new ArrayList<>();
        for (Briefcase briefcase : helper.getBriefcaseObservable().toBlocking().first()) {
            ids.add(briefcase.id);
        }
        return ids;
    }

    private static String names(Map<NotificationContainer, List<Notification>> sections) {
        List<String> names = new ArrayList<>();
        for (NotificationContainer container : sections.keySet()) {
            names.add(container.getEventName());
        }
        return names.toString();
    }

    private static NotificationsListPresenterImpl attach(BriefcaseHelper briefcases, NotificationsReactiveDataset notifications,
            List<Map<NotificationContainer, List<Notification>>> received, List<String> readMarks) {
        Context context = RuntimeEnvironment.getApplication();
        RpcApi rpcApi = rpcApi();
        // The colors cursor comes from a store whose appearance state starts with null.
        Store<AppearanceSettings.State> appearance = Store.create(AppearanceSettings.reducer(), new AppearanceSettings.State(null));
        // The factory takes providers. Context, briefcases and notifications are the test's own
        // instances, so the test can drive them; the rest are fresh. No members are injected.
        NotificationsListPresenterImpl presenter = NotificationsListPresenterImpl_Factory.create(MembersInjectors.noOp(),
                () -> context, () -> Cursors.map(appearance, AppearanceSettings.State::colors),
                () -> new ReminderHelper(context, context.getSharedPreferences("reminders", 0)), () -> briefcases,
                () -> new AppMetadataHelper(context), () -> notifications,
                () -> new FlowUtils(new SocialProvider(rpcApi, new Persister(context.getSharedPreferences("persister", 0)))),
                () -> new EventsReactiveDataset(rpcApi, "expo")).get();
        presenter.attachView(new NotificationsListPresenter.View() {
            @Override
            public void setAppColors(AppearanceSettings.Colors colors) {
            }

            @Override
            public void hideProgress() {
            }

            @Override
            public void onNotificationsReceived(Map<NotificationContainer, List<Notification>> sections, String readMark) {
                // The sections are copied so that later changes to the passed map can't alter a
                // recorded snapshot, and the LinkedHashMap keeps the key order that names() reads.
                received.add(new java.util.LinkedHashMap<>(sections));
                readMarks.add(readMark);
            }

            @Override
            public void onNotificationsUpdateError(Throwable error) {
                // An update error fails the test at once instead of letting a wait run out.
                throw new AssertionError(error);
            }
        });
        return presenter;
    }
}
