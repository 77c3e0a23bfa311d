package com.brivivel.android.app.providers.datasets;

import com.brivivel.android.app.data.reductor.AppConfigs;
import com.brivivel.android.app.data.reductor.meta.AppearanceSettings;
import com.brivivel.android.app.model.config.AppStageConfig;
import com.brivivel.android.app.providers.HoustonProvider;
import com.yheriatovych.reductor.Store;
import com.yheriatovych.reductor.rx.RxStore;

import rx.Observable;

/**
 * The stage config of the current stage, fetched once and kept in its store; its appearance goes
 * to the appearance store.
 */
public class AppConfigsProvider {

    private final HoustonProvider mHoustonProvider;
    private final Store<AppConfigs.State> mStore;
    private final Store<AppearanceSettings.State> mAppearanceStore;

    public AppConfigsProvider(HoustonProvider houstonProvider, Store<AppConfigs.State> store,
                              Store<AppearanceSettings.State> appearanceStore) {
        mHoustonProvider = houstonProvider;
        mStore = store;
        mAppearanceStore = appearanceStore;
    }

    /**
     * Emits the stage config, fetching it first when the store has none yet.
     */
    public Observable<AppStageConfig> config() {
        // A config already in the store is emitted without asking the backend.
        AppStageConfig config = mStore.getState().appConfig();
        if (config != null) {
            return Observable.just(config);
        }
        // A call made before the first fetch has dispatched fetches again.
        return mHoustonProvider.stageConfig()
                .doOnNext(loaded -> {
                    // Dispatched before the config is emitted, so subscribers already find it in
                    // the store.
                    mStore.dispatch(loaded);
                    // The appearance store gets only the config's appearance part.
                    mAppearanceStore.dispatch(loaded.data.appearance);
                });
    }

    public Observable<AppConfigs.State> states() {
        return RxStore.asObservable(mStore);
    }
}
