/*
 * Hosts the guide's main screen: a toolbar and a bottom navigation bar around a content frame
 * whose fragment is swapped through the base activity's content switching. The home screen is a
 * dashboard fragment, tile or list depending on the appearance config, built by
 * createInitialFragment and cached in mInitialFragment. Back presses and the toolbar's up arrow
 * first return to that dashboard, and handleBack reports true only once the dashboard is showing.
 * The overridden setupFragment adjusts the title, navigation icon and toolbar visibility for each
 * incoming fragment before placing it in the frame. Toolbar visibility is carried across
 * recreation through the saved-state bundle.
 */
package com.brivivel.android.app.activities;

import android.os.Build;
import android.os.Bundle;
import android.support.annotation.IdRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.BottomNavigationView;
import android.support.v4.app.Fragment;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brivivel.android.app.R;
import com.brivivel.android.app.dagger.components.AppStageComponent;
import com.brivivel.android.app.data.reductor.meta.AppearanceSettings;
import com.brivivel.android.app.fragments.base.BaseAppFragment;
import com.brivivel.android.app.fragments.bookmarks.FavoritesNotesPagerFragment;
import com.brivivel.android.app.fragments.guide.GuideDashboardFragment;
import com.brivivel.android.app.fragments.guide.GuideDashboardListFragment;
import com.brivivel.android.app.fragments.slidingmenu.SearchFragment;
import com.brivivel.android.app.model.config.AppStageConfig;
import com.brivivel.android.app.model.config.Appearance;
import com.brivivel.android.app.providers.ReminderHelper;
import com.brivivel.android.app.providers.datasets.AppSettingsProvider;
import com.brivivel.android.app.ui.navigation.ContentTypes;
import com.brivivel.android.app.ui.navigation.params.BaseFragmentParams;
import com.brivivel.android.app.utils.Utils;

import javax.inject.Inject;

public class GuideActivity extends BaseMainActivity {

    /**
     * Bundle key for the toolbar state; the value stored under it is a View visibility constant
     * (VISIBLE or GONE), not a boolean.
     */
    private static final String SAVED_STATE_HIDE_TOOLBAR = "hide_toolbar";

    /**
     * Home fragment cached by createInitialFragment so switchToStartFragment can reuse it; it
     * stays null until a home fragment has been created.
     */
    private BaseAppFragment mInitialFragment;
    @BindView(R.id.activity_toolbar)
    protected Toolbar            toolbar;
    @BindView(R.id.bottom_navigation)
    protected BottomNavigationView navigationView;

    @Inject
    ReminderHelper reminderHelper;

    @Inject
    AppSettingsProvider settingsProvider;

