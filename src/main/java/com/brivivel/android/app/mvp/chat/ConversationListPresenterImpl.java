package com.brivivel.android.app.mvp.chat;

import android.content.Context;

import com.brivivel.android.app.R;
import com.brivivel.android.app.activities.base.BaseAppActivity;
import com.brivivel.android.app.dagger.annotations.EventId;
import com.brivivel.android.app.data.reductor.meta.AppearanceSettings;
import com.brivivel.android.app.model.attendee.AttendeeAvailableFilters;
import com.brivivel.android.app.model.briefcase.ChatClearBriefcase;
import com.brivivel.android.app.model.briefcase.ChatReadBriefcase;
import com.brivivel.android.app.model.chat.Message;
import com.brivivel.android.app.model.profile.Badge;
import com.brivivel.android.app.mvp.BasePresenter;
import com.brivivel.android.app.persistance.BriefcaseHelper;
import com.brivivel.android.app.providers.datasets.AttendeesProvider;
import com.brivivel.android.app.providers.datasets.ChatReactiveDataset;
import com.brivivel.android.app.providers.datasets.ProfileReactiveDataset;
import com.brivivel.android.app.ui.navigation.params.AttendeeFilteredListParams;
import com.brivivel.android.app.utils.AppMetadataHelper;
import com.brivivel.android.app.utils.FlowUtils;
import com.brivivel.android.app.utils.Triple;
import com.brivivel.android.app.utils.rx.RxUtils;

import java.util.List;
import java.util.Map;

/**
 * Lists one conversation for each opponent, with unread flags, and hides conversations cleared at
 * their latest message.
 */
