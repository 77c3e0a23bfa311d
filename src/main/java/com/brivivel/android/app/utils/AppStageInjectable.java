package com.brivivel.android.app.utils;

import com.brivivel.android.app.dagger.components.AppStageComponent;

/**
 * A fragment whose fields come from the object graph of its activity's stage.
 */
public interface AppStageInjectable {

    /**
     * Called with the component of the activity's stage, so the fragment takes its fields from
     * that graph.
     */
    void injectMembers(AppStageComponent component);
}
