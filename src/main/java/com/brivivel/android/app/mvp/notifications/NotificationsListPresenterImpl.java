/*
 * Presents notifications grouped by event by merging the notifications dataset, the events dataset
 * and the user's stored clear marks into an ordered map, which it pushes to the view together with
 * the last read mark. bindView must run first, since it creates the subscriptions that refresh,
 * startAutoSync and stopAutoSync rely on and starts the colour, list and read-mark streams.
 * notificationMap is refilled on the main thread on each emission and edited by
 * clearNotifications. readMarkSubject holds the mark shown to the view and used to cancel system
 * notifications, and readSubject holds the newest id already saved. Saving a new read id also
 * triggers the periodic briefcase sync.
 */
package com.brivivel.android.app.mvp.notifications;

import android.app.NotificationManager;
import android.content.Context;
import android.os.PowerManager;
import android.text.TextUtils;
import android.util.Pair;

import com.brivivel.android.app.data.reductor.meta.AppearanceSettings;
import com.brivivel.android.app.model.briefcase.NotificationClearBriefcase;
import com.brivivel.android.app.model.briefcase.NotificationReadBriefcase;
import com.brivivel.android.app.model.events.Event;
import com.brivivel.android.app.model.notifications.Notification;
import com.brivivel.android.app.mvp.BasePresenter;
import com.brivivel.android.app.persistance.BriefcaseHelper;
import com.brivivel.android.app.providers.ReminderHelper;
import com.brivivel.android.app.providers.datasets.EventsReactiveDataset;
import com.brivivel.android.app.providers.datasets.NotificationsReactiveDataset;
import com.brivivel.android.app.utils.AppMetadataHelper;
import com.brivivel.android.app.utils.FlowUtils;
import com.brivivel.android.app.utils.Triple;
import com.brivivel.android.app.utils.rx.RxUtils;

import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.subjects.BehaviorSubject;
import rx.subscriptions.CompositeSubscription;
import timber.log.Timber;

public class NotificationsListPresenterImpl extends BasePresenter<NotificationsListPresenter.View> implements NotificationsListPresenter {

    private final Context context;
    private final NotificationManager notificationManager;
    private final com.yheriatovych.reductor.Cursor<AppearanceSettings.Colors> appColorsCursor;
    private final ReminderHelper reminderHelper;

    final BriefcaseHelper briefcaseHelper;
    private final AppMetadataHelper appMetadataHelper;
    final NotificationsReactiveDataset notificationsReactiveDataset;
    final FlowUtils flowUtils;
    private final EventsReactiveDataset eventsReactiveDataset;
    private final PowerManager powerManager;

    /**
     * Notifications grouped by their "containers",
     * kept in insertion order
     */
    final Map<NotificationContainer, List<Notification>> notificationMap;
    /**
     * Starts as ""; an empty value means no mark is known yet. setLastReadMark fills it, and
     * removeSystemNotifications cancels nothing while it is empty.
     */
    final BehaviorSubject<String> readMarkSubject;
    /**
     * Newest notification id already saved as a read briefcase, so repeated emissions of the same
     * id are saved once; it also drives the sync trigger in startAutoSync.
     */
    private final BehaviorSubject<String> readSubject;
    /**
     * Created in bindView; startAutoSync and stopAutoSync dereference it, so they need a bound
     * view first.
     */
    private CompositeSubscription syncSubscription;

    private rx.subscriptions.SerialSubscription refreshSubscription;
    final NotificationTimeComparator notificationTimeComparator;

    NotificationsListPresenterImpl(Context context, com.yheriatovych.reductor.Cursor<AppearanceSettings.Colors> appColorsCursor, ReminderHelper reminderHelper,
                                   BriefcaseHelper briefcaseHelper, AppMetadataHelper appMetadataHelper,
                                   NotificationsReactiveDataset notificationsReactiveDataset,
                                   FlowUtils flowUtils, EventsReactiveDataset eventsReactiveDataset) {

        this.context = context;
        notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        this.appColorsCursor = appColorsCursor;
        this.reminderHelper = reminderHelper;
        this.briefcaseHelper = briefcaseHelper;
        this.appMetadataHelper = appMetadataHelper;
        this.notificationsReactiveDataset = notificationsReactiveDataset;
        this.flowUtils = flowUtils;
        this.eventsReactiveDataset = eventsReactiveDataset;

        powerManager = (PowerManager) context.getSystemService(Context.POWER_SERVICE);

        notificationMap = new LinkedHashMap<>();
        readMarkSubject = BehaviorSubject.create("");
        readSubject = BehaviorSubject.create("");
        notificationTimeComparator = new NotificationTimeComparator();
    }

    @Override
    protected void bindView(View view, CompositeSubscription subscriptions) {

        refreshSubscription = new rx.subscriptions.SerialSubscription();
        syncSubscription = new CompositeSubscription();
        subscriptions.add(refreshSubscription);
        subscriptions.add(syncSubscription);

        // colors
        subscriptions.add(
                com.yheriatovych.reductor.rx.RxStore.asObservable(appColorsCursor)
                        .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribe(view::setAppColors)
        );

        updateNotifications(subscriptions);
        updateNotificationsReminder(subscriptions);
    }

