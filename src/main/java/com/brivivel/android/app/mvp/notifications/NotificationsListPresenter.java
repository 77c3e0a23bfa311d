package com.brivivel.android.app.mvp.notifications;

import com.brivivel.android.app.data.reductor.meta.AppearanceSettings;
import com.brivivel.android.app.model.notifications.Notification;
import com.brivivel.android.app.mvp.Presenter;

import java.util.List;
import java.util.Map;

/**
 * The list of the user's notifications in sections of their events (or the app).
 */
public interface NotificationsListPresenter extends Presenter<NotificationsListPresenter.View> {

    /**
     * Fetches the notifications again.
     */
    void refresh();

    /**
     * Hides the container's section, here and on the backend.
     */
    void clearNotifications(NotificationContainer container);

    /**
     * Fetches the notifications, and the briefcases while signed in, every minute until stopped.
     */
    void startAutoSync();

    /**
     * Stops what startAutoSync began.
     */
    void stopAutoSync();

    interface View {
        void setAppColors(AppearanceSettings.Colors colors);

        /**
         * Called once a fetch has ended.
         */
        void hideProgress();

        /**
         * The sections in their order, each newest first; those newer than the read mark are new.
         */
        void onNotificationsReceived(Map<NotificationContainer, List<Notification>> notifications, String readMark);

        /**
         * The error of a failed fetch, for the view to report.
         */
        void onNotificationsUpdateError(Throwable error);
    }
}
