/*
 * Backs one events list whose kind the view reports on attach. Group lists follow the dataset's
 * groups and refresh by reloading them; the search list asks the backend for each query. Either
 * way every shown list is filtered locally by the current query. Refresh, search and checkout
 * share one serial request slot, so starting one cancels the one in flight.
 */
package com.brivivel.android.app.mvp.events;

import com.brivivel.android.app.data.reductor.meta.AppearanceSettings;
import com.brivivel.android.app.model.events.Event;
import com.brivivel.android.app.model.events.EventGroups;
import com.brivivel.android.app.mvp.BasePresenter;
import com.brivivel.android.app.providers.datasets.EventsReactiveDataset;
import com.yheriatovych.reductor.Cursor;
import com.yheriatovych.reductor.rx.RxStore;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import rx.android.schedulers.AndroidSchedulers;
import rx.subscriptions.CompositeSubscription;
import rx.subscriptions.SerialSubscription;
import timber.log.Timber;

/**
 * A list of the view's type: a group of the app's events, narrowed by the query to the events
 * whose name holds it, or the backend's search for the query.
 */
public class EventsListPresenterImpl extends BasePresenter<EventsListPresenter.View> implements EventsListPresenter {

    private final EventsReactiveDataset mEventsDataset;
    private final Cursor<AppearanceSettings.Colors> mColorsCursor;
    /**
     * Recreated on each attach and tied to the view's subscription; setting it unsubscribes the
     * previous request.
     */
    private SerialSubscription mRequest;
    private View.Type mType;
    private List<Event> mEvents = Collections.emptyList();
    /**
     * Kept across attaches, so a reattached search list runs its last query again on refresh.
     */
    private String mQuery = "";

    public EventsListPresenterImpl(EventsReactiveDataset eventsDataset, Cursor<AppearanceSettings.Colors> colorsCursor) {
        mEventsDataset = eventsDataset;
        mColorsCursor = colorsCursor;
    }

    @Override
    protected void bindView(View view, CompositeSubscription viewSubscription) {
        mType = view.getViewType();
        mRequest = new SerialSubscription();
        viewSubscription.add(mRequest);
        viewSubscription.add(RxStore.asObservable(mColorsCursor)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(view::setAppColors));
        // A search list never follows the groups, so mEvents stays empty for it.
        if (mType != View.Type.SEARCH) {
            viewSubscription.add(mEventsDataset.getGroups()
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(groups -> {
                        mEvents = group(groups);
                        show(mEvents);
                    }));
        }
        // Runs last so the subscriptions above exist before the reload or search starts.
        refresh();
    }

    private List<Event> group(EventGroups groups) {
        switch (mType) {
            case FEATURED:
                return groups.featured;
            case ATTENDED:
                return groups.attended;
            case UPCOMING:
                return groups.upcoming;
            // PAST and every other type, SEARCH included, map to the past group, though a search
            // list never reaches here.
            default:
                return groups.past;
        }
    }

    @Override
    public void refresh() {
        if (mType == View.Type.SEARCH) {
            searchBy(mQuery);
            return;
        }
        withView(view -> view.setReloading(true));
        mRequest.set(mEventsDataset.reload()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(groups -> withView(view -> view.setReloading(false)), this::onError));
    }

    @Override
    public void searchBy(String query) {
        mQuery = query;
        if (mType != View.Type.SEARCH) {
            // Group lists only refilter what they already hold; no request is made.
            show(mEvents);
        } else if (query.isEmpty()) {
            // An empty search query clears the list without asking the backend.
            show(Collections.emptyList());
        } else {
            withView(view -> view.setReloading(true));
            mRequest.set(mEventsDataset.search(query)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(events -> {
                        withView(view -> view.setReloading(false));
                        show(events);
                    }, this::onError));
        }
    }

    @Override
    public void checkoutEvent(Event event) {
        withView(view -> view.setReloading(true));
        // The returned groups are ignored here; a group list changes only through its groups
        // subscription.
        mRequest.set(mEventsDataset.checkout(event)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(groups -> withView(view -> view.setReloading(false)), this::onError));
    }

    private void onError(Throwable error) {
        Timber.e(error, "Events request failed");
        withView(view -> view.setReloading(false));
    }

    /**
     * Renders the events whose name holds the query (all of them for an empty query).
     */
    private void show(List<Event> events) {
        // Both sides are lower-cased with the default locale, so "Rock" matches "Summer ROCK
        // Fest".
        String query = mQuery.toLowerCase(Locale.getDefault());
        List<Event> shown = new ArrayList<>();
        for (Event event : events) {
            if (event.card().name().toLowerCase(Locale.getDefault()).contains(query)) {
                shown.add(event);
            }
        }
        withView(view -> {
            view.renderEvents(shown);
            if (mQuery.isEmpty()) {
                // With no query, an empty group list shows the empty state but a search list never
                // does; with a query, empty results show the empty-search message with the term.
                view.showEmptyState(mType != View.Type.SEARCH && shown.isEmpty());
            } else {
                view.showEmptySearch(shown.isEmpty(), mQuery);
            }
        });
    }
}
