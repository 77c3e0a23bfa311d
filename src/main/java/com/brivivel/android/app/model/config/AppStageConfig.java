package com.brivivel.android.app.model.config;

/**
 * The config of one stage, the app itself or one of its events, as the backend serves it.
 */
public class AppStageConfig {

    /**
     * The backend wraps the details in a data field.
     */
    public AppConfigDetails data;
}
