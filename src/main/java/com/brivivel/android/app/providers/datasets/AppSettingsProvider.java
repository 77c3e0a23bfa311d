package com.brivivel.android.app.providers.datasets;

import com.brivivel.android.app.data.reductor.AppSettings;
import com.brivivel.android.app.model.requestademo.HubSettings;
import com.brivivel.android.app.providers.retroapi.RpcApi;
import com.yheriatovych.reductor.Store;

import timber.log.Timber;

/**
 * The hub settings of the current stage, fetched from the backend into their store.
 */
public class AppSettingsProvider {

    private final RpcApi mRpcApi;
    private final String mAppId;
    private final String mEventId;
    private final Store<AppSettings.State> mStore;

    public AppSettingsProvider(RpcApi rpcApi, String appId, String eventId, Store<AppSettings.State> store) {
        mRpcApi = rpcApi;
        mAppId = appId;
        mEventId = eventId;
        mStore = store;
    }

    /**
     * Fetches the settings again; a failure keeps the ones the store has.
     */
    public void reload() {
        // The result reaches callers only through the store; a failure is only logged.
        mRpcApi.<HubSettings>call("settings.hub", RpcApi.params("appId", mAppId, "eventId", mEventId), HubSettings.class)
                .subscribe(mStore::dispatch, error -> Timber.e(error, "Hub settings not loaded"));
    }

    /**
     * The hub settings once fetched, and each later change.
     */
    public rx.Observable<HubSettings> hubSettingsUpdates() {
        // States without settings are skipped, so subscribers see nothing until a fetch has
        // dispatched some.
        return com.yheriatovych.reductor.rx.RxStore.asObservable(mStore).map(AppSettings.State::settings)
                .filter(settings -> settings != null);
    }
}
