/*
 * Builds the conversation list: once the profile yields a badge, it combines all chat messages
 * with the clear and read briefcase markers into one Conversation per opponent. Each conversation
 * carries its newest message and an unread flag, and conversations whose newest message is the one
 * they were cleared at are left out. refresh and startNewConversation run through
 * SerialSubscriptions, so calling either again cancels the previous run. The static methods at the
 * end repeat the stream steps as standalone functions that take the presenter as an argument.
 */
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

public class ConversationListPresenterImpl
        extends BasePresenter<ConversationListPresenter.View>
        implements ConversationListPresenter {

    /**
     * Filled by injection; isConversationCreationEnabled reads it.
     */
    @EventId
    String eventId;

    final Context context;
    /**
     * getOpponent compares against this badge, so it must be set before conversations() emits;
     * both callers set it first.
     */
    Badge myBadge;

    private final AppMetadataHelper appMetadataHelper;
    private final com.yheriatovych.reductor.Cursor<AppearanceSettings.Colors> appColorsCursor;
    private final ProfileReactiveDataset profileReactiveDataset;
    private final ChatReactiveDataset chatReactiveDataset;
    private final BriefcaseHelper briefcaseHelper;
    private final FlowUtils flowUtils;
    final AttendeesProvider attendeesProvider;

    /**
     * Holds the conversation list subscription; it is added to the view's subscription, so
     * unbinding ends it.
     */
    private rx.subscriptions.CompositeSubscription innerSubscription;

    /**
     * set() on a SerialSubscription unsubscribes the previous subscription, so only the latest
     * login attempt and the latest refresh stay active.
     */
    private rx.subscriptions.SerialSubscription loginSubscription;
    private rx.subscriptions.SerialSubscription refreshSubscription;

    ConversationListPresenterImpl(Context context,
                                  AppMetadataHelper appMetadataHelper,
                                  com.yheriatovych.reductor.Cursor<AppearanceSettings.Colors> appColorsCursor,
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
    protected void bindView(View view, rx.subscriptions.CompositeSubscription subscription) {
        innerSubscription = new rx.subscriptions.CompositeSubscription();
        loginSubscription = new rx.subscriptions.SerialSubscription();
        refreshSubscription = new rx.subscriptions.SerialSubscription();

        subscription.add(innerSubscription);
        subscription.add(loginSubscription);
        subscription.add(refreshSubscription);

        subscription.add(com.yheriatovych.reductor.rx.RxStore.asObservable(appColorsCursor).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(view::onColorsUpdated));

        // the attendee filters that a new conversation's attendee list offers
        subscription.add(attendeesProvider.loadAvailableFilters()
                .subscribe(RxUtils.nop(), error -> timber.log.Timber.e(error, "attendee filters not loaded")));

        // Uses the first non-null badge only; if the profile stream ends without one, first()
        // fails and the error handler shows the load error.
        subscription.add(profileReactiveDataset.getUpdates()
                .map(profile -> profile.badge)
                .first(RxUtils.notNull)
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(badge -> {
                            myBadge = badge;
                            // Subscribing before the refresh means the fetched messages reach the
                            // list.
                            loadConversations();
                            refresh();
                        },
                        error -> notifyError(error, "can't receive profile", R.string.can_not_fetch_profile)));
    }

    /**
     * Each call adds another subscription; bindView calls it once per bind.
     */
    final void loadConversations() {
        innerSubscription.add(
                conversations()
                        .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribe(conversationList -> withView(view -> view.onConversationsReceived(conversationList)))
        );
    }

    /**
     * The signed-in user's conversations as the list shows them, each time the messages or the
     * read and clear marks change: the unread indicator counts the unread ones. Fetches the
     * messages once the profile has a badge.
     */
    public rx.Observable<List<Conversation>> conversationUpdates() {
        // Unlike bindView, this asks for a full message fetch before returning the stream, and
        // switchMap drops the stream when a new badge arrives, although first() lets only one
        // through.
        return profileReactiveDataset.getUpdates()
                .map(profile -> profile.badge)
                .first(RxUtils.notNull)
                .switchMap(badge -> {
                    myBadge = badge;
                    chatReactiveDataset.update(null, null, -1);
                    return conversations();
                });
    }

    /**
     * Per opponent, the maps map the opponent's badge id to the message id the chat was cleared at
     * and to the last read message id; toMap keeps the later briefcase when one badge appears
     * twice.
     */
    final rx.Observable<List<Conversation>> conversations() {
        // opponent badge id -> id of the message the chat was cleared at
        rx.Observable<Map<String, String>> chatClearUpdates = briefcaseHelper.getBriefcaseObservable()
                .flatMap(briefcases -> rx.Observable.from(briefcases)
                        .ofType(ChatClearBriefcase.class)
                        .toMap(briefcase -> briefcase.attrs.badge,
                                briefcase -> briefcase.attrs.version));

        // opponent badge id -> id of the last read message
        rx.Observable<Map<String, String>> chatReadUpdates = briefcaseHelper.getBriefcaseObservable()
                .flatMap(briefcases -> rx.Observable.from(briefcases)
                        .ofType(ChatReadBriefcase.class)
                        .toMap(briefcase -> briefcase.attrs.badge,
                                briefcase -> briefcase.attrs.last));

        // Waits for the messages and both maps to emit once; after that a change in any one
        // rebuilds the whole list.
        rx.Observable<Triple<List<Message>, Map<String, String>, Map<String, String>>> triples =
                rx.Observable.combineLatest(chatReactiveDataset.getUpdates(), chatClearUpdates, chatReadUpdates,
                        Triple::new);

        // switchMap drops a list still being built for an older triple. Messages are grouped by
        // opponent id, and reduce keeps the newest of each group, so each Conversation gets a
        // one-element list; messages at times 100 and 200 keep the one at 200.
        return triples
                .switchMap(triple -> rx.Observable.from(triple.first)
                        .groupBy(message -> getOpponent(message).id)
                        .flatMap(opponentMessages -> opponentMessages
                                .reduce((message, other) -> message.entry.createdAt.getTime() <= other.entry.createdAt.getTime()
                                        ? other : message)
                                .toList()
                                .map(messages -> new Conversation(messages, getOpponent(messages.get(0)),
                                        notRead(messages.get(0), triple.third))))
                        .filter(conversation -> !isCleared(conversation.getLastMessage(), triple.second))
                        .toList());
    }

    /**
     * Hidden only when the clear marker equals the newest message's id; once a newer message
     * arrives the ids differ and the conversation shows again.
     */
    final boolean isCleared(Message message, Map<String, String> chatCleared) {
        String clearedId = chatCleared.get(getOpponent(message).id);
        return clearedId != null && clearedId.equals(message.id);
    }

    final Badge getOpponent(Message message) {
        return message.entry.toBadge.id.equals(myBadge.id)
                ? message.entry.fromBadge
                : message.entry.toBadge;
    }

    /**
     * Unread when there is no marker or the marker id sorts before the message id as a string;
     * marker "m05" with newest "m07" gives unread, and equal ids give read.
     */
    final boolean notRead(Message message, Map<String, String> chatReadMap) {
        String opponentId = getOpponent(message).id;
        String readMessageId = chatReadMap.get(opponentId);
        return readMessageId == null || readMessageId.compareTo(message.id) < 0;
    }

    final void notifyError(Throwable throwable, String logMessage, int msgResId) {
        // The view gets the localized text and the log gets the throwable.
        withView(view -> view.onLoadingError(context.getString(msgResId)));
        timber.log.Timber.e(throwable, logMessage);
    }

    @Override
    public void refresh() {
        // The first error ends the merge, cancels the other update and becomes a null item; last()
        // then emits the final item. If both updates complete without items, last() fails and
        // notifyError runs.
        refreshSubscription.set(
                rx.Observable.merge(
                        chatReactiveDataset.update(null, null, -1),
                        profileReactiveDataset.update()
                )
                        .onErrorReturn(error -> null)
                        .last()
                        .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribe(result -> withView(view -> view.onRefreshCompleted()),
                                error -> notifyError(error, "conversation refresh error",
                                        R.string.can_not_load_conversations))
        );
    }

    @Override
    public void startNewConversation(BaseAppActivity activity) {
        // The action reads the filters loaded in bindView and passes my badge id to the attendee
        // selection, so it needs myBadge to be set.
        loginSubscription.set(
                flowUtils.loginedAction(() -> {
                    AttendeeAvailableFilters filters = attendeesProvider.availableFilters();
                    withView(view -> view.onStartNewConversation(
                            AttendeeFilteredListParams.forSelection(filters, myBadge.id)));
                }, activity));
    }

    @Override
    public boolean isConversationCreationEnabled() {
        // Needs a known badge, plus either isSingle or an injected eventId.
        return myBadge != null && (appMetadataHelper.isSingle() || eventId != null);
    }

    // The steps of the conversation streams, as the lambda classes of this package call them.

    static Badge badgeOf(com.brivivel.android.app.model.profile.Profile profile) {
        return profile.badge;
    }

    /**
     * Same steps as the badge subscriber in bindView: store the badge, subscribe to the list, then
     * refresh.
     */
    static void onMyBadge(ConversationListPresenterImpl presenter, Badge badge) {
        presenter.myBadge = badge;
        presenter.loadConversations();
        presenter.refresh();
    }

    static void onProfileError(ConversationListPresenterImpl presenter, Throwable error) {
        presenter.notifyError(error, "can't receive profile", R.string.can_not_fetch_profile);
    }

    static rx.Observable eachBriefcase(List briefcases) {
        return rx.Observable.from(briefcases);
    }

    /**
     * Also false when attrs is null, since instanceof fails on null.
     */
    static Boolean hasClearAttrs(ChatClearBriefcase briefcase) {
        return briefcase.attrs instanceof ChatClearBriefcase.ChatClearAttrs;
    }

    static ChatClearBriefcase.ChatClearAttrs clearAttrsOf(ChatClearBriefcase briefcase) {
        return briefcase.attrs;
    }

    /**
     * True for any non-empty list.
     */
    static Boolean hasMessages(List messages) {
        return !messages.isEmpty();
    }

    static Boolean hasReadAttrs(ChatReadBriefcase briefcase) {
        return briefcase.attrs instanceof ChatReadBriefcase.ChatReadAttrs;
    }

    static ChatReadBriefcase.ChatReadAttrs readAttrsOf(ChatReadBriefcase briefcase) {
        return briefcase.attrs;
    }

    /**
     * Same pipeline as the switchMap body in conversations, using the helpers below.
     */
    static rx.Observable<List<Conversation>> conversationsOf(ConversationListPresenterImpl presenter,
                                                         Triple<List<Message>, Map<String, String>, Map<String, String>> triple) {
        return rx.Observable.from(triple.first)
                .groupBy(message -> opponentIdOf(presenter, message))
                .flatMap(series -> conversationOf(presenter, triple, series))
                .filter(conversation -> isNotCleared(presenter, triple, conversation))
                .toList();
    }

    static String opponentIdOf(ConversationListPresenterImpl presenter, Message message) {
        return presenter.getOpponent(message).id;
    }

    /**
     * Each series reduces to its newest message, wrapped as a one-element list.
     */
    static rx.Observable<Conversation> conversationOf(ConversationListPresenterImpl presenter, Triple triple,
                                                   rx.observables.GroupedObservable<String, Message> series) {
        return series.reduce(ConversationListPresenterImpl::newerOf).toList()
                .map(messages -> toConversation(presenter, triple, messages));
    }

    /**
     * With equal times the second message wins.
     */
    static Message newerOf(Message message, Message other) {
        return message.entry.createdAt.getTime() <= other.entry.createdAt.getTime() ? other : message;
    }

    @SuppressWarnings("unchecked")
    static Conversation toConversation(ConversationListPresenterImpl presenter, Triple triple, List messages) {
        // The list holds the single newest message, which gives the opponent and the unread flag.
        Message last = (Message) messages.get(0);
        return new Conversation(messages, presenter.getOpponent(last), presenter.notRead(last, (Map<String, String>) triple.third));
    }

    @SuppressWarnings("unchecked")
    static Boolean isNotCleared(ConversationListPresenterImpl presenter, Triple triple, Conversation conversation) {
        // The triple's second element is the clear map.
        return !presenter.isCleared(conversation.getLastMessage(), (Map<String, String>) triple.second);
    }

    static void showConversations(ConversationListPresenterImpl presenter, List conversations) {
        presenter.withView(ListViewAction.create(conversations));
    }

    @SuppressWarnings("unchecked")
    static void passConversations(List conversations, View view) {
        view.onConversationsReceived(conversations);
    }

    /**
     * The result value is ignored; only completion matters.
     */
    static void onRefreshCompleted(ConversationListPresenterImpl presenter, Object result) {
        presenter.withView(View::onRefreshCompleted);
    }

    static void onRefreshError(ConversationListPresenterImpl presenter, Throwable error) {
        presenter.notifyError(error, "conversation refresh error", R.string.can_not_load_conversations);
    }

    static void onRefreshed(ConversationListPresenterImpl presenter) {
        presenter.withView(RefreshedViewAction.getInstance());
    }

    /**
     * Needs myBadge to be set, as startNewConversation above does.
     */
    static void startNewConversation(ConversationListPresenterImpl presenter, AttendeeAvailableFilters filters, View view) {
        view.onStartNewConversation(AttendeeFilteredListParams.forSelection(filters, presenter.myBadge.id));
    }
}
