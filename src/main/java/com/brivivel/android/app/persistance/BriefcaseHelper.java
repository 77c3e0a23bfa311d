package com.brivivel.android.app.persistance;

import android.content.SharedPreferences;

import com.brivivel.android.app.model.briefcase.Briefcase;
import com.brivivel.android.app.model.briefcase.NotificationClearBriefcase;
import com.brivivel.android.app.model.notifications.Notification;
import com.brivivel.android.app.providers.retroapi.RpcApi;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import rx.Observable;
import rx.subjects.BehaviorSubject;
import timber.log.Timber;

/**
 * Keeps the user's briefcases (bookmarks, notes, ratings, read and clear marks) of one event in
 * the event's store and syncs them with the backend: a sync sends what was saved since the last
 * one and takes the backend's briefcases as they are, but for what is still to be sent.
 */
public class BriefcaseHelper {

    private static final String KEY_BRIEFCASES = "briefcases";
    private static final String KEY_UNSYNCED = "briefcases_unsynced";
    /**
     * The element type is kept by the anonymous subclass, so Gson builds Briefcase objects for the
     * stored list and for the sync's answer.
     */
    private static final Type LIST = new TypeToken<List<Briefcase>>() {
    }.getType();

    private final RpcApi mRpcApi;
    private final Gson mGson;
    private final String mAppId;
    private final String mEventId;
    private final SharedPreferences mPreferences;
    /**
     * Keyed by id, so there is one briefcase per id; putting an id again keeps its first place in
     * the order.
     */
    private final Map<String, Briefcase> mBriefcases = new LinkedHashMap<>();
    /**
     * Ids saved locally that no sync has acknowledged yet; stored next to the briefcases, so they
     * are still sent after a restart.
     */
    private final Set<String> mUnsynced;
    private final BehaviorSubject<List<Briefcase>> mSubject;

    public BriefcaseHelper(RpcApi rpcApi, String appId, String eventId, SharedPreferences eventPreferences) {
        mRpcApi = rpcApi;
        mGson = rpcApi.gson();
        mAppId = appId;
        mEventId = eventId;
        mPreferences = eventPreferences;
        // An empty store reads as "[]", an empty list.
        List<Briefcase> stored = mGson.fromJson(mPreferences.getString(KEY_BRIEFCASES, "[]"), LIST);
        for (Briefcase briefcase : stored) {
            mBriefcases.put(briefcase.id, briefcase);
        }
        // Copied, as the set SharedPreferences returns must not be changed.
        mUnsynced = new HashSet<>(mPreferences.getStringSet(KEY_UNSYNCED, Collections.emptySet()));
        // Seeded with what was stored, so a subscriber gets it before any sync.
        mSubject = BehaviorSubject.create(snapshot());
    }

    /**
     * All briefcases now, then again on each change.
     */
    public Observable<List<Briefcase>> getBriefcaseObservable() {
        return mSubject.asObservable();
    }

    /**
     * Keeps the briefcase in place of the one of the same id, and starts sending it.
     */
    public void saveLocal(Briefcase briefcase) {
        // Put, mark and emit under one lock, so a sync's answer cannot land between them.
        synchronized (this) {
            mBriefcases.put(briefcase.id, briefcase);
            mUnsynced.add(briefcase.id);
            changed();
        }
        // A failed send leaves the id in mUnsynced, and the next sync sends it again.
        sync().subscribe(briefcases -> Timber.d("Briefcase %s sent", briefcase.id),
                error -> Timber.e(error, "Briefcase %s not sent yet", briefcase.id));
    }

    /**
     * Hides the notification's section, the notification and all older ones of its event.
     */
    public void clearNotification(Notification notification) {
        saveLocal(new NotificationClearBriefcase(notification.getEvent(), notification.getId()));
    }

    /**
     * Sends the briefcases saved since the last sync; emits all of them once the backend answers.
     */
    public Observable<List<Briefcase>> sync() {
        // Collected under the lock; the answer is later matched against exactly these instances.
        final List<Briefcase> sent = new ArrayList<>();
        synchronized (this) {
            for (String id : mUnsynced) {
                sent.add(mBriefcases.get(id));
            }
        }
        // With nothing unsynced the call still goes out, with an empty list, and fetches the
        // backend's briefcases.
        return mRpcApi.<List<Briefcase>>call("briefcase.sync",
                RpcApi.params("appId", mAppId, "eventId", mEventId, "briefcases", sent), LIST)
                .map(briefcases -> {
                    synchronized (this) {
                        for (Briefcase briefcase : sent) {
                            // a briefcase saved again meanwhile is still to be sent
                            if (mBriefcases.get(briefcase.id) == briefcase) {
                                mUnsynced.remove(briefcase.id);
                            }
                        }
                        // A pending briefcase takes the place of the backend's one of the same id
                        // and comes last in order.
                        Map<String, Briefcase> pending = new LinkedHashMap<>();
                        for (String id : mUnsynced) {
                            pending.put(id, mBriefcases.get(id));
                        }
                        // A briefcase the backend does not return is dropped unless it is still
                        // pending.
                        mBriefcases.clear();
                        for (Briefcase briefcase : briefcases) {
                            mBriefcases.put(briefcase.id, briefcase);
                        }
                        mBriefcases.putAll(pending);
                        // Stores and emits the merged briefcases, and the sync emits them as well.
                        return changed();
                    }
                });
    }

    /**
     * A copy, so later puts do not change a list already emitted.
     */
    private synchronized List<Briefcase> snapshot() {
        return Collections.unmodifiableList(new ArrayList<>(mBriefcases.values()));
    }

    /**
     * Stores the briefcases and emits them; called holding the lock, so emissions keep their order.
     */
    private List<Briefcase> changed() {
        // apply writes in the background; the maps in memory are what count until then.
        mPreferences.edit()
                .putString(KEY_BRIEFCASES, mGson.toJson(new ArrayList<>(mBriefcases.values()), LIST))
                .putStringSet(KEY_UNSYNCED, new HashSet<>(mUnsynced))
                .apply();
        List<Briefcase> all = snapshot();
        mSubject.onNext(all);
        return all;
    }
}
