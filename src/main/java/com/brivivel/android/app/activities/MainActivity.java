/*
 * Handles the logout action in onCreate and onNewIntent by relaunching itself in a fresh task at
 * the app stage. Once BaseMainActivity delivers the config, createHomeFragment stores it at the
 * app stage and returns the events home, or hands over to GuideActivity and finishes. Events lists
 * stay in this frame; event cards open in a modal.
 */
package com.brivivel.android.app.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentTransaction;
import android.view.View;

import com.brivivel.android.app.activities.base.BaseAppActivity;
import com.brivivel.android.app.activities.base.BaseNavigationDrawerActivity;
import com.brivivel.android.app.dagger.components.AppStageComponent;
import com.brivivel.android.app.fragments.EventsHomeFragment;
import com.brivivel.android.app.fragments.EventsListFragment;
import com.brivivel.android.app.fragments.base.BaseAppFragment;
import com.brivivel.android.app.fragments.event.EventCardFragment;
import com.brivivel.android.app.model.config.AppConfigDetails;
import com.brivivel.android.app.model.config.AppStageConfig;
import com.brivivel.android.app.ui.navigation.ContentTypes;
import com.brivivel.android.app.ui.navigation.ParametrizedFragment;
import com.brivivel.android.app.ui.navigation.params.EventCardParams;
import com.brivivel.android.app.ui.navigation.params.EventsListParams;

/**
 * The launcher. It loads the app's stage config and shows the app's home, the events home of a
 * container app; a guide-style app, or an event given by putArgs, opens in GuideActivity instead.
 * The "logout" action starts the app afresh in a new task.
 */
public class MainActivity extends BaseNavigationDrawerActivity {

    /**
     * Checked in both onCreate and onNewIntent, so it reaches a new instance and one already
     * running.
     */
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
        // Event id left null: the relaunch always runs in the app's own stage, whatever event this
        // one was in.
        BaseAppActivity.putArgs(intent, appId, null);
        finish();
        // FLAG_ACTIVITY_CLEAR_TASK drops every other activity of the task, so the app starts from
        // an empty back stack.
        startActivity(intent);
    }

    @Override
    protected void injectDependencies(AppStageComponent component) {
        component.inject(this);
    }

    @Override
    protected BaseAppFragment createHomeFragment(@NonNull AppStageConfig config) {
        // A logout restart may have finished the activity before the config arrives; null keeps
        // showHome from showing anything.
        if (isFinishing()) {
            return null;
        }
        if (eventId == null) {
            mAppMetadataHelper.setAppConfig(config.data);
        }
        // Example: eventId "e1" gives the guide for e1; no eventId and a guide-type config with
        // eventId "e2" gives the guide for e2; any other config gives null and the events home.
        String guideEventId = eventId != null ? eventId
                : config.data.type == AppConfigDetails.Type.guide ? config.data.eventId : null;
        if (guideEventId == null) {
            return EventsHomeFragment.newInstance();
        }
        Intent intent = new Intent(this, GuideActivity.class);
        BaseAppActivity.putArgs(intent, appId, guideEventId);
        startActivity(intent);
        finish();
        return null;
    }

    @Override
    protected void setupFragment(@NonNull BaseAppFragment fragment) {
        // Never on the back stack, so back from the home leaves the activity.
        switchContent(fragment, false);
    }

    @Override
    public void switchContent(ContentTypes type, Object params) {
        if (type == ContentTypes.EVENTS_LIST) {
            EventsListParams listParams = (EventsListParams) params;
            // A root list replaces content outright; a nested one is pushed, so back returns to
            // what was shown before.
            switchContent(ParametrizedFragment.withParams(new EventsListFragment(), listParams), !listParams.root());
        } else if (type == ContentTypes.EVENT_CARD) {
            // the card runs in the event's stage, over the home
            EventCardParams cardParams = (EventCardParams) params;
            startActivity(ModalActivity.intent(this, appId, cardParams.event().id(),
                    ParametrizedFragment.withParams(new EventCardFragment(), cardParams)));
        } else {
            super.switchContent(type, params);
        }
    }

    /**
     * Shows the fragment, and the activity's toolbar unless the fragment hides it.
     */
    @Override
    public void switchContent(BaseAppFragment fragment, boolean addToBackStack) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction()
                .replace(com.brivivel.android.app.R.id.content_frame, fragment);
        if (addToBackStack) {
            transaction.addToBackStack(null);
        }
        transaction.commitAllowingStateLoss();
        setupTitle(fragment);
        // Set for every fragment, so a fragment that hid the toolbar leaves it visible for the
        // next one.
        getToolbar().setVisibility(fragment.hideSystemToolbar() ? View.GONE : View.VISIBLE);
    }

    @Override
    protected boolean handleBack() {
        return true;
    }
}
