/*
 * Feeds the home screen from the events dataset. On attach it follows the appearance and the event
 * groups, then triggers a reload. A reload's own result only ends the spinner or shows an error;
 * the lists come from the groups stream alone.
 */
package com.brivivel.android.app.mvp.events;

import com.brivivel.android.app.data.reductor.meta.AppearanceSettings;
import com.brivivel.android.app.model.events.Event;
import com.brivivel.android.app.model.events.EventGroups;
import com.brivivel.android.app.mvp.BasePresenter;
import com.brivivel.android.app.providers.datasets.EventsReactiveDataset;
import com.yheriatovych.reductor.Cursor;
import com.yheriatovych.reductor.rx.RxStore;

import rx.android.schedulers.AndroidSchedulers;
import rx.subscriptions.CompositeSubscription;
import timber.log.Timber;

/**
 * Shows the stage's appearance and the app's events in their groups, fetched on attach and on
 * refresh. A tapped event opens for a checked-in attendee with access, is refused without access,
 * and shows its card otherwise.
 */
public class EventsPresenterImpl extends BasePresenter<EventsPresenter.View> implements EventsPresenter {

    private final EventsReactiveDataset mEventsDataset;
    private final Cursor<AppearanceSettings.State> mAppearanceCursor;
    private CompositeSubscription mViewSubscription;

    public EventsPresenterImpl(EventsReactiveDataset eventsDataset, Cursor<AppearanceSettings.State> appearanceCursor) {
        mEventsDataset = eventsDataset;
        mAppearanceCursor = appearanceCursor;
    }

    @Override
    protected void bindView(View view, CompositeSubscription viewSubscription) {
        // Stored before onRefreshed below, which adds its request to it.
        mViewSubscription = viewSubscription;
        viewSubscription.add(RxStore.asObservable(mAppearanceCursor)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(state -> view.setAppearance(state.appearance(), state.colors())));
        viewSubscription.add(mEventsDataset.getGroups()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::showGroups));
        onRefreshed();
    }

    private void showGroups(EventGroups groups) {
        withView(view -> {
            view.setFeaturedEvents(groups.featured);
            view.setYourEvents(groups.attended);
            view.setUpcomingEvents(groups.upcoming);
            view.setPastEvents(groups.past);
            // Empty only when all four groups are empty; one event in any group hides the empty
            // state.
            view.setIsEmpty(groups.featured.isEmpty() && groups.attended.isEmpty()
                    && groups.upcoming.isEmpty() && groups.past.isEmpty());
        });
    }

    @Override
    public void onRefreshed() {
        withView(view -> view.setReloading(true));
        // Tied to the view's subscription, so the request is dropped along with it.
        mViewSubscription.add(mEventsDataset.reload()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(groups -> withView(view -> view.setReloading(false)), error -> {
                    Timber.e(error, "Events not loaded");
                    withView(view -> {
                        view.setReloading(false);
                        view.showError();
                    });
                }));
    }

    @Override
    public void onEventClicked(Event event) {
        boolean checkedIn = event.attendee() != null && Boolean.TRUE.equals(event.attendee().checkedIn);
        // Access is checked before check-in: without access the alert shows even for a checked-in
        // attendee; with access, checked in opens the event and not checked in shows its card.
        if (checkedIn && event.access()) {
            withView(view -> view.openEvent(event));
        } else if (!event.access()) {
            withView(View::showAccessAlert);
        } else {
            withView(view -> view.openEventCardScreen(event));
        }
    }
}
