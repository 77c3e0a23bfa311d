/*
 * Feeds the unread indicator by combining two counts. One is the notifications above the read
 * mark, from the notifications stream and the stored briefcases; the other is the unread
 * conversations from the shared conversation list while signed in. Whenever either count changes,
 * the view gets both counts and a flag for whether their sum is positive. Periodic notification
 * fetching runs inside the view's subscription, so it needs an attached view.
 */
package com.brivivel.android.app.mvp.notifications;

import com.brivivel.android.app.model.briefcase.Briefcase;
import com.brivivel.android.app.model.briefcase.NotificationReadBriefcase;
import com.brivivel.android.app.model.notifications.Notification;
import com.brivivel.android.app.mvp.BasePresenter;
import com.brivivel.android.app.mvp.chat.Conversation;
import com.brivivel.android.app.mvp.chat.ConversationListPresenterImpl;
import com.brivivel.android.app.persistance.BriefcaseHelper;
import com.brivivel.android.app.providers.datasets.NotificationsReactiveDataset;
import com.brivivel.android.app.utils.FlowUtils;

import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.subscriptions.CompositeSubscription;
import timber.log.Timber;

/**
 * The unread indicator: counts the notifications newer than the read mark (the newest of the
 * stage's read briefcases) and the signed-in user's unread conversations, and tells the view
 * whether there are any.
 */
public class NotificationsPresenterImpl extends BasePresenter<NotificationsPresenter.View> implements NotificationsPresenter {

    private final NotificationsReactiveDataset mNotificationsDataset;
    private final BriefcaseHelper mBriefcaseHelper;
    private final FlowUtils mFlowUtils;
    private final ConversationListPresenterImpl mConversations;
    /**
     * Set on attach; autoSyncNotifications only starts while it is set and still subscribed.
     */
    private CompositeSubscription mViewSubscription;

    public NotificationsPresenterImpl(NotificationsReactiveDataset notificationsDataset, BriefcaseHelper briefcaseHelper,
                                      FlowUtils flowUtils, ConversationListPresenterImpl conversations) {
        mNotificationsDataset = notificationsDataset;
        mBriefcaseHelper = briefcaseHelper;
        mFlowUtils = flowUtils;
        mConversations = conversations;
    }

    @Override
    protected void bindView(View view, CompositeSubscription viewSubscription) {
        mViewSubscription = viewSubscription;
        // combineLatest waits for one value from each count, then emits on every change; counts[0]
        // is notifications and counts[1] messages, so 3 and 0 make the flag true.
        viewSubscription.add(Observable.combineLatest(newNotificationsCount(), newMessagesCount(),
                (notifications, messages) -> new int[]{notifications, messages})
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(counts -> {
                    view.showNewNotificationsCount(counts[0]);
                    view.showNewMessagesCount(counts[1]);
                    view.hasNewNotificationsOrMessages(counts[0] + counts[1] > 0);
                }, error -> Timber.e(error, "unread notifications not counted")));
    }

    @Override
    public void attachView(rx.functions.Action1<Boolean> hasNotificationsAction) {
        // Adapts the callback into a view that forwards only the combined flag.
        attachView(new SimpleView() {
            @Override
            public void hasNewNotificationsOrMessages(boolean hasUnreadNotifications) {
                hasNotificationsAction.call(hasUnreadNotifications);
            }
        });
    }

    /**
     * Fetches the notifications every minute while the view stays attached.
     */
    @Override
    public void autoSyncNotifications() {
        if (mViewSubscription != null && !mViewSubscription.isUnsubscribed()) {
            // The first tick comes at once and later ones every 60 seconds, each starting one
            // notifications update.
            mViewSubscription.add(Observable.interval(0L, 60L, TimeUnit.SECONDS)
                    .flatMap(tick -> mNotificationsDataset.update())
                    .subscribe(notifications -> Timber.d("notifications updated"),
                            error -> Timber.e(error, "notifications update error")));
        }
    }

    private Observable<Integer> newNotificationsCount() {
        return Observable.combineLatest(mNotificationsDataset.getUpdates(), mBriefcaseHelper.getBriefcaseObservable(),
                NotificationsPresenterImpl::countNewer);
    }

    static int countNewer(List<Notification> notifications, List<Briefcase> briefcases) {
        // The read mark is the largest version among the read briefcases, compared as strings;
        // other briefcase kinds are ignored.
        String readMark = "";
        for (Briefcase briefcase : briefcases) {
            if (briefcase instanceof NotificationReadBriefcase
                    && ((NotificationReadBriefcase) briefcase).attrs.version.compareTo(readMark) > 0) {
                readMark = ((NotificationReadBriefcase) briefcase).attrs.version;
            }
        }
        int count = 0;
        for (Notification notification : notifications) {
            // Ids are compared to the mark as strings: with read versions "b3" and "b7" the mark
            // is "b7", and of ids "b5" and "b9" only "b9" counts.
            if (notification.getId().compareTo(readMark) > 0) {
                count++;
            }
        }
        return count;
    }

    /**
     * The unread conversations, marked as the conversation list marks them; 0 while no one is
     * signed in, and until the conversations are known, so that the notifications show meanwhile.
     */
    private Observable<Integer> newMessagesCount() {
        // switchMap on the sign-in state drops the conversation stream on sign-out and starts a
        // new one on sign-in; each inner count completes because Observable.from is finite.
        return mFlowUtils.loginedStateUpdates().switchMap(logined -> !logined ? Observable.just(0)
                : mConversations.conversationUpdates()
                        .switchMap(conversations -> Observable.from(conversations).filter(Conversation::isNotRead).count())
                        .startWith(0));
    }
}
