package com.brivivel.android.app.activities;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Toast;

import com.brivivel.android.app.R;
import com.brivivel.android.app.activities.base.BaseAppActivity;
import com.brivivel.android.app.data.reductor.AppSettings;
import com.brivivel.android.app.data.reductor.meta.AccessSettings;
import com.brivivel.android.app.fragments.base.BaseAppFragment;
import com.brivivel.android.app.fragments.chat.ConversationsFragment;
import com.brivivel.android.app.fragments.settings.AppSettingsFragment;
import com.brivivel.android.app.model.config.AppStageConfig;
import com.brivivel.android.app.providers.SocialProvider;
import com.brivivel.android.app.providers.datasets.NavigationProvider;
import com.brivivel.android.app.providers.datasets.ProfileReactiveDataset;
import com.brivivel.android.app.ui.navigation.ContentTypes;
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

    /**
     * Filled for MainActivity by MainActivity_MembersInjector, after the base fields.
     */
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
            // Delivered on the main thread, as showHome commits fragments. The error handler keeps
            // a failed load from being thrown on.
            mConfigSubscription = appConfigsProvider.config()
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(this::showHome, this::onConfigError);
        }
    }

    @Override
    protected void onDestroy() {
        // Null when the activity was recreated, since only a first creation subscribes.
        if (mConfigSubscription != null) {
            mConfigSubscription.unsubscribe();
        }
        super.onDestroy();
    }

    private void showHome(AppStageConfig config) {
        BaseAppFragment home = createHomeFragment(config);
        // Null where the subclass has started another activity or is finishing.
        if (home != null) {
            setupFragment(home);
        }
    }

    private void onConfigError(Throwable error) {
        Timber.e(error, "Stage config not loaded");
        Toast.makeText(this, R.string.config_load_failed, Toast.LENGTH_LONG).show();
    }

    /**
     * A fragment that starts in modal mode opens in a ModalActivity over this one.
     */
    @Override
    public void switchContent(BaseAppFragment fragment, boolean addToBackStack) {
        if (fragment.startInModalMode()) {
            // The modal runs in this activity's stage and carries the fragment's class and
            // arguments.
            startActivity(ModalActivity.intent(this, appId, eventId, fragment));
        } else {
            // setupFragment decides the back stack; addToBackStack is not passed on.
            setupFragment(fragment);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main_settings, menu);
        return true;
    }

    /**
     * Settings and conversations are the signed-in user's; without a session, the sign-in opens
     * first.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() != R.id.menu_settings && item.getItemId() != R.id.menu_conversations) {
            return super.onOptionsItemSelected(item);
        }
        if (socialProvider.isLoggedIn()) {
            // Both are pushed through switchContent(fragment), which asks for the back stack.
            switchContent(item.getItemId() == R.id.menu_settings ? AppSettingsFragment.newInstance()
                    : ConversationsFragment.newInstance());
        } else {
            // Handled in BaseAppActivity, which shows a SignInFragment here.
            switchContent(ContentTypes.SIGN_UP, null);
        }
        return true;
    }

    @Override
    public void onBackPressed() {
        // False means the subclass used the press and the activity stays.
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
