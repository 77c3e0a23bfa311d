package com.brivivel.android.app.providers.datasets;

import com.brivivel.android.app.model.notifications.Notification;
import com.brivivel.android.app.providers.retroapi.RpcApi;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import rx.Observable;
import rx.subjects.BehaviorSubject;

/**
 * The user's notifications of the app and its events, newest first, as last fetched from the
 * backend.
 */
public class NotificationsReactiveDataset {

    private final RpcApi mRpcApi;
    private final String mAppId;
    /**
     * Has no value until a fetch succeeds, then replays the newest list.
     */
    private final BehaviorSubject<List<Notification>> mNotifications = BehaviorSubject.create();

    public NotificationsReactiveDataset(RpcApi rpcApi, String appId) {
        mRpcApi = rpcApi;
        mAppId = appId;
    }

    /**
     * The notifications as last fetched and each later fetch; fetches them first where none were.
     */
    public Observable<List<Notification>> getUpdates() {
        if (!mNotifications.hasValue()) {
            // Until a fetch succeeds, each call starts another one. A failure is only logged, and
            // the returned stream waits.
            update().subscribe(notifications -> { }, error -> timber.log.Timber.e(error, "notifications not loaded"));
        }
        // asObservable keeps callers from pushing lists into the subject.
        return mNotifications.asObservable();
    }

    /**
     * Fetches the notifications; emits them once subscribers of getUpdates have them.
     */
    public Observable<List<Notification>> update() {
        // doOnNext stores the list before the caller sees it.
        return mRpcApi.<List<Notification>>call("notifications.list", RpcApi.params("appId", mAppId),
                new TypeToken<List<Notification>>() { }.getType())
                .doOnNext(mNotifications::onNext);
    }
}
