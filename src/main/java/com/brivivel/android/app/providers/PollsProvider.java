package com.brivivel.android.app.providers;

import com.brivivel.android.app.model.PollsListResponse;
import com.brivivel.android.app.providers.retroapi.RpcApi;

import rx.Observable;

/**
 * The polls of the event's sessions on the backend, and this device's votes on them; the backend
 * counts one vote per device and poll.
 */
public class PollsProvider {

    private final RpcApi mRpcApi;
    private final String mAppId;
    private final String mEventId;
    private final SocialProvider mSocialProvider;

    public PollsProvider(RpcApi rpcApi, String appId, String eventId, SocialProvider socialProvider) {
        mRpcApi = rpcApi;
        mAppId = appId;
        mEventId = eventId;
        mSocialProvider = socialProvider;
    }

    /**
     * The session's polls, each with the answer this device voted for.
     */
    public Observable<PollsListResponse> polls(String sessionId) {
        // The device id lets the backend mark the answer this device voted for.
        return mRpcApi.call("polls.list", RpcApi.params("appId", mAppId, "eventId", mEventId,
                "sessionId", sessionId, "deviceId", mSocialProvider.deviceId()), PollsListResponse.class);
    }

    public Observable<Object> vote(String pollId, String answerId) {
        // No session is sent; the vote is tied to the device id, which logout keeps.
        return mRpcApi.call("polls.vote", RpcApi.params("appId", mAppId, "eventId", mEventId,
                "pollId", pollId, "answerId", answerId, "deviceId", mSocialProvider.deviceId()), Object.class);
    }
}
