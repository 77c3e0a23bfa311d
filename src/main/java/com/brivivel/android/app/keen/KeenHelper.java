package com.brivivel.android.app.keen;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import timber.log.Timber;

/**
 * Reports what the user does to the app's analytics. The analytics service can't be had here:
 * each event is logged and queued, in the order reported.
 */
public class KeenHelper {

    /**
     * This is guarded by this object's lock. Only the synchronized addEvent and getEvents touch
     * it.
     */
    private final List<Map<String, Object>> mEvents = new ArrayList<>();

    /**
     * A search typed into a feature's list.
     */
    public void reportFeatureSearch(String query, String featureId) {
        // LinkedHashMap keeps insertion order, so "collection" always comes first when the event
        // is logged.
        Map<String, Object> event = new LinkedHashMap<>();
        event.put("collection", "feature_search");
        event.put("query", query);
        event.put("feature_id", featureId);
        addEvent(event);
    }

    /**
     * An event opened from its card, just joined or joined before.
     */
    public void reportCheckin(String eventId, boolean justCheckedIn) {
        Map<String, Object> event = new LinkedHashMap<>();
        event.put("collection", "checkin");
        event.put("event_id", eventId);
        event.put("just_checked_in", justCheckedIn);
        addEvent(event);
    }

    /**
     * The events reported so far.
     */
    public synchronized List<Map<String, Object>> getEvents() {
        // This returns a copy: callers can read it while events keep arriving, and cannot change
        // the queue.
        return new ArrayList<>(mEvents);
    }

    private synchronized void addEvent(Map<String, Object> event) {
        Timber.i("analytics event %s", event);
        mEvents.add(event);
    }
}
