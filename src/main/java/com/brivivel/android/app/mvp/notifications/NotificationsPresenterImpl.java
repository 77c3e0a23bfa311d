package com.brivivel.android.app.mvp.notifications;

/**
 * The unread indicator as far as the app knows of notifications and messages: until they are
 * fetched, there are none, and an attached view is told so.
 */
public class NotificationsPresenterImpl implements NotificationsPresenter {

    @Override
    public void attachView(View view) {
        view.hasNewNotificationsOrMessages(false);
    }

    @Override
    public void attachView(rx.functions.Action1<Boolean> hasNotificationsAction) {
        attachView(new SimpleView() {
            @Override
            public void hasNewNotificationsOrMessages(boolean hasUnreadNotifications) {
                hasNotificationsAction.call(hasUnreadNotifications);
            }
        });
    }

    @Override
    public void autoSyncNotifications() {
    }

    @Override
    public void detachView() {
    }
}
