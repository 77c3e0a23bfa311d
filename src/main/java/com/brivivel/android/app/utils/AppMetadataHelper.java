package com.brivivel.android.app.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.brivivel.android.app.model.config.AppConfigDetails;

/**
 * What is known of the installed app: its name and icon, and whether it is a guide of a single
 * event. The name and kind come from the app's stage config once MainActivity has loaded it, the
 * installed label before that.
 */
public class AppMetadataHelper {

    private final Context mContext;
    /**
     * volatile, since the config is set on one thread and read on others. Readers copy it to a
     * local first, so the null check and the use see the same config.
     */
    private volatile AppConfigDetails mAppConfig;

    public AppMetadataHelper(Context context) {
        // The application context, so this long-lived helper does not hold an activity.
        mContext = context.getApplicationContext();
    }

    public void setAppConfig(AppConfigDetails appConfig) {
        mAppConfig = appConfig;
    }

    public String getApplicationName() {
        AppConfigDetails config = mAppConfig;
        // The installed label is used until a config with a non-null name is set.
        return config != null && config.name != null
                ? config.name
                : mContext.getApplicationInfo().loadLabel(mContext.getPackageManager()).toString();
    }

    public Drawable getApplicationIconDrawable() {
        return mContext.getApplicationInfo().loadIcon(mContext.getPackageManager());
    }

    /**
     * True for a guide-style app, which opens one event.
     */
    public boolean isSingle() {
        AppConfigDetails config = mAppConfig;
        // With no config yet, the app counts as not single.
        return config != null && config.type == AppConfigDetails.Type.guide;
    }
}
