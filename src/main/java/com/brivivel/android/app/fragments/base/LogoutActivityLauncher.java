/*
 * Last step of logoutMyDevice: starts LogoutActivity with the collected event ids, on the main
 * thread because of the observeOn before it.
 */
package com.brivivel.android.app.fragments.base;

import android.content.Intent;

import com.brivivel.android.app.activities.LogoutActivity;
import com.brivivel.android.app.activities.base.BaseAppActivity;

import java.util.ArrayList;
import java.util.List;

final class LogoutActivityLauncher implements rx.functions.Action1 {
    private final BaseLogoutFragment fragment;

    private LogoutActivityLauncher(BaseLogoutFragment fragment) {
        this.fragment = fragment;
    }

    public static rx.functions.Action1 create(BaseLogoutFragment fragment) {
        return new LogoutActivityLauncher(fragment);
    }

    @Override
    public void call(Object object) {

        // The ids arrive as a List and are copied into an ArrayList because
        // putStringArrayListExtra takes only an ArrayList. An empty list still starts the
        // activity.
        ArrayList<String> eventsList = new ArrayList<>((List<String>) object);

        Intent intent = new Intent(fragment.getActivity(), LogoutActivity.class);
        // CLEAR_TOP together with SINGLE_TOP reuses a LogoutActivity already in the task and
        // finishes the activities above it.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);

        BaseAppActivity.putArgs(intent, fragment.appId, null);
        intent.putStringArrayListExtra("eventsList", eventsList);
        fragment.startActivity(intent);
    }
}
