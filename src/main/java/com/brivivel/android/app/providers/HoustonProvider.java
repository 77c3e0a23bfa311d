package com.brivivel.android.app.providers;

import com.brivivel.android.app.model.config.AppStageConfig;
import com.brivivel.android.app.providers.retroapi.RpcApi;

import rx.Observable;

/**
 * Fetches the stage config of the current stage (the app, or one of its events) from the
 * backend.
 */
public class HoustonProvider {

    private final RpcApi mRpcApi;
    private final String mAppId;
    private final String mEventId;

    public HoustonProvider(RpcApi rpcApi, String appId, String eventId) {
        mRpcApi = rpcApi;
        mAppId = appId;
        mEventId = eventId;
    }

    public Observable<AppStageConfig> stageConfig() {
        // No session is sent; this goes to RpcApi directly, not through SocialProvider.call.
        return mRpcApi.stageConfig(mAppId, mEventId);
    }
}