public class ConversationListPresenterImpl
        extends BasePresenter<ConversationListPresenter.View>
        implements ConversationListPresenter {

    @EventId
    String eventId;

    final Context context;
    Badge myBadge;

    private final AppMetadataHelper appMetadataHelper;
    private final com.f.a.e_2<AppearanceSettings.Colors> appColorsCursor;
    private final ProfileReactiveDataset profileReactiveDataset;
    private final ChatReactiveDataset chatReactiveDataset;
    private final BriefcaseHelper briefcaseHelper;
    private final FlowUtils flowUtils;
    final AttendeesProvider attendeesProvider;

    private rx.i.b_2 innerSubscription;

    /**
     * Serial subscriptions: starting a new login or refresh replaces and cancels the previous one.
     */
    private rx.i.d_2 loginSubscription;
    private rx.i.d_2 refreshSubscription;

    ConversationListPresenterImpl(Context context,
                                  AppMetadataHelper appMetadataHelper,
                                  com.f.a.e_2<AppearanceSettings.Colors> appColorsCursor,
                                  ProfileReactiveDataset profileReactiveDataset,
                                  ChatReactiveDataset chatReactiveDataset,
                                  BriefcaseHelper briefcaseHelper,
                                  FlowUtils flowUtils,
                                  AttendeesProvider attendeesProvider) {
        this.context = context;
        this.appMetadataHelper = appMetadataHelper;
        this.appColorsCursor = appColorsCursor;
        this.profileReactiveDataset = profileReactiveDataset;
        this.chatReactiveDataset = chatReactiveDataset;
        this.briefcaseHelper = briefcaseHelper;
        this.flowUtils = flowUtils;
        this.attendeesProvider = attendeesProvider;
    }

    @Override
    protected void bindView(View view, rx.i.b_2 subscription) {
        innerSubscription = new rx.i.b_2();
        loginSubscription = new rx.i.d_2();
        refreshSubscription = new rx.i.d_2();

        subscription.a(innerSubscription);
        subscription.a(loginSubscription);
        subscription.a(refreshSubscription);

        subscription.a(com.f.a.c.a_2.a(appColorsCursor).a(com.b.b.a.a_2.a())
                .d(view::onColorsUpdated));

        // Profiles without a badge are skipped. Each badge sets myBadge, which getOpponent needs,
        // then reloads and refreshes; every emission adds another conversation stream.
        subscription.a(profileReactiveDataset.getUpdates()
                .j(profile -> profile.badge)
                .f(RxUtils.notNull)
                .a(rx.a.b.a_2.a())
                .a(badge -> {
                            myBadge = badge;
                            loadConversations();
                            refresh();
                        },
                        error -> notifyError(error, "can't receive profile", R.string.can_not_fetch_profile)));
    }

    final void loadConversations() {
        // opponent badge id -> id of the message the chat was cleared at
        rx.f_2<Map<String, String>> chatClearUpdates = briefcaseHelper.getBriefcaseObservable()
                .g(briefcases -> rx.f_2.b(briefcases)
                        .b(ChatClearBriefcase.class)
                        .a(briefcase -> ((ChatClearBriefcase.ChatClearAttrs) briefcase.attrs).badge,
                                briefcase -> ((ChatClearBriefcase.ChatClearAttrs) briefcase.attrs).version));

        // opponent badge id -> id of the last read message
        rx.f_2<Map<String, String>> chatReadUpdates = briefcaseHelper.getBriefcaseObservable()
                .g(briefcases -> rx.f_2.b(briefcases)
                        .b(ChatReadBriefcase.class)
                        .a(briefcase -> ((ChatReadBriefcase.ChatReadAttrs) briefcase.attrs).badge,
                                briefcase -> ((ChatReadBriefcase.ChatReadAttrs) briefcase.attrs).last));

        rx.f_2<Triple<List<Message>, Map<String, String>, Map<String, String>>> o =
                rx.f_2.a(chatReactiveDataset.getUpdates(), chatClearUpdates, chatReadUpdates,
                        Triple::new);

        // switchMap drops the previous grouping when any source emits. Messages are grouped by
        // opponent badge id, reduced to the newest message (ties keep the later one), and the
        // unread flag is taken from that message.
        rx.f_2<List<Conversation>> conversations = o
                .n(triple -> rx.f_2.b(triple.first)
                        .i(message -> getOpponent(message).id)
                        .g(opponentMessages -> opponentMessages
                                .a((message, other) -> message.entry.createdAt.getTime() <= other.entry.createdAt.getTime()
                                        ? other : message)
                                .y()
                                .j(messages -> new Conversation(messages, getOpponent(messages.get(0)),
                                        notRead(messages.get(0), triple.third))))
                        .e(conversation -> !isCleared(conversation.getLastMessage(), triple.second))
                        .y());

        innerSubscription.a(
                conversations
                        .a(rx.a.b.a_2.a())
                        .d(conversationList -> withView(view -> view.onConversationsReceived(conversationList)))
        );
    }

    final boolean isCleared(Message message, Map<String, String> chatCleared) {
        String clearedId = chatCleared.get(getOpponent(message).id);
        // Hidden only while the newest message is the one the chat was cleared at. A newer message
        // makes the chat show again.
        return clearedId != null && clearedId.equals(message.id);
    }

    final Badge getOpponent(Message message) {
        // A message sent to me has the sender as opponent; otherwise the recipient is the
        // opponent. This needs myBadge to be set.
        return message.entry.toBadge.id.equals(myBadge.id)
                ? message.entry.fromBadge
                : message.entry.toBadge;
    }

    final boolean notRead(Message message, Map<String, String> chatReadMap) {
        String opponentId = getOpponent(message).id;
        String readMessageId = chatReadMap.get(opponentId);
        // Ids are compared as strings, so they only order correctly when they sort by text in
        // creation order. With no read record the message counts as unread.
        return readMessageId == null || readMessageId.compareTo(message.id) < 0;
    }

    final void notifyError(Throwable throwable, String logTag, int msgResId) {
        withView(view -> view.onLoadingError(context.getString(msgResId)));
        f.a.a_2.b(throwable, logTag);
    }

    @Override
    public void refresh() {
        // Both updates run together. Errors are turned into null so the completion callback still
        // runs, and the error branch is only reached through later operators.
        refreshSubscription.a(
                rx.f_2.d(
                        chatReactiveDataset.update(null, null, -1),
                        profileReactiveDataset.update()
                )
                        .l(error -> null)
                        .n()
                        .a(rx.a.b.a_2.a())
                        .a(result -> withView(view -> view.onRefreshCompleted()),
                                error -> notifyError(error, "conversation refresh error",
                                        R.string.can_not_load_conversations))
        );
    }

    @Override
    public void startNewConversation(BaseAppActivity activity) {
        loginSubscription.a(
                flowUtils.loginedAction(() -> {
                    AttendeeAvailableFilters filters = attendeesProvider.availableFilters();
                    withView(view -> view.onStartNewConversation(
                            AttendeeFilteredListParams.forSelection(filters, myBadge.id)));
                }, activity));
    }

    @Override
    public boolean isConversationCreationEnabled() {
        // Needs a loaded badge, plus either a single-event app or a known event.
        return myBadge != null && (appMetadataHelper.isSingle() || eventId != null);
    }
}
