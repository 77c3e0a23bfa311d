package com.brivivel.android.app.providers.datasets;

import com.brivivel.android.app.model.attendee.Attendee;
import com.brivivel.android.app.providers.retroapi.RpcApi;

import rx.Observable;

/**
 * The signed-in user as an attendee of the current event; null where the event has no such
 * attendee.
 */
public class MyAttendeeDataset {

    private final RpcApi mRpcApi;
    private final ProfileReactiveDataset mProfileDataset;
    private final String mEventId;

    public MyAttendeeDataset(RpcApi rpcApi, ProfileReactiveDataset profileDataset, String eventId) {
        mRpcApi = rpcApi;
        mProfileDataset = profileDataset;
        mEventId = eventId;
    }

    public Observable<Attendee> getUpdates() {
        // switchMap drops the fetch of an earlier profile once a newer one arrives. Any fetch
        // error becomes null, which means "no attendee here".
        return mProfileDataset.getUpdates().switchMap(profile -> mRpcApi.attendeeFetch(mEventId + "@" + profile.id)
                .onErrorReturn(error -> null));
    }
}
