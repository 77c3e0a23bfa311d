package com.brivivel.android.app;

import android.app.Application;
import android.content.Context;
import android.net.Uri;

import com.brivivel.android.app.dagger.components.AppStageComponent;
import com.brivivel.android.app.dagger.components.DaggerAppStageComponent;
import com.brivivel.android.app.model.briefcase.Briefcase;
import com.brivivel.android.app.model.features.base.Feature;
import com.brivivel.android.app.providers.retroapi.RpcApi;
import com.brivivel.android.app.utils.AppMetadataHelper;
import com.brivivel.android.app.model.notifications.Notification;
import com.brivivel.android.app.model.timeline.TimeLineContentEntry;
import com.brivivel.android.app.model.timeline.TimeLineItem;
import com.google.gson.GsonBuilder;

import java.util.HashMap;
import java.util.Map;

import rx.subjects.BehaviorSubject;

/**
 * Holds what the whole install shares (the backend client, the app's metadata) and one object
 * graph per stage, built on first use and dropped by resetGraphs.
 */
public class BaseBrivivelApplication extends Application {

    /**
     * System property that points the app at another backend than the one in its resources.
     */
    public static final String SERVER_URL_PROPERTY = "brivivel.server";
    /**
     * System property that makes the install serve another app than the one in its resources.
     */
    public static final String APP_ID_PROPERTY = "brivivel.app";

    /**
     * Graphs are kept by "appId/eventId". An app's own stage has a null event id, so app "a" is
     * kept as "a/null".
     */
    private final Map<String, AppStageComponent> mComponents = new HashMap<>();
    private AppMetadataHelper mAppMetadataHelper;
    private RpcApi mRpcApi;
    /**
     * One subject per URI, for the life of the application; resetGraphs leaves these in place.
     */
    private final Map<Uri, BehaviorSubject<Integer>> mImageLoadingProgress = new HashMap<>();

    /**
     * Throws ClassCastException unless the manifest's Application extends this class.
     */
    public static BaseBrivivelApplication getApp(Context context) {
        return (BaseBrivivelApplication) context.getApplicationContext();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        mAppMetadataHelper = new AppMetadataHelper(this);
        // The system property, where set, wins over the resource. The Gson reads dates with
        // milliseconds and a numeric zone offset, such as +0100.
        mRpcApi = new RpcApi(System.getProperty(SERVER_URL_PROPERTY, getString(R.string.server_url)), new GsonBuilder()
                .registerTypeAdapterFactory(Feature.JSON_TYPES)
                .registerTypeAdapterFactory(Briefcase.JSON_TYPES)
                .registerTypeAdapterFactory(Notification.JSON_TYPES)
                .registerTypeAdapterFactory(TimeLineContentEntry.JSON_TYPES)
                .setDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ")
                .registerTypeAdapterFactory(TimeLineItem.JSON_TYPES)
                .create());
    }

    /**
     * The id of the app this install serves.
     */
    public String getAppId() {
        // Read on every call, so a property set later changes the answer from then on.
        return System.getProperty(APP_ID_PROPERTY, getString(R.string.app_id));
    }

    public synchronized AppStageComponent getAppStageComponent(String appId, String eventId) {
        String key = appId + "/" + eventId;
        AppStageComponent component = mComponents.get(key);
        if (component == null) {
            // Built under the lock, so two threads asking for one stage get the same graph.
            component = new DaggerAppStageComponent(this, mAppMetadataHelper, mRpcApi, appId, eventId);
            mComponents.put(key, component);
        }
        return component;
    }

    /**
     * How much of the image at the URI has loaded, in percent: 0 until its load is done.
     */
    public synchronized BehaviorSubject<Integer> getImageLoadingProgress(Uri uri) {
        BehaviorSubject<Integer> progress = mImageLoadingProgress.get(uri);
        if (progress == null) {
            // A new subscriber gets the latest value at once: 0 until a load sends another.
            progress = BehaviorSubject.create(0);
            mImageLoadingProgress.put(uri, progress);
        }
        return progress;
    }

    /**
     * Drops every stage's graph, and with it what the graphs held in memory.
     */
    public synchronized void resetGraphs() {
        // Activities already created keep the graph they were injected from; only later lookups
        // build fresh ones. The app config that MainActivity stored is cleared too.
        mComponents.clear();
        mAppMetadataHelper.setAppConfig(null);
    }
}
