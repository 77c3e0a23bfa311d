/*
 * Sets up a main screen whose content sits inside a drawer layout with a left navigation menu, and
 * opens that menu from the toolbar's home icon. onCreate inflates the layout, keeps the drawer and
 * the activity's own toolbar, and installs that toolbar as the action bar. The overridden
 * setSupportActionBar shows the activity's toolbar only while it is the one in use, so a screen
 * that installs its own toolbar hides it. The menu's notifications entry starts a modal screen
 * with the notifications fragment for the current app and event.
 */
package com.brivivel.android.app.activities.base;

import android.os.Bundle;
import android.support.design.widget.NavigationView;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;

import com.brivivel.android.app.R;
import com.brivivel.android.app.activities.BaseMainActivity;
import com.brivivel.android.app.activities.ModalActivity;
import com.brivivel.android.app.fragments.slidingmenu.NotificationsFragment;

/**
 * A main activity whose content sits in a drawer layout with the left menu, opened by the
 * toolbar's navigation icon; the menu's notifications item opens the notifications over the
 * activity. A screen may hand its own toolbar in place of the activity's.
 */
public abstract class BaseNavigationDrawerActivity extends BaseMainActivity {

    /**
     * Opened by openLeftMenu and closed whenever a menu entry is picked.
     */
    private DrawerLayout mDrawerLayout;
    /**
     * The activity's own toolbar from the layout, kept even while another toolbar is the action
     * bar.
     */
    private Toolbar mToolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        mDrawerLayout = findViewById(R.id.drawer_layout);
        mToolbar = findViewById(R.id.activity_toolbar);
        // mToolbar must already be assigned here, so that the override below sees it and makes it
        // visible.
        setSupportActionBar(mToolbar);
        NavigationView leftMenu = findViewById(R.id.left_menu);
        leftMenu.setNavigationItemSelectedListener(item -> {
            // Drawers close before any action, so the drawer is shut when the modal screen comes
            // back.
            mDrawerLayout.closeDrawers();
            if (item.getItemId() == R.id.menu_notifications) {
                startActivity(ModalActivity.intent(this, appId, eventId, new NotificationsFragment()));
            }
            // Returning true for every entry tells NavigationView the selection was handled and
            // the entry is shown as selected.
            return true;
        });
    }

    @Override
    public void setSupportActionBar(Toolbar toolbar) {
        super.setSupportActionBar(toolbar);
        // Calls made before onCreate has looked up the toolbar only set the action bar and touch
        // no visibility.
        if (mToolbar != null) {
            // Passing the activity's toolbar shows it again; any other toolbar, or null, hides it
            // with GONE so it takes no space.
            mToolbar.setVisibility(toolbar == mToolbar ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // android.R.id.home is the toolbar's navigation icon, which opens the drawer here instead
        // of navigating up.
        if (item.getItemId() == android.R.id.home) {
            openLeftMenu();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    public void openLeftMenu() {
        // START is the left edge in left-to-right layouts and the right edge in right-to-left
        // ones.
        mDrawerLayout.openDrawer(GravityCompat.START);
    }

    @Override
    public Toolbar getToolbar() {
        return mToolbar;
    }
}
