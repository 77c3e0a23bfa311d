/*
 * Shows notifications grouped under their container in a pull-to-refresh list, implementing
 * NotificationsListPresenter's View callbacks for results, errors, progress and colours. The
 * presenter is attached and its auto-sync started in onStart, and both are undone in reverse order
 * in onStop. Results rebuild the adapter's item list as a flat run, each container followed by its
 * notifications. The spinner shows from view creation until hideProgress or an error turns it off.
 */
package com.brivivel.android.app.fragments.slidingmenu;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Toast;

import com.brivivel.android.app.R;
import com.brivivel.android.app.adapters.delegates.notifications.AbstractNotificationDelegate;
import com.brivivel.android.app.adapters.delegates.notifications.CommentNotificationDelegate;
import com.brivivel.android.app.adapters.delegates.notifications.LikeNotificationDelegate;
import com.brivivel.android.app.adapters.delegates.notifications.NotificationSectionDelegate;
import com.brivivel.android.app.dagger.components.AppStageComponent;
import com.brivivel.android.app.data.reductor.meta.AppearanceSettings;
import com.brivivel.android.app.fragments.base.BaseAppFragment;
import com.brivivel.android.app.model.notifications.Notification;
import com.brivivel.android.app.mvp.notifications.NotificationContainer;
import com.brivivel.android.app.mvp.notifications.NotificationsListPresenter;
import com.brivivel.android.app.utils.AppStageInjectable;
import com.hannesdorfmann.adapterdelegates3.AdapterDelegatesManager;
import com.hannesdorfmann.adapterdelegates3.ListDelegationAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

/**
 * The left menu's notifications: a section per event (or the app), each with its notifications
 * and a button that clears it; pulling refreshes them.
 */
public class NotificationsFragment extends BaseAppFragment implements AppStageInjectable, NotificationsListPresenter.View {

    @Inject NotificationsListPresenter presenter;

    /**
     * The same two delegate instances are registered with the adapter and given the read mark, so
     * keeping them in this field is what lets setLastRead reach the rows being drawn.
     */
    private final List<AbstractNotificationDelegate> mNotificationDelegates =
            Arrays.asList(new LikeNotificationDelegate(), new CommentNotificationDelegate());
    private ListDelegationAdapter<List<Object>> mAdapter;
    private SwipeRefreshLayout mSwipeLayout;

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_notifications;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        AdapterDelegatesManager<List<Object>> delegates = new AdapterDelegatesManager<>();
        // Section rows get their own delegate, registered before the notification delegates, and a
        // click on one goes to the presenter's clearNotifications.
        delegates.addDelegate(new NotificationSectionDelegate().setClickListener(presenter::clearNotifications));
        for (AbstractNotificationDelegate delegate : mNotificationDelegates) {
            delegates.addDelegate(delegate);
        }
        mAdapter = new ListDelegationAdapter<>(delegates);
        // A mutable ArrayList is set here because onNotificationsReceived clears and refills this
        // same list in place.
        mAdapter.setItems(new ArrayList<>());
        RecyclerView list = view.findViewById(R.id.list);
        list.setLayoutManager(new LinearLayoutManager(getContext()));
        list.setAdapter(mAdapter);
        mSwipeLayout = view.findViewById(R.id.swipe_layout);
        mSwipeLayout.setOnRefreshListener(presenter::refresh);
        // The spinner is turned on before any data arrives, so the first load shows progress.
        mSwipeLayout.setRefreshing(true);
    }

    @Override
    public void onStart() {
        super.onStart();
        presenter.attachView(this);
        presenter.startAutoSync();
    }

    @Override
    public void onStop() {
        // Stops syncing and detaches before the base class's onStop, reversing the order of
        // onStart.
        presenter.stopAutoSync();
        presenter.detachView();
        super.onStop();
    }

    @Override
    public void setAppColors(AppearanceSettings.Colors colors) {
        // The pull-to-refresh spinner takes the background colour from the appearance settings.
        mSwipeLayout.setColorSchemeColors(colors.background());
    }

    @Override
    public void hideProgress() {
        mSwipeLayout.setRefreshing(false);
    }

    @Override
    public void onNotificationsReceived(Map<NotificationContainer, List<Notification>> notifications, String readMark) {
        for (AbstractNotificationDelegate delegate : mNotificationDelegates) {
            // Delegates get the new read mark before the rows are rebuilt, so the redraw below
            // already uses it.
            delegate.setLastRead(readMark);
        }
        // The adapter's own list is edited in place, and sections follow the map's iteration
        // order, e.g. two containers with 2 and 1 notifications give 5 items: container, 2
        // notifications, container, 1 notification.
        List<Object> items = mAdapter.getItems();
        items.clear();
        for (Map.Entry<NotificationContainer, List<Notification>> section : notifications.entrySet()) {
            items.add(section.getKey());
            items.addAll(section.getValue());
        }
        // A full notify redraws every row, since the whole list was replaced.
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onNotificationsUpdateError(Throwable error) {
        // An error also stops the spinner and shows a short toast; the list keeps its previous
        // items.
        hideProgress();
        Toast.makeText(getContext(), R.string.notifications_error, Toast.LENGTH_SHORT).show();
    }

    @Override
    public String getTitle(Context context) {
        return context.getString(R.string.notifications);
    }

    @Override
    public void injectMembers(AppStageComponent component) {
        component.inject(this);
    }
}