    private void updateNotifications(CompositeSubscription subscriptions) {
        // event id -> version of the last cleared notification of that event
        final Observable<Map<String, String>> clearMarks = briefcaseHelper.getBriefcaseObservable()
                .switchMap(briefcases -> Observable.from(briefcases)
                        .ofType(NotificationClearBriefcase.class)
                        .toMap(briefcase -> briefcase.id.substring(NotificationClearBriefcase.TYPE.length() + 1),
                                briefcase -> briefcase.attrs.version));
        // A new value from the notifications, the events or the clear marks rebuilds the whole
        // map, and switchMap drops a build still in progress. Visible notifications are grouped by
        // event id, and the groups are sorted newest first by their first notification and
        // collected into a LinkedHashMap so that order survives. A group whose event is missing
        // from the event list makes createContainer throw, which ends this stream with an error.
        final Observable<Map<NotificationContainer, List<Notification>>> notificationsObservable =
                Observable.combineLatest(
                                notificationsReactiveDataset.getUpdates(),
                                eventsReactiveDataset.getEventUpdates(),
                                clearMarks,
                                Triple::new
                        )
                        .switchMap(triple -> Observable.from(triple.first)
                                .filter(notification -> isVisibleForUser(triple.third, notification))
                                .groupBy(Notification::getEvent)
                                .flatMap(Observable::toList)
                                .sorted(this::compareGroups)
                                .toMap(notifications -> createContainer(triple.second, notifications.get(0)),
                                        notifications -> notifications,
                                        LinkedHashMap::new));

        subscriptions.add(
                Observable.combineLatest(readMarkSubject, notificationsObservable, Pair::create)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(pair -> {
                                    // The shared map is refilled in place, so the reference handed
                                    // to the view is the same object that clearNotifications later
                                    // edits; removal runs last because it iterates this map.
                                    notificationMap.clear();
                                    notificationMap.putAll(pair.second);
                                    withView(View::hideProgress);
                                    withView(view -> view.onNotificationsReceived(notificationMap, pair.first));
                                    removeSystemNotifications();
                                },
                                e -> withView(view -> view.onNotificationsUpdateError(e)))
        );
    }

    /**
     * checks that the notification was not cleared by the user
     */
    final boolean isVisibleForUser(Map<String, String> marks, Notification n) {
        // Mark and id compare as strings. With marks {42 to "n5"}, notification "n7" of event 42
        // is kept because "n5" sorts before "n7", while "n5" and "n3" are hidden; an event with no
        // mark shows everything.
        final String eventId = String.valueOf(n.getEvent());
        return !marks.containsKey(eventId)
                || (marks.get(eventId).compareTo(n.getId()) < 0);
    }

    /**
     * Looks only at each group's first notification; groupBy emits no empty groups, so get(0)
     * always has an element.
     */
    final int compareGroups(List<Notification> l1, List<Notification> l2) {
        return notificationTimeComparator.compareTimeStamps(l1.get(0), l2.get(0));
    }

    final NotificationContainer createContainer(List<Event> events, Notification notification) {
        NotificationContainer container;
        // The app container is used for a notification without an event or when the helper reports
        // isSingle; otherwise the events are scanned in order for a matching id.
        if(notification.getEvent() == null || appMetadataHelper.isSingle()) {
            container = NotificationContainer.from(appMetadataHelper);
        }else {
            Event event = null;
            for (Event e : events) {
                if (e.id().equals(notification.getEvent())) {
                    event = e;
                    break;
                }
            }
            if (event == null) {
                // Thrown inside toMap's key selector, so it reaches the view through
                // onNotificationsUpdateError.
                throw new IllegalArgumentException("Unable to find event with id: "+notification.getEvent());
            }
            container = NotificationContainer.from(context, event);
        }

        return container;
    }


    private void updateNotificationsReminder(CompositeSubscription subscriptions) {
        // Keeps the highest NotificationReadBriefcase version by string comparison and passes it
        // to setLastReadMark. firstOrDefault takes only the first result, so later briefcase
        // changes during this bind do not move the mark, and "" is used if the stream completes
        // without a value.
        subscriptions.add(
                briefcaseHelper.getBriefcaseObservable()
                        .switchMap(briefcases -> Observable.from(briefcases)
                                .ofType(NotificationReadBriefcase.class)
                                .reduce((first, second) -> first.attrs.version
                                        .compareTo(second.attrs.version) >= 0
                                        ? first : second)
                                .map(briefcase -> briefcase.attrs.version))
                        .firstOrDefault("")
                        .subscribe(this::setLastReadMark,
                                e -> Timber.e(e, "error while ncRead retrieving"))
        );

        subscriptions.add(reminderHelper.updateReminderNotifications());

        // mark the newest notification as read
        subscriptions.add(notificationsReactiveDataset.getUpdates()
                .filter(notifications -> !notifications.isEmpty())
                .map(notifications -> {
                    // Sorts the emitted list in place, newest timestamp first, so index 0 is the
                    // newest notification; empty lists were filtered out above.
                    Collections.sort(notifications, notificationTimeComparator);
                    return notifications.get(0).getId();
                })
                .subscribe(this::readNotifications, e -> Timber.e(e, "error while ncRead saving")));
    }

