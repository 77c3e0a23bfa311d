/*
 * Declares a presenter contract with an attach method taking a boolean callback and a sync method,
 * plus a view that receives a flag and two counts.
 */
package com.brivivel.android.app.mvp.notifications;

import com.brivivel.android.app.mvp.Presenter;

public interface NotificationsPresenter extends Presenter<NotificationsPresenter.View> {

    void attachView(rx.functions.Action1<Boolean> hasNotificationsAction);
    void autoSyncNotifications();

    interface View {
        void hasNewNotificationsOrMessages(boolean hasUnreadNotifications);
        void showNewNotificationsCount(int count);
        void showNewMessagesCount(int count);
    }


    /**
     * Every method is empty, so callers can extend it and override only the callbacks they need.
     */
    class SimpleView implements NotificationsPresenter.View {
        @Override
        public void hasNewNotificationsOrMessages(boolean hasUnreadNotifications) {

        }

        @Override
        public void showNewNotificationsCount(int count) {

        }

        @Override
        public void showNewMessagesCount(int count) {

        }
    }
}
