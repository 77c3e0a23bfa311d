package com.brivivel.android.app.providers.datasets;

import com.brivivel.android.app.model.attendee.Attendee;
import com.brivivel.android.app.model.attendee.AttendeeAvailableFilters;
import com.brivivel.android.app.model.attendee.AttendeeFilter;
import com.brivivel.android.app.providers.retroapi.RpcApi;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

import rx.Observable;

/**
 * The current event's attendees from the backend: all of them, those a filter asks for, and what
 * the event lets them be filtered by.
 */
public class AttendeesProvider {

    /**
     * The anonymous TypeToken keeps the element type, so Gson builds Attendee objects.
     */
    private static final Type ATTENDEES = new TypeToken<List<Attendee>>() { }.getType();

    private final RpcApi mRpcApi;
    private final String mAppId;
    private final String mEventId;
    /**
     * Set by loadAvailableFilters; null until its fetch emits.
     */
    private AttendeeAvailableFilters mAvailableFilters;

    public AttendeesProvider(RpcApi rpcApi, String appId, String eventId) {
        mRpcApi = rpcApi;
        mAppId = appId;
        mEventId = eventId;
    }

    public Observable<List<Attendee>> attendees() {
        return mRpcApi.call("attendees.list", RpcApi.params("appId", mAppId, "eventId", mEventId), ATTENDEES);
    }

    public Observable<List<Attendee>> filter(AttendeeFilter filter) {
        return mRpcApi.call("attendees.filter",
                RpcApi.params("appId", mAppId, "eventId", mEventId, "filter", filter), ATTENDEES);
    }

    /**
     * The event's filters, fetched on the first call and kept.
     */
    public Observable<AttendeeAvailableFilters> loadAvailableFilters() {
        // A call made before the first fetch has emitted fetches again; the last answer is kept.
        return mAvailableFilters != null ? Observable.just(mAvailableFilters)
                : mRpcApi.<AttendeeAvailableFilters>call("attendees.availableFilters",
                        RpcApi.params("appId", mAppId, "eventId", mEventId), AttendeeAvailableFilters.class)
                        .doOnNext(filters -> mAvailableFilters = filters);
    }

    /**
     * The event's filters as loadAvailableFilters kept them; none before.
     */
    public AttendeeAvailableFilters availableFilters() {
        // While none are kept, a new empty instance on each call.
        return mAvailableFilters != null ? mAvailableFilters : new AttendeeAvailableFilters();
    }
}
