package com.brivivel.android.app.providers.datasets;

import com.brivivel.android.app.model.events.Event;
import com.brivivel.android.app.model.events.EventGroups;
import com.brivivel.android.app.providers.retroapi.RpcApi;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.subjects.BehaviorSubject;

/**
 * The app's events for the signed-in user, in their groups, as last fetched from the backend;
 * searching them, an event's card, and joining or leaving one.
 */
public class EventsReactiveDataset {

    private final RpcApi mRpcApi;
    private final String mAppId;
    /**
     * Holds the groups of the last successful fetch and replays them to each new subscriber; it
     * has no value until a fetch has succeeded.
     */
    private final BehaviorSubject<EventGroups> mGroups = BehaviorSubject.create();

    public EventsReactiveDataset(RpcApi rpcApi, String appId) {
        mRpcApi = rpcApi;
        mAppId = appId;
    }

    /**
     * Fetches the groups again; subscribers of getGroups get them too.
     */
    public Observable<EventGroups> reload() {
        // Nothing is fetched until the result is subscribed, and each subscription fetches again.
        // A failed fetch leaves mGroups at its last value.
        return mRpcApi.<EventGroups>call("events.list", RpcApi.params("appId", mAppId), EventGroups.class)
                .doOnNext(mGroups::onNext);
    }

    /**
     * The groups as last fetched, and each later fetch.
     */
    public Observable<EventGroups> getGroups() {
        return mGroups;
    }

    /**
     * Every event of the last fetched groups, once each, fetching them first where none were.
     */
    public Observable<List<Event>> getEventUpdates() {
        // With nothing fetched yet, this fetches once and then follows mGroups, so later fetches
        // are mapped too.
        return (mGroups.hasValue() ? mGroups : reload().flatMap(loaded -> mGroups)).map(groups -> {
            Map<String, Event> events = new LinkedHashMap<>();
            // Order: featured, attended, upcoming, past. Each group must be non-null; an empty one
            // adds nothing.
            for (List<Event> group : new List[]{groups.featured, groups.attended, groups.upcoming, groups.past}) {
                for (Event event : group) {
                    // An id seen again keeps its first place but takes the later group's object.
                    events.put(event.id(), event);
                }
            }
            return new ArrayList<>(events.values());
        });
    }

    /**
     * The app's events whose name holds the query.
     */
    public Observable<List<Event>> search(String query) {
        return mRpcApi.call("events.search", RpcApi.params("appId", mAppId, "query", query),
                new TypeToken<List<Event>>() { }.getType());
    }

    /**
     * The event with its whole card: description, location, tickets, featured features.
     */
    public Observable<Event> card(String eventId) {
        return mRpcApi.call("events.card", RpcApi.params("appId", mAppId, "eventId", eventId), Event.class);
    }

    /**
     * Joins the event with its code or password (null where it needs none), then fetches the
     * groups again.
     */
    public Observable<EventGroups> join(String eventId, String code) {
        // A failed join emits its error and skips the reload; the join's own result is never read.
        return mRpcApi.call("events.join", RpcApi.params("appId", mAppId, "eventId", eventId, "code", code), Object.class)
                .flatMap(result -> reload());
    }

    /**
     * Leaves an attended event, then fetches the groups again.
     */
    public Observable<EventGroups> checkout(Event event) {
        // The reload follows only a successful checkout.
        return mRpcApi.call("events.checkout", RpcApi.params("appId", mAppId, "eventId", event.id()), Object.class)
                .flatMap(result -> reload());
    }
}
