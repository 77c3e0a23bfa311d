package com.brivivel.android.app.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;

import com.brivivel.android.app.activities.base.BaseAppActivity;
import com.brivivel.android.app.activities.base.BaseNavigationDrawerActivity;
import com.brivivel.android.app.dagger.components.AppStageComponent;
import com.brivivel.android.app.fragments.base.BaseAppFragment;
import com.brivivel.android.app.model.config.AppConfigDetails;
import com.brivivel.android.app.model.config.AppStageConfig;

/**
 * The launcher. It loads the app's stage config and shows the app's home; a guide-style app, or
 * an event given by putArgs, opens in GuideActivity instead. The "logout" action starts the app
 * afresh in a new task.
 */
public class MainActivity extends BaseNavigationDrawerActivity {

    static final String ACTION_LOGOUT = "logout";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (ACTION_LOGOUT.equals(getIntent().getAction())) {
            restart();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (ACTION_LOGOUT.equals(intent.getAction())) {
            restart();
        }
    }

    private void restart() {
        Intent intent = new Intent(this, MainActivity.class)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        BaseAppActivity.putArgs(intent, appId, null);
        finish();
        startActivity(intent);
    }

    @Override
    protected void injectDependencies(AppStageComponent component) {
        component.inject(this);
    }

    @Override
    protected BaseAppFragment createHomeFragment(@NonNull AppStageConfig config) {
        if (isFinishing()) {
            return null;
        }
        if (eventId == null) {
            mAppMetadataHelper.setAppConfig(config.data);
        }
        String guideEventId = eventId != null ? eventId
                : config.data.type == AppConfigDetails.Type.guide ? config.data.eventId : null;
        if (guideEventId == null) {
            throw new IllegalStateException("Unknown app home screen type: " + config.data.type);
        }
        Intent intent = new Intent(this, GuideActivity.class);
        BaseAppActivity.putArgs(intent, appId, guideEventId);
        startActivity(intent);
        finish();
        return null;
    }

    @Override
    protected void setupFragment(@NonNull BaseAppFragment fragment) {
        getSupportFragmentManager().beginTransaction()
                .replace(com.brivivel.android.app.R.id.content_frame, fragment)
                .commitAllowingStateLoss();
        setupTitle(fragment);
    }

    @Override
    protected boolean handleBack() {
        return true;
    }
}
