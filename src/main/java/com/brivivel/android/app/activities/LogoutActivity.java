/*
 * Wipes stored data on logout, then sends the user back to MainActivity. It clears the app
 * preferences but restores the device id. It clears one preference file per event id passed in the
 * intent, plus the file for a null event. It then resets the application's graphs, finishes itself
 * and starts MainActivity with ACTION_LOGOUT and the current appId.
 */
package com.brivivel.android.app.activities;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;

import com.brivivel.android.app.BrivivelApplication;
import com.brivivel.android.app.activities.base.BaseAppActivity;
import com.brivivel.android.app.dagger.annotations.ForApplication;
import com.brivivel.android.app.dagger.components.AppStageComponent;
import com.brivivel.android.app.persistance.Persister;
import com.brivivel.android.app.persistance.StorageKeys;
import com.brivivel.android.app.utils.Utils;

import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

public class LogoutActivity extends BaseMainWtfActivity {

    @Inject
    @ForApplication
    SharedPreferences appPreferences;

    @Inject
    Persister persister;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // When the extras or the eventsList entry are absent, the empty fallback list means only
        // the null-event file gets cleared.
        List<String> eventIds = Utils.nullSafe(
                () -> getIntent().getExtras().getStringArrayList("eventsList"),
                Collections.emptyList());
        // The device id is read before the clear and saved back after it, so it survives logout.
        String deviceId = persister.load(StorageKeys.DEVICE_ID);
        appPreferences.edit().clear().apply();
        persister.save(StorageKeys.DEVICE_ID, deviceId);
        for (String id : eventIds) {
            clearEventData(id);
        }
        // String.format renders the null event id as the text null, giving a file named storate_
        // followed by the appId and _null.
        clearEventData(null);

        BrivivelApplication.getApp(this).resetGraphs();

        finish();

        Intent mainIntent = new Intent(this, MainActivity.class);

        mainIntent.setAction(MainActivity.ACTION_LOGOUT);

        // With CLEAR_TOP and SINGLE_TOP, an existing MainActivity in the task has the activities
        // above it closed and gets this intent through onNewIntent instead of being recreated.
        mainIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        mainIntent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);

        BaseAppActivity.putArgs(mainIntent, appId, null);

        startActivity(mainIntent);

    }

    @Override
    protected void injectDependencies(AppStageComponent component) {
        component.inject(this);
    }

    private void clearEventData(String eventId) {
        String prefName = String.format("storate_%s_%s", appId, eventId);
        getSharedPreferences(prefName, MODE_PRIVATE)
                .edit()
                .clear()
                .apply();
    }

    @Override
    public Toolbar getToolbar() {
        // Returns a new Toolbar that is attached to no layout, a different instance on each call.
        return new Toolbar(this);
    }
}
