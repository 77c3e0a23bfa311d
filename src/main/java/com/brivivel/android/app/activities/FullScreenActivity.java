/*
 * Reuses ModalActivity whole, changing only its intent's target class and the window's flags; the
 * fragment travels in the same extras, so anything that opens in a modal can open here.
 */
package com.brivivel.android.app.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.WindowManager;

import com.brivivel.android.app.activities.base.BaseAppActivity;
import com.brivivel.android.app.fragments.base.BaseAppFragment;

/**
 * A modal screen over the whole display, without the status bar.
 */
public class FullScreenActivity extends ModalActivity {

    public static Intent intent(BaseAppActivity activity, BaseAppFragment fragment) {
        return ModalActivity.intent(activity, activity.appId, activity.eventId, fragment)
                .setClass(activity, FullScreenActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Flag set before the modal setup runs.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
    }
}
