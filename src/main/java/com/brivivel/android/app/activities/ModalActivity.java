/*
 * Rebuilds one fragment from its intent: intent stores the fragment's class name and arguments
 * with the stage ids, and onCreate either instantiates it through createFragment or takes the one
 * the fragment manager restored. The toolbar's visibility and title follow that fragment, its
 * arrow is tinted in applyColors, and every further switch opens another ModalActivity.
 */
package com.brivivel.android.app.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.Toolbar;
import android.view.View;

import com.brivivel.android.app.R;
import com.brivivel.android.app.activities.base.BaseAppActivity;
import com.brivivel.android.app.dagger.components.AppStageComponent;
import com.brivivel.android.app.fragments.base.BaseAppFragment;
import com.brivivel.android.app.utils.Utils;

/**
 * Shows one fragment over its opener, with a back arrow; each screen it switches to opens in a
 * modal activity of its own, so back returns screen by screen.
 */
public class ModalActivity extends BaseAppActivity {

    private static final String EXTRA_FRAGMENT = "fragment";
    private static final String EXTRA_FRAGMENT_ARGS = "fragment_args";

    private Toolbar mToolbar;

    public static Intent intent(Context context, String appId, String eventId, BaseAppFragment fragment) {
        // Only the class name and arguments travel, so any state set on the fragment object beyond
        // its arguments is lost.
        Intent intent = new Intent(context, ModalActivity.class)
                .putExtra(EXTRA_FRAGMENT, fragment.getClass().getName())
                .putExtra(EXTRA_FRAGMENT_ARGS, fragment.getArguments());
        putArgs(intent, appId, eventId);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_modal);
        // Set in onCreate because the colour subscription that the base onPostCreate starts calls
        // getToolbar and applyColors, both of which use it.
        mToolbar = findViewById(R.id.activity_toolbar);
        setSupportActionBar(mToolbar);
        mToolbar.setNavigationOnClickListener(v -> onBackPressed());
        // After recreation the restored fragment is reused; creating and committing a new one
        // would replace it and its state.
        BaseAppFragment fragment = savedInstanceState == null ? createFragment()
                : (BaseAppFragment) getSupportFragmentManager().findFragmentById(R.id.content_frame);
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().replace(R.id.content_frame, fragment).commitNow();
        }
        mToolbar.setVisibility(fragment.hideSystemToolbar() ? View.GONE : View.VISIBLE);
        setupTitle(fragment);
    }

    /**
     * Activity.onPostCreate puts the activity's label on the action bar: the fragment's title goes
     * over it again.
     */
    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        setupTitle((BaseAppFragment) getSupportFragmentManager().findFragmentById(R.id.content_frame));
    }

    /**
     * Fragment.instantiate builds the class by reflection, so it needs a public no-argument
     * constructor; AccessCodeActivity overrides this to show a fixed fragment instead.
     */
    protected BaseAppFragment createFragment() {
        return (BaseAppFragment) Fragment.instantiate(this, getIntent().getStringExtra(EXTRA_FRAGMENT),
                getIntent().getBundleExtra(EXTRA_FRAGMENT_ARGS));
    }

    @Override
    protected void applyColors(com.brivivel.android.app.data.reductor.meta.AppearanceSettings.Colors colors) {
        super.applyColors(colors);
        mToolbar.setNavigationIcon(Utils.tintedDrawable(this, R.drawable.ic_arrow_back, colors.foreground()));
    }

    @Override
    public void switchContent(BaseAppFragment fragment, boolean addToBackStack) {
        // addToBackStack is ignored: back simply finishes the new activity.
        startActivity(intent(this, appId, eventId, fragment));
    }

    @Override
    protected void injectDependencies(AppStageComponent component) {
        component.inject(this);
    }

    @Override
    public Toolbar getToolbar() {
        return mToolbar;
    }
}
