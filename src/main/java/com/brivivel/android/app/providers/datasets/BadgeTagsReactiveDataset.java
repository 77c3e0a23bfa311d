package com.brivivel.android.app.providers.datasets;

import com.brivivel.android.app.model.profile.tags.BadgeTag;
import com.brivivel.android.app.providers.retroapi.RpcApi;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import rx.Observable;
import rx.subjects.BehaviorSubject;

/**
 * The badge tags of the current event, fetched from the backend once and kept.
 */
public class BadgeTagsReactiveDataset {

    private final RpcApi mRpcApi;
    private final String mAppId;
    private final String mEventId;
    /**
     * No value until the first fetch emits.
     */
    private final BehaviorSubject<List<BadgeTag>> mTags = BehaviorSubject.create();

    public BadgeTagsReactiveDataset(RpcApi rpcApi, String appId, String eventId) {
        mRpcApi = rpcApi;
        mAppId = appId;
        mEventId = eventId;
    }

    /**
     * The tags as kept and each later fetch; fetches them first where none are kept.
     */
    public Observable<List<BadgeTag>> getUpdates() {
        // Once a fetch has emitted, the backend is not asked again.
        if (mTags.hasValue()) {
            return mTags.asObservable();
        }
        return mRpcApi.<List<BadgeTag>>call("badge.tags", RpcApi.params("appId", mAppId, "eventId", mEventId),
                new TypeToken<List<BadgeTag>>() { }.getType())
                .doOnNext(mTags::onNext)
                .flatMap(tags -> mTags.asObservable());
    }
}
