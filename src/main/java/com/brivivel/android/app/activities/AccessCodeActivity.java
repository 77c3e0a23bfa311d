package com.brivivel.android.app.activities;

import android.content.Intent;

import com.brivivel.android.app.activities.base.BaseAppActivity;
import com.brivivel.android.app.fragments.base.BaseAppFragment;
import com.brivivel.android.app.fragments.profile.SignInFragment;

/**
 * Signs the user in again, with an access code or the email login, where the backend no longer
 * takes the session.
 */
public class AccessCodeActivity extends ModalActivity {

    /**
     * Signs in within the activity's stage; with newTask the sign-in replaces the app's screens
     * instead of opening over them.
     */
    public static Intent intent(BaseAppActivity activity, boolean newTask) {
        Intent intent = new Intent(activity, AccessCodeActivity.class);
        // The caller's stage, so the sign-in runs in that stage's graph.
        putArgs(intent, activity.appId, activity.eventId);
        if (newTask) {
            // CLEAR_TASK works only with NEW_TASK; together they end the task's activities before
            // this one starts.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        }
        return intent;
    }

    @Override
    protected BaseAppFragment createFragment() {
        return new SignInFragment();
    }
}
