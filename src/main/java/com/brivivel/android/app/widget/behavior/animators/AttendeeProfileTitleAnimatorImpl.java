/*
 * Switches the profile toolbar between a plain default title and an attendee title with avatar,
 * name, position and company subtitle, plus a private message menu item. The constructor binds the
 * views from the root through ButterKnife. setUserInfo stores the attendee data and then passes
 * the current collapsed state back to setCollapsed. isHeaderVisible judges the header's screen
 * position, and a tap on the avatar scrolls the list to the top and collapses.
 */
package com.brivivel.android.app.widget.behavior.animators;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brivivel.android.app.R;
import com.brivivel.android.app.model.profile.Badge;
import com.brivivel.android.app.model.requestademo.HubSettings;
import com.brivivel.android.app.utils.Utils;
import com.brivivel.android.app.widget.CustomToolbarTitle;
import com.github.ksoichiro.android.observablescrollview.ObservableRecyclerView;

/**
 * Show/hide the toolbar's message icon and the toolbar title's avatar and name.
 */
public class AttendeeProfileTitleAnimatorImpl extends AbstractCollapsibleTitleAnimator {

    /**
     * A first visible position below 5, for example 3, is smooth-scrolled to the top; from 5 on,
     * such as 12, the list jumps there at once.
     */
    private static final int MIN_ITEMS_FOR_FAST_SCROLL = 5;

    @BindView(R.id.recycler_view) ObservableRecyclerView recyclerView;
    @BindView(R.id.toolbar) Toolbar toolbar;
    @BindView(R.id.title) CustomToolbarTitle title;

    private final String defaultTitle;

    /**
     * Null until setUserInfo runs; while it is null, showAttendeeTitle changes nothing.
     */
    private CharSequence name;
    private CharSequence positionCompany;
    private boolean isOwnProfile;

    public AttendeeProfileTitleAnimatorImpl(View root, String defaultTitle) {
        ButterKnife.bind(this, root);
        this.defaultTitle = defaultTitle;

        title.setAvatarViewClickListener(ScrollToTopClickListener.create(this));
    }

    final void scrollUpAndCollapse() {
        // The recycler view must use a LinearLayoutManager, or this cast throws.
        if (((LinearLayoutManager) recyclerView.getLayoutManager())
                .findFirstVisibleItemPosition() < MIN_ITEMS_FOR_FAST_SCROLL) {
            recyclerView.smoothScrollToPosition(0);
        } else {
            recyclerView.scrollToPosition(0);
        }
        setCollapsed(true);
    }

    public void setUserInfo(Badge badge, HubSettings settings, boolean isOwnProfile) {
        this.name = badge.attrs.name;
        this.positionCompany = Utils.getAttendeeCompanyPosition(title.getContext(), badge, settings);
        this.isOwnProfile = isOwnProfile;

        title.loadAvatar(badge);
        setCollapsed(isCollapsed());
    }

    @Override
    protected boolean isHeaderVisible() {
        // Null when the header row is not attached to the list, which counts as hidden.
        View headerView = recyclerView.findViewById(R.id.attendee_header);

        if (headerView != null) {
            int[] itemLocation = new int[2];
            headerView.getLocationOnScreen(itemLocation);

            // Visible while less than 60% of the header has moved above the screen top. With a
            // height of 200 the limit is -120, so a top at -100 counts and one at -130 does not.
            return itemLocation[1] > -headerView.getHeight() * 0.6;
        }

        return false;
    }

    @Override
    protected void showDefaultTitle() {
        title.setTitle(defaultTitle);
        title.hideAvatar();
        title.setSubtitle("");
        getPrivateMessagesItem().setVisible(false);
    }

    private MenuItem getPrivateMessagesItem() {
        return toolbar.getMenu().findItem(R.id.menu_private_message);
    }

    @Override
    protected void showAttendeeTitle() {
        if (name != null) {
            title.setTitle(name);
            title.setSubtitle(positionCompany);
            title.showAvatar();
            // The message item stays hidden on the user's own profile.
            getPrivateMessagesItem().setVisible(!isOwnProfile);
        }
    }
}
