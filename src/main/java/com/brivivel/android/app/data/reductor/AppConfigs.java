package com.brivivel.android.app.data.reductor;

import com.brivivel.android.app.model.config.AppStageConfig;
import com.yheriatovych.reductor.Reducer;

/**
 * The stage config of the current stage: an AppStageConfig dispatched to the store replaces it.
 */
public final class AppConfigs {

    private AppConfigs() {
    }

    public static Reducer<State> reducer() {
        // Any other action returns the very same state object.
        return (state, action) -> action instanceof AppStageConfig ? new State((AppStageConfig) action) : state;
    }

    public static final class State {

        private final AppStageConfig appConfig;

        public State(AppStageConfig appConfig) {
            this.appConfig = appConfig;
        }

        /**
         * Null until the config has arrived.
         */
        public AppStageConfig appConfig() {
            // Whatever the constructor got, null included.
            return appConfig;
        }

        public ViewState viewState() {
            // Loading exactly while appConfig is null; each call builds a new ViewState.
            return new ViewState(appConfig == null);
        }
    }

    /**
     * What a screen showing the config shows meanwhile: loading until the config has arrived.
     */
    public static final class ViewState {

        private final boolean loading;

        ViewState(boolean loading) {
            this.loading = loading;
        }

        public boolean loading() {
            return loading;
        }
    }
}