    /**
     * saves the last read mark unless one is already set
     */
    final void setLastReadMark(String lastReadMark) {
        // Only an empty mark is replaced, so once a mark is held, further values are ignored until
        // detachView resets it.
        if (TextUtils.isEmpty(readMarkSubject.getValue())) {
            readMarkSubject.onNext(lastReadMark);
        }
    }

    /**
     * stores the id of the last read notification
     */
    final void readNotifications(String lastReadMark) {
        // Saves locally and only then emits the id, which startAutoSync's combineLatest turns into
        // a sync attempt.
        if (!lastReadMark.equals(readSubject.getValue())) {
            briefcaseHelper.saveLocal(new NotificationReadBriefcase(lastReadMark));
            readSubject.onNext(lastReadMark);
        }
    }

    final void removeSystemNotifications() {
        if (!TextUtils.isEmpty(readMarkSubject.getValue())) {
            for (Map.Entry<NotificationContainer, List<Notification>> entry : notificationMap.entrySet()) {
                removeSystemNotifications(entry.getValue());
            }
        }
    }

    private void removeSystemNotifications(List<Notification> notifications) {
        final String readMark = readMarkSubject.getValue();
        // Walks the group in list order and stops at the first id that is not above the mark; each
        // earlier one is cancelled by its id as tag and the fixed id 98. With mark "n5" and ids
        // "n7", "n6", "n4", it cancels n7 and n6 and stops at n4.
        for (Notification n : notifications) {
            if (readMark.compareTo(n.getId()) >= 0) {
                break;
            }
            notificationManager.cancel(n.getId(), 98);
        }
    }

    @Override
    public void refresh() {
        // Setting a new request unsubscribes any earlier refresh still running; the list itself
        // updates through the dataset stream, so only progress and errors are handled here.
        refreshSubscription.set(
                notificationsReactiveDataset.update()
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(notifications -> withView(View::hideProgress),
                                e -> withView(view -> view.onNotificationsUpdateError(e)))
        );
    }

    @Override
    public void clearNotifications(NotificationContainer container) {
        // The container must be a key of the map. Its group is dropped locally, its first
        // notification is recorded as cleared, and the view gets the shortened map at once without
        // waiting for the stream.
        final List<Notification> all = notificationMap.remove(container);
        briefcaseHelper.clearNotification(all.get(0));
        withView(view -> view.onNotificationsReceived(notificationMap, readMarkSubject.getValue()));
    }

    @Override
    public void startAutoSync() {
        // First tick after one second, then one every sixty seconds; each subscription below runs
        // its own timer.
        final Observable<Long> timer = Observable.interval(1L, 60L, TimeUnit.SECONDS);
        syncSubscription.add(
                timer
                        .flatMap(tick -> notificationsReactiveDataset.update())
                        .subscribe(notifications -> Timber.d("notification updated"),
                                e -> Timber.e(e, "notification update error"))
        );
        // Each tick or newly saved read id re-reads the login state and, when logged in, starts a
        // briefcase sync; switchMap abandons a sync still running when the next one starts. Each
        // call adds another pair of subscriptions.
        syncSubscription.add(
                Observable.combineLatest(timer, readSubject, (tick, readMark) -> RxUtils.nop())
                        .flatMap(ignored -> flowUtils.loginedStateUpdates())
                        .filter(logined -> logined)
                        .switchMap(logined -> briefcaseHelper.sync())
                        .subscribe(briefcases -> Timber.d("Briefcase synced, numbers of breifcases = %d", briefcases.size()),
                                e -> Timber.e(e, "Silent briefcase sync error")));
    }

    @Override
    public void stopAutoSync() {
        // clear unsubscribes everything added so far and keeps the composite usable, so
        // startAutoSync can run again.
        syncSubscription.clear();
    }

    @Override
    public void detachView() {
        super.detachView();
        boolean isScreenOn;
        if (android.os.Build.VERSION.SDK_INT > android.os.Build.VERSION_CODES.KITKAT) {
            isScreenOn = powerManager.isInteractive();
        } else {
            isScreenOn = powerManager.isScreenOn();
        }
        // With the screen on, the mark is reset so that the next bind reloads it through
        // setLastReadMark; with the screen off, the current mark is kept.
        if (isScreenOn) {
            readMarkSubject.onNext("");
        }
    }

    /**
     * Newest first: an 11:00 notification sorts before a 10:00 one because d2.compareTo(d1)
     * reverses the natural order. compare casts both arguments, so a non-Notification element
     * throws ClassCastException.
     */
    private static class NotificationTimeComparator implements Comparator {

        @Override
        public int compare(Object lhs, Object rhs) {
            return compareTimeStamps((Notification) lhs, (Notification) rhs);
        }

        public int compareTimeStamps(Notification lhs, Notification rhs) {
            final Date d1 = lhs.getTimeStamp();
            final Date d2 = rhs.getTimeStamp();
            return d2.compareTo(d1);
        }
    }
}
