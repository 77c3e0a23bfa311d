package com.brivivel.android.app.activities;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.widget.Toast;

import com.brivivel.android.app.R;
import com.brivivel.android.app.activities.base.BaseAppActivity;
import com.brivivel.android.app.data.reductor.AppSettings;
import com.brivivel.android.app.data.reductor.meta.AccessSettings;
import com.brivivel.android.app.fragments.base.BaseAppFragment;
import com.brivivel.android.app.model.config.AppStageConfig;
import com.brivivel.android.app.providers.SocialProvider;
import com.brivivel.android.app.providers.datasets.NavigationProvider;
import com.brivivel.android.app.providers.datasets.ProfileReactiveDataset;
import com.yheriatovych.reductor.Cursor;

import javax.inject.Inject;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import timber.log.Timber;

/**
 * An activity with a home: it loads its stage's config and shows the home built from it; every
 * other screen goes through setupFragment, and back asks handleBack first.
 */
public abstract class BaseMainActivity extends BaseAppActivity {

    @Inject SocialProvider socialProvider;
    @Inject ProfileReactiveDataset profileDataset;
    @Inject Cursor<AppSettings.State> settingStateCursor;
    @Inject Cursor<AccessSettings.State> accessStateCursor;
    @Inject NavigationProvider appNavigation;

    private Subscription mConfigSubscription;

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // A recreated activity has its fragments back already.
        if (savedInstanceState == null) {
            mConfigSubscription = appConfigsProvider.config()
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(this::showHome, this::onConfigError);
        }
    }

    @Override
    protected void onDestroy() {
        if (mConfigSubscription != null) {
            mConfigSubscription.unsubscribe();
        }
        super.onDestroy();
    }

    private void showHome(AppStageConfig config) {
        BaseAppFragment home = createHomeFragment(config);
        if (home != null) {
            setupFragment(home);
        }
    }

    private void onConfigError(Throwable error) {
        Timber.e(error, "Stage config not loaded");
        Toast.makeText(this, R.string.config_load_failed, Toast.LENGTH_LONG).show();
    }

    @Override
    public void switchContent(BaseAppFragment fragment, boolean addToBackStack) {
        setupFragment(fragment);
    }

    @Override
    public void onBackPressed() {
        if (handleBack()) {
            super.onBackPressed();
        }
    }

    /**
     * The home built from the stage config, or null where the activity goes elsewhere instead.
     */
    protected abstract BaseAppFragment createHomeFragment(@NonNull AppStageConfig config);

    /**
     * Shows the fragment in the content frame, with the title and toolbar it asks for.
     */
    protected abstract void setupFragment(@NonNull BaseAppFragment fragment);

    /**
     * True where back is to go on as usual (leaving the activity at its home).
     */
    protected abstract boolean handleBack();
}
