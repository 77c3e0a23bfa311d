/*
 * Seeds three preference stores: the default preferences with the device id and a session value,
 * one event's store, and the app's store. It then starts LogoutActivity with that event's id in
 * the "eventsList" extra. The assertions follow setup() with no wait. They read the stores, the
 * next started activity and whether LogoutActivity is finishing.
 */
package com.brivivel.android.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.brivivel.android.app.activities.LogoutActivity;
import com.brivivel.android.app.activities.MainActivity;
import com.brivivel.android.app.persistance.StorageKeys;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Logout: the install's preferences are cleared but the device id is kept, each event's store and
 * the app's store are cleared, and MainActivity is reopened with the "logout" action.
 */
@RunWith(RobolectricTestRunner.class)
public class LogoutTest {

    @Test
    public void clearsStoresKeepsDeviceIdAndRestarts() {
        Context context = RuntimeEnvironment.getApplication();
        SharedPreferences global = PreferenceManager.getDefaultSharedPreferences(context);
        global.edit().putString(StorageKeys.DEVICE_ID, "device-1").putString("session", "s").commit();
        // The event store's name ends in the id later passed in the eventsList extra.
        SharedPreferences event = context.getSharedPreferences("storate_demo_conf2026", 0);
        event.edit().putString("reminder_1", "1|Talk").commit();
        SharedPreferences app = context.getSharedPreferences("storate_demo_null", 0);
        app.edit().putString("k", "v").commit();

        Intent intent = new Intent(context, LogoutActivity.class)
                .putStringArrayListExtra("eventsList", new ArrayList<>(Arrays.asList("conf2026")));
        LogoutActivity logout = Robolectric.buildActivity(LogoutActivity.class, intent).setup().get();

        // One entry left means the session value was removed and only the device id kept.
        assertEquals(1, global.getAll().size());
        assertEquals("device-1", global.getString(StorageKeys.DEVICE_ID, null));
        assertTrue(event.getAll().isEmpty());
        assertTrue(app.getAll().isEmpty());
        // Robolectric records the started intent instead of launching it, so its target and action
        // can be read back.
        Intent next = shadowOf(logout).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("logout", next.getAction());
        assertTrue(logout.isFinishing());
    }
}
