package com.brivivel.android.app.data.reductor;

import com.brivivel.android.app.model.requestademo.HubSettings;
import com.yheriatovych.reductor.Reducer;

/**
 * The hub settings of the current stage: HubSettings dispatched to the store replace them.
 */
public final class AppSettings {

    private AppSettings() {
    }

    public static Reducer<State> reducer() {
        // Only HubSettings replace the state; any other action keeps the very same state object.
        return (state, action) -> action instanceof HubSettings ? new State((HubSettings) action) : state;
    }

    public static final class State {

        private final HubSettings settings;

        public State(HubSettings settings) {
            this.settings = settings;
        }

        /**
         * Whatever the constructor got, null included.
         */
        public HubSettings settings() {
            return settings;
        }
    }
}