    /**
     * Appearance state read by switchToStartFragment only when no home fragment is cached yet.
     */
    @Inject
    com.yheriatovych.reductor.Cursor<AppearanceSettings.State> appearanceCursor;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guide);
        // Binding must follow setContentView so the toolbar and navigation views exist, and it
        // must precede setSupportActionBar, which needs the bound toolbar.
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);

        // The listener returns true for every item, including ids not handled by the switch, so
        // any tapped item is shown as selected.
        navigationView.setOnNavigationItemSelectedListener(item -> {
                    switch (item.getItemId()) {
                        case R.id.menu_home:
                            switchToStartFragment();
                            break;
                        case R.id.menu_fav_note:
                            // only switch when the favorites pager is not already shown
                            if (!(getSupportFragmentManager().findFragmentById(R.id.content_frame) instanceof FavoritesNotesPagerFragment)) {
                                final FavoritesNotesPagerFragment favoritesNotesPagerFragment = FavoritesNotesPagerFragment.newInstance(appId, eventId);
                                contentSwitcher().switchContent(
                                        ContentTypes.FRAGMENT,
                                        BaseFragmentParams.create(favoritesNotesPagerFragment, true));
                            }
                            break;
                        case R.id.menu_search:
                            // Tapping search while search is already in the frame does nothing,
                            // instead of replacing it with a fresh instance.
                            if (!(getSupportFragmentManager().findFragmentById(R.id.content_frame) instanceof SearchFragment)) {
                                final SearchFragment searchFragment = new SearchFragment();
                                contentSwitcher().switchContent(
                                        ContentTypes.FRAGMENT,
                                        BaseFragmentParams.create(searchFragment, true));
                            }
                            break;
                    }
                    return true;
                }
        );

        // Runs whenever the back stack changes, for example when a back press pops a fragment, so
        // the title follows the fragment now in content_frame; the frame must hold a
        // BaseAppFragment or nothing, or the cast fails.
        getSupportFragmentManager().addOnBackStackChangedListener(
                () -> {
                    setupTitle((BaseAppFragment) getSupportFragmentManager().findFragmentById(R.id.content_frame));
                });

        // These start-up calls run on every onCreate, recreations included; the briefcase sync
        // result is discarded, and a failure is only logged.
        reminderHelper.updateReminderNotifications();
        mBriefcaseHelper.sync().subscribe(briefcases -> { }, error -> timber.log.Timber.e(error, "Briefcases not synced"));
        settingsProvider.reload();
    }

    @Override
    public void setSupportActionBar(@Nullable Toolbar toolbar) {
        timber.log.Timber.d("Set support action bar %s", toolbar);
        super.setSupportActionBar(toolbar);
        if (toolbar != null) {
            // The toolbar's up arrow goes through onBackPressed, so it behaves like the system
            // back key, including the return-to-home step in handleBack.
            toolbar.setNavigationOnClickListener(view -> GuideActivity.this.onBackPressed());
        }
    }

    @Override
    protected boolean handleBack() {
        boolean exit;

        if (isAtHome()) {
            exit = true;
        } else {
            switchToStartFragment();
            exit = false;
        }

        return exit;
    }

    @Override
    protected void injectDependencies(AppStageComponent component) {
        component.inject(this);
    }

    @Override
    protected void setupFragment(@NonNull final BaseAppFragment fragment) {
        timber.log.Timber.d("Setup fragments %s", fragment);
        // Dashboards show the application name with no navigation icon and mark the home tab as
        // checked; every other fragment gets its own title and a back arrow tinted with the
        // foreground color.
        if (fragment instanceof GuideDashboardListFragment || fragment instanceof GuideDashboardFragment) {
            toolbar.setTitle(mAppMetadataHelper.getApplicationName());
            toolbar.setNavigationIcon(null);
            setSelectedNavItem(R.id.menu_home);
        } else {
            setupTitle(fragment);
            toolbar.setNavigationIcon(Utils.tintedDrawable(this,
                    R.drawable.ic_arrow_back,
                    getAppColors().foreground()));
        }
        // commitAllowingStateLoss lets the replace go through even after the state has been saved,
        // at the cost of the change being dropped if the activity is later restored from that
        // state.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.content_frame, fragment)
                .commitAllowingStateLoss();

        // Registering the toolbar again also reattaches the up-arrow click listener set in
        // setSupportActionBar.
        setSupportActionBar(toolbar);
        final boolean hideToolbar = fragment.hideSystemToolbar();
        // hideSystemToolbar true gives GONE and false gives VISIBLE.
        Utils.nullSafe(() -> getToolbar().setVisibility(hideToolbar ? View.GONE : View.VISIBLE));
    }

    @Override
    protected BaseAppFragment createHomeFragment(@NonNull final AppStageConfig config) {
        return createInitialFragment(config.data.appearance);
    }


    /**
     * Maps the home type to a fragment: tile gives GuideDashboardFragment and list gives
     * GuideDashboardListFragment. Any other value throws IllegalStateException. Either result is
     * also cached in mInitialFragment.
     */
    private BaseAppFragment createInitialFragment(Appearance appearance) {
        switch (appearance.homeType()){
            case tile:
                this.mInitialFragment = new GuideDashboardFragment();
                return this.mInitialFragment;
            case list:
                this.mInitialFragment = GuideDashboardListFragment.newInstance();
                return this.mInitialFragment;
            default:
                throw new IllegalStateException("Unknown guide home screen type: "+ appearance.homeType());
        }
    }

    @Override
    public Toolbar getToolbar() {
        return toolbar;
    }

    /**
     * Does nothing when a dashboard is already shown. Otherwise it reuses the cached fragment, or
     * builds one from the current appearance state. When that appearance is null, the current
     * screen stays.
     */
    public void switchToStartFragment() {
        if (!isAtHome()) {
            if (mInitialFragment != null) {
                switchContent(mInitialFragment, true);
            } else {
                final Appearance appearance = appearanceCursor.getState().appearance();
                if (appearance != null) {
                    final BaseAppFragment fragment = createInitialFragment(appearance);
                    switchContent(fragment, true);
                }
            }
        }
    }

    /**
     * An id missing from the menu is ignored.
     */
    private void setSelectedNavItem(@IdRes final int itemId) {
        MenuItem item = navigationView.getMenu().findItem(itemId);
        if (item != null) {
            item.setChecked(true);
        }
    }

    /**
     * Either dashboard type counts as home; an empty frame, where findFragmentById yields null,
     * does not.
     */
    private boolean isAtHome() {
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.content_frame);
        return fragment instanceof GuideDashboardListFragment ||
                fragment instanceof GuideDashboardFragment;
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Stores the raw visibility constant (VISIBLE, GONE), falling back to View.VISIBLE
        // when there is no toolbar.
        outState.putInt(SAVED_STATE_HIDE_TOOLBAR, Utils.nullSafe(() -> getToolbar().getVisibility(), View.VISIBLE));
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // onRestoreInstanceState runs after onCreate, so the saved constant overrides the layout's
        // initial toolbar visibility; if the key is missing, the toolbar becomes VISIBLE.
        Utils.nullSafe(() -> getToolbar().setVisibility(savedInstanceState.getInt(SAVED_STATE_HIDE_TOOLBAR, View.VISIBLE)));
    }

    @Override
    protected void applyColors(AppearanceSettings.Colors colors) {
        super.applyColors(colors);
        // setStatusBarColor exists only from API 21 (Lollipop), and the window draws the color
        // only with FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS set; older devices get just the base class
        // colors.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Utils.getStatusBarColor(colors.background(), this));
        }
    }
}
