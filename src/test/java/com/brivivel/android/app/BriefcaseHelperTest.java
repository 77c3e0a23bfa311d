/*
 * Runs BriefcaseHelper through two RpcApi clients that share one SharedPreferences store. One
 * points at localhost port 1, where the bookmark is saved without reaching any server. The other
 * points at the Backend rule's server and is used to sync. The store is cleared between two syncs,
 * so the list from the second sync can only come from the server.
 */
package com.brivivel.android.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.SharedPreferences;

import com.brivivel.android.app.model.briefcase.Briefcase;
import com.brivivel.android.app.model.briefcase.bookmarks.BookmarkBriefcase;
import com.brivivel.android.app.persistance.BriefcaseHelper;
import com.brivivel.android.app.providers.retroapi.RpcApi;
import com.google.gson.GsonBuilder;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/**
 * Briefcases: one saved while the backend can't be reached is sent by the next sync, and a fresh
 * install gets it back from the backend.
 */
@RunWith(RobolectricTestRunner.class)
public class BriefcaseHelperTest {

    @ClassRule
    public static final Backend BACKEND = new Backend();

    @Test
    public void bookmarkSavedOfflineIsSentByTheNextSyncAndKept() {
        SharedPreferences store = RuntimeEnvironment.getApplication().getSharedPreferences("storate_demo_conf2026", 0);
        // saveLocal writes only to the store; this helper's client is never used to reach the
        // server.
        new BriefcaseHelper(rpcApi("http://localhost:1/rpc"), "demo", "conf2026", store)
                .saveLocal(new BookmarkBriefcase("e3", true));

        RpcApi backend = rpcApi(System.getProperty(BaseBrivivelApplication.SERVER_URL_PROPERTY));
        // This sync finds the stored bookmark and sends it; toBlocking().first() waits until the
        // sync emits.
        new BriefcaseHelper(backend, "demo", "conf2026", store).sync().toBlocking().first();
        // commit writes synchronously, so the next helper starts from an empty store, as on a
        // fresh install.
        store.edit().clear().commit();
        List<Briefcase> onAFreshInstall = new BriefcaseHelper(backend, "demo", "conf2026", store)
                .sync().toBlocking().first();

        // Exactly one briefcase comes back, so the sync neither lost the bookmark nor duplicated
        // it.
        assertEquals(1, onAFreshInstall.size());
        BookmarkBriefcase bookmark = (BookmarkBriefcase) onAFreshInstall.get(0);
        assertEquals("e3", bookmark.attrs.key);
        assertFalse(bookmark.hidden.status());
    }

    private static RpcApi rpcApi(String url) {
        // Registers Briefcase.JSON_TYPES, so the list read back can hold BookmarkBriefcase items,
        // as the cast in the test expects.
        return new RpcApi(url, new GsonBuilder().registerTypeAdapterFactory(Briefcase.JSON_TYPES).create());
    }
}
