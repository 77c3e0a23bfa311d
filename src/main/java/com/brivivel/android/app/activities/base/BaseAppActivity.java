/*
 * Reads the stage from the extras putArgs writes, gets that stage's object graph from the
 * application and lets the subclass inject itself from it in onCreate. After creation it keeps the
 * toolbar coloured from the stage's colour state until onDestroy, and routes navigation: FRAGMENT
 * and SIGN_UP open in the content frame, and sign-in for a result goes to AccessCodeActivity.
 * Subclasses supply the toolbar and the inject call.
 */
package com.brivivel.android.app.activities.base;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;

import com.brivivel.android.app.BaseBrivivelApplication;
import com.brivivel.android.app.R;
import com.brivivel.android.app.activities.AccessCodeActivity;
import com.brivivel.android.app.dagger.annotations.AppId;
import com.brivivel.android.app.dagger.annotations.EventId;
import com.brivivel.android.app.dagger.components.AppStageComponent;
import com.brivivel.android.app.data.reductor.meta.AppearanceSettings;
import com.brivivel.android.app.fragments.base.BaseAppFragment;
import com.brivivel.android.app.fragments.profile.SignInFragment;
import com.brivivel.android.app.keen.KeenHelper;
import com.brivivel.android.app.persistance.BriefcaseHelper;
import com.brivivel.android.app.providers.HoustonProvider;
import com.brivivel.android.app.providers.datasets.AppConfigsProvider;
import com.brivivel.android.app.ui.navigation.ContentSwitcher;
import com.brivivel.android.app.ui.navigation.ContentTypes;
import com.brivivel.android.app.ui.navigation.params.BaseFragmentParams;
import com.brivivel.android.app.utils.AppMetadataHelper;
import com.yheriatovych.reductor.Cursor;
import com.yheriatovych.reductor.rx.RxStore;

import javax.inject.Inject;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

/**
 * Base of the app's activities: each runs in one stage, the app (no event id) or one of its
 * events, given by putArgs, and takes its fields from that stage's object graph.
 */
public abstract class BaseAppActivity extends AppCompatActivity implements ContentSwitcher {

    /**
     * Keys shared by putArgs and onCreate; without the app id extra an activity falls back to the
     * install's app.
     */
    static final String ARG_APP_ID = "app_id";
    static final String ARG_EVENT_ID = "event_id";

    /**
     * Filled from the graph by injection, so null until injectDependencies has run in onCreate.
     */
    @Inject @AppId public String appId;
    @Inject @EventId public String eventId;
    @Inject public AppMetadataHelper mAppMetadataHelper;
    @Inject HoustonProvider mHoustonProvider;
    @Inject protected AppConfigsProvider appConfigsProvider;
    @Inject protected BriefcaseHelper mBriefcaseHelper;
    @Inject Cursor<AppearanceSettings.Colors> appColorsCursor;
    @Inject KeenHelper mKeenHelper;
    @Inject @EventId protected SharedPreferences mEventSharedPreferences;
    @Inject @AppId protected SharedPreferences mAppSharedPreferences;

    /**
     * The graph this activity was injected from, for others that need the same stage.
     */
    private AppStageComponent mAppStageComponent;
    private Subscription mColorsSubscription;

    /**
     * Names the stage an activity runs in: the app, and the event or null for the app's own.
     */
    public static void putArgs(Intent intent, String appId, String eventId) {
        intent.putExtra(ARG_APP_ID, appId);
        // A null event id is written too and reads back as null, which selects the app's own
        // stage.
        intent.putExtra(ARG_EVENT_ID, eventId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BaseBrivivelApplication app = BaseBrivivelApplication.getApp(this);
        String stageAppId = getIntent().getStringExtra(ARG_APP_ID);
        // The application caches one graph per "appId/eventId" key, so activities of one stage
        // share it; app "a" with no event uses the key "a/null".
        mAppStageComponent = app.getAppStageComponent(stageAppId != null ? stageAppId : app.getAppId(),
                getIntent().getStringExtra(ARG_EVENT_ID));
        // Subclasses call component.inject(this) with their own type, so the fields of both
        // classes are set before code after super.onCreate runs.
        injectDependencies(mAppStageComponent);
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Subscribed here, after the subclass's onCreate, so a toolbar a subclass sets up there,
        // as ModalActivity does, is ready to colour.
        mColorsSubscription = RxStore.asObservable(appColorsCursor)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::applyColors);
    }

    @Override
    protected void onDestroy() {
        // Null when onPostCreate never ran.
        if (mColorsSubscription != null) {
            mColorsSubscription.unsubscribe();
        }
        super.onDestroy();
    }

    protected abstract void injectDependencies(AppStageComponent component);

    public abstract Toolbar getToolbar();

    public AppStageComponent getAppStageComponent() {
        return mAppStageComponent;
    }

    public KeenHelper getKeenHelper() {
        return mKeenHelper;
    }

    public AppearanceSettings.Colors getAppColors() {
        // Current colours read straight from the cursor, with no subscription.
        return appColorsCursor.getState();
    }

    /**
     * Colours the toolbar; called with the stage's colours and again whenever they change.
     */
    protected void applyColors(AppearanceSettings.Colors colors) {
        Toolbar toolbar = getToolbar();
        toolbar.setBackgroundColor(colors.background());
        toolbar.setTitleTextColor(colors.text());
    }

    public ContentSwitcher contentSwitcher() {
        return this;
    }

    @Override
    public void switchContent(ContentTypes type, Object params) {
        // Other types do nothing here; subclasses handle theirs before calling up, as MainActivity
        // does for EVENTS_LIST and EVENT_CARD.
        switch (type) {
            case FRAGMENT:
                BaseFragmentParams fragmentParams = (BaseFragmentParams) params;
                switchContent(fragmentParams.fragment(), fragmentParams.addToBackStack());
                break;
            case SIGN_UP:
                switchContent(new SignInFragment());
                break;
        }
    }

    /**
     * Only the sign-in has a result: RESULT_OK once the user is signed in.
     */
    @Override
    public void switchContentForResult(ContentTypes type, Object params, int requestCode) {
        if (type == ContentTypes.SIGN_UP) {
            // Started from the fragment in the content frame, so the result reaches that
            // fragment's onActivityResult; a fragment must be there.
            getSupportFragmentManager().findFragmentById(R.id.content_frame)
                    .startActivityForResult(AccessCodeActivity.intent(this, false), requestCode);
        }
    }

    public void switchContent(BaseAppFragment fragment) {
        // The one-argument form always pushes onto the back stack.
        switchContent(fragment, true);
    }

    /**
     * Shows the fragment in the content frame; with addToBackStack, back returns from it.
     */
    public void switchContent(BaseAppFragment fragment, boolean addToBackStack) {
        android.support.v4.app.FragmentTransaction transaction = getSupportFragmentManager().beginTransaction()
                .replace(R.id.content_frame, fragment);
        if (addToBackStack) {
            transaction.addToBackStack(null);
        }
        // Allows the switch after onSaveInstanceState without an exception, at the cost of the
        // switch not surviving recreation.
        transaction.commitAllowingStateLoss();
    }

    /**
     * Takes the fragment's title, where it gives one.
     */
    protected void setupTitle(BaseAppFragment fragment) {
        // A null fragment or null title leaves the toolbar's title as it was.
        String title = fragment != null ? fragment.getTitle(this) : null;
        if (title != null) {
            getToolbar().setTitle(title);
        }
    }
}
