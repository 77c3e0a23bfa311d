/*
 * Drives a one-to-one chat screen by combining my attendee, the opponent's attendee and hub
 * settings, and for each such triple watching block markers and the conversation's messages and
 * pushing both to the bound view. Fetched messages and waiting (not yet confirmed) messages are
 * merged newest first and turned into chat items with date separators, and each waiting message's
 * presenter reports its send result back through onMessageSendAction. Read, clear and block
 * actions are saved as local briefcase entries, which the block stream here and the conversation
 * list observe. bindView must run before init, because init adds to the subscription that bindView
 * creates, and monitorBlocks and loadMessages need me, opponent and tripleSubscription set first.
 */
package com.brivivel.android.app.mvp.chat;

import android.app.NotificationManager;
import android.content.Context;
import android.text.TextUtils;

import com.brivivel.android.app.adapters.chat.ChatItem;
import com.brivivel.android.app.dagger.annotations.EventId;
import com.brivivel.android.app.data.reductor.meta.AppearanceSettings;
import com.brivivel.android.app.model.Hidden;
import com.brivivel.android.app.model.attendee.Attendee;
import com.brivivel.android.app.model.briefcase.ChatBlockBriefcase;
import com.brivivel.android.app.model.briefcase.ChatClearBriefcase;
import com.brivivel.android.app.model.briefcase.ChatReadBriefcase;
import com.brivivel.android.app.model.chat.Message;
import com.brivivel.android.app.model.profile.Badge;
import com.brivivel.android.app.model.profile.Profile;
import com.brivivel.android.app.model.requestademo.HubSettings;
import com.brivivel.android.app.mvp.BasePresenter;
import com.brivivel.android.app.persistance.BriefcaseHelper;
import com.brivivel.android.app.providers.datasets.AppSettingsProvider;
import com.brivivel.android.app.providers.datasets.ChatBlockReactiveDataset;
import com.brivivel.android.app.providers.datasets.ChatReactiveDataset;
import com.brivivel.android.app.providers.datasets.MyAttendeeDataset;
import com.brivivel.android.app.providers.datasets.ProfileReactiveDataset;
import com.brivivel.android.app.providers.retroapi.RpcApi;
import com.brivivel.android.app.utils.Triple;
import com.brivivel.android.app.utils.rx.RxUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

public class ChatPresenterImpl extends BasePresenter<ChatPresenter.View> implements ChatPresenter {

    /**
     * Page size for updateMessages; the other dataset update calls in this class pass -1 instead.
     */
    private static final int LOAD_MESSAGE_LIMIT = 30;

    /**
     * Filled by injection, not by the constructor; createOpponentAttendeeId uses it as the prefix
     * of the opponent's attendee id.
     */
    @EventId
    String eventId;

    /**
     * Set by the triple subscriber on the main thread and null until the first triple, so
     * sendMessage, markRead, clearMessages and the block actions need init's streams to have
     * emitted first.
     */
    Attendee me;
    Attendee opponent;
    /**
     * Latest state computed by monitorBlocks; it stays NONE until the first combined pair of block
     * flags arrives.
     */
    ChatPresenter.BlockType chatBlockState = ChatPresenter.BlockType.NONE;

    private final RpcApi rpcApi;
    private final ChatReactiveDataset chatReactiveDataset;
    private final ChatBlockReactiveDataset chatBlockReactiveDataset;
    private final BriefcaseHelper briefcaseHelper;
    private final MyAttendeeDataset myAttendeeDataset;
    private final ProfileReactiveDataset profileReactiveDataset;
    private final AppSettingsProvider appSettingsProvider;
    private final com.yheriatovych.reductor.Cursor<AppearanceSettings.Colors> appColorsCursor;
    private final NotificationManager notificationManager;

    /**
     * Created anew in each bindView and added to the view's subscription, so everything init
     * starts ends when the view unbinds.
     */
    private rx.subscriptions.CompositeSubscription innerSubscription;
    /**
     * What monitorBlocks and loadMessages started for the last triple; the next one replaces it.
     */
    private rx.subscriptions.CompositeSubscription tripleSubscription;

    /**
     * Messages the user has sent that the server has not confirmed yet; its observable feeds
     * loadMessages, and createChatItem looks up their presenters here.
     */
    private MessageObservableListImpl waitingMessages;
    /**
     * Holds the last fetched list seen by combineMessages. It is written inside the combineLatest
     * function before observeOn, so possibly off the main thread, and read by updateMessages,
     * markRead and clearMessages.
     */
    private volatile List<Message> submittedMessages;

    ChatPresenterImpl(Context context,
                      RpcApi rpcApi,
                      ChatReactiveDataset chatReactiveDataset,
                      ChatBlockReactiveDataset chatBlockReactiveDataset,
                      BriefcaseHelper briefcaseHelper,
                      MyAttendeeDataset myAttendeeDataset,
                      AppSettingsProvider appSettingsProvider,
                      com.yheriatovych.reductor.Cursor<AppearanceSettings.Colors> appColorsCursor,
                      ProfileReactiveDataset profileReactiveDataset) {

        notificationManager = (NotificationManager) context
                .getSystemService(Context.NOTIFICATION_SERVICE);
        this.rpcApi = rpcApi;
        this.chatReactiveDataset = chatReactiveDataset;
        this.chatBlockReactiveDataset = chatBlockReactiveDataset;
        this.briefcaseHelper = briefcaseHelper;
        this.myAttendeeDataset = myAttendeeDataset;
        this.profileReactiveDataset = profileReactiveDataset;
        this.appSettingsProvider = appSettingsProvider;
        this.appColorsCursor = appColorsCursor;

        // Starts empty so that updateMessages and markRead can test isEmpty before the first fetch
        // arrives.
        submittedMessages = new ArrayList<Message>();
        waitingMessages = new MessageObservableListImpl(rpcApi);
    }

    @Override
    protected void bindView(View view, rx.subscriptions.CompositeSubscription subscription) {
        innerSubscription = new rx.subscriptions.CompositeSubscription();
        subscription.add(innerSubscription);

        subscription.add(
                com.yheriatovych.reductor.rx.RxStore.asObservable(appColorsCursor).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribe(view::onColorsUpdated)
        );
    }

    @Override
    public void init(Badge opponentBadge) {
        rx.Observable<HubSettings> hubSettingsObservable = appSettingsProvider.hubSettingsUpdates();
        rx.Observable<Attendee> meObservable = createMeObservable();
        rx.Observable<Attendee> opponentObservable = createOpponentObservable(opponentBadge);

        rx.Observable<Triple<Attendee, Attendee, HubSettings>> triples =
                rx.Observable.combineLatest(meObservable, opponentObservable, hubSettingsObservable,
                        Triple::new);

        // The triple waits for me, opponent and hub settings to emit at least once. Only after me
        // and opponent are set do monitorBlocks and loadMessages start, because both read those
        // fields. Each new triple runs them again, in place of what the last one started.
        innerSubscription.add(
                triples.observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribe(triple -> {
                            me = triple.first;
                            opponent = triple.second;
                            // CompositeSubscription.remove also unsubscribes the removed
                            // subscription, so the previous block and message streams stop before
                            // new ones start.
                            if (tripleSubscription != null) {
                                innerSubscription.remove(tripleSubscription);
                            }
                            // The fresh composite must exist before monitorBlocks and loadMessages
                            // run, since both add their subscriptions to it.
                            tripleSubscription = new rx.subscriptions.CompositeSubscription();
                            innerSubscription.add(tripleSubscription);
                            withView(view -> view.onOpponentReceived(triple.third, opponent));
                            monitorBlocks();
                            loadMessages();
                        })
        );
    }

    private rx.Observable<Attendee> createOpponentObservable(Badge opponentBadge) {
        // For example, with eventId "e1" and a badge id of "p7@x", this requests attendee "e1@p7".
        String attendeeId = createOpponentAttendeeId(opponentBadge);
        return rpcApi.attendeeFetch(attendeeId)
                .onErrorReturn(error -> {
                    // fetch failed: build a minimal attendee from the badge
                    Attendee attendee = new Attendee();
                    attendee.badge = opponentBadge;
                    attendee.profile = new Profile();
                    // The fallback profile id is the same value that monitorBlocks and
                    // blockOpponent compare against.
                    attendee.profile.id = getOpponentProfileId(opponentBadge);
                    attendee.profile.badge = opponentBadge;
                    return attendee;
                });
    }

    private String createOpponentAttendeeId(Badge opponentBadge) {
        String opponentProfileId = getOpponentProfileId(opponentBadge);
        return String.format("%s@%s", eventId, opponentProfileId);
    }

    final String getOpponentProfileId(Badge opponentBadge) {
        // Keeps only the part before the first '@'; an id with no '@' comes back whole.
        String[] idParts = opponentBadge.id.split("@");
        return idParts[0];
    }

    private rx.Observable<Attendee> createMeObservable() {
        // Emits only once both streams have emitted, and each later update of either one copies
        // the profile and its badge onto the attendee object again.
        return rx.Observable.combineLatest(myAttendeeDataset.getUpdates(), profileReactiveDataset.getUpdates(),
                (attendee, profile) -> {
                    // A missing attendee is replaced by an empty one, so my badge still comes from
                    // the profile.
                    if (attendee == null) {
                        attendee = new Attendee();
                    }
                    attendee.badge = profile.badge;
                    attendee.profile = profile;
                    return attendee;
                });
    }

    final void monitorBlocks() {
        // true when the opponent has blocked me
        rx.Observable<Boolean> datasetUpdates = chatBlockReactiveDataset
                .getUpdates()
                .flatMap(blocks -> rx.Observable.from(blocks)
                        .filter(briefcase -> !briefcase.hidden.status()
                                && briefcase.ownerId.equals(opponent.profile.id))
                        .map(briefcase -> true)
                        .firstOrDefault(false));

        // true when I have blocked the opponent
        rx.Observable<Boolean> briefcaseUpdates =
                briefcaseHelper.getBriefcaseObservable().flatMap(briefcases -> rx.Observable.from(briefcases)
                        .ofType(ChatBlockBriefcase.class)
                        .filter(briefcase -> !briefcase.hidden.status()
                                && briefcase.attrs.profileId
                                .equals(opponent.profile.id))
                        .map(briefcase -> true)
                        .firstOrDefault(false));

        rx.Observable<android.support.v4.util.Pair<Boolean, Boolean>> combinedBlocks =
                rx.Observable.combineLatest(datasetUpdates, briefcaseUpdates, android.support.v4.util.Pair::new);

        // Pair compares by value, so a list that yields the same two flags does not notify the
        // view again.
        tripleSubscription.add(
                combinedBlocks.distinctUntilChanged()
                        .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribe(blocks -> {
                            // The order sets precedence: with both flags true and messaging not
                            // disabled the state is BLOCKED_BY_ME. isMessagingDisabled is read
                            // only here, so a settings change shows up on the next pair or triple.
                            chatBlockState = isMessagingDisabled() ? ChatPresenter.BlockType.MESSAGING_DISABLED
                                    : blocks.second ? ChatPresenter.BlockType.BLOCKED_BY_ME
                                    : blocks.first ? ChatPresenter.BlockType.BLOCKED_BY_OPPONENT
                                    : ChatPresenter.BlockType.NONE;
                            withView(view -> view.onChatBlockUpdated(opponent.badge.attrs.name, chatBlockState));
                        })
        );

        // Requested after subscribing, so the fetched blocks reach the new subscriber.
        chatBlockReactiveDataset.update();
    }

    /**
     * Any missing settings map, missing key or null reading ends in false through the catch;
     * parseBoolean gives true only for "true", in any letter case.
     */
    final boolean isMessagingDisabled() {
        try {
            return Boolean.parseBoolean(me.profile.settings.get("disable_messaging"));
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Items reach the view only after both the conversation for the opponent's badge id and the
     * waiting list have emitted once; after that a change in either rebuilds the whole item list.
     */
    final void loadMessages() {
        rx.Observable<List<Message>> messagesFetched = chatReactiveDataset
                .getConversationUpdates(opponent.badge.id)
                .distinctUntilChanged();

        rx.Observable<List<Message>> waitingMessages = this.waitingMessages.getObservable();

        rx.Observable<List<ChatItem>> combinedMessages = rx.Observable.combineLatest(
                messagesFetched,
                waitingMessages,
                this::createChatItems
        );

        tripleSubscription.add(
                combinedMessages
                        .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribe(chatItems -> {
                            withView(view -> view.onMessagesReceived(chatItems));
                            // Every list update also marks the conversation read, so showing the
                            // messages counts as reading them.
                            markRead();
                        })
        );
    }

    /**
     * An empty combined list gives an empty item list, because groupByDate needs at least one
     * message.
     */
    final List<ChatItem> createChatItems(List<Message> fetchedMessages,
                                         List<Message> waitingMessages) {

        List<Message> combinedMessages = combineMessages(fetchedMessages, waitingMessages);
        List<ChatItem> chatItems = new ArrayList<ChatItem>();

        if (!combinedMessages.isEmpty()) {
            groupByDate(combinedMessages, chatItems);
        }

        return chatItems;
    }

    private List<Message> combineMessages(List<Message> fetchedMessages,
                                          List<Message> waitingMessages) {
        // Side effect that the paging, read and clear methods rely on: only the fetched list is
        // stored here, never the waiting messages.
        submittedMessages = fetchedMessages;

        List<Message> result = new ArrayList<Message>(fetchedMessages);
        result.addAll(waitingMessages);
        // newest first
        Collections.sort(result, (message, other) -> other.entry.createdAt.compareTo(message.entry.createdAt));
        return result;
    }

    /**
     * Walks the newest-first list and puts a DATE item after the last message of each calendar
     * day. Example: messages from Mar 2 10:00, Mar 2 09:00 and Mar 1 18:00 give msg, msg, DATE(Mar
     * 2), msg, DATE(Mar 1).
     */
    private void groupByDate(List<Message> messages, List<ChatItem> items) {
        Calendar c1 = Calendar.getInstance();
        Calendar c2 = Calendar.getInstance();
        // Stops one short so each message can be compared with the next one; the final message is
        // handled after the loop.
        for (int i = 0; i < messages.size() - 1; i++) {
            Message m1 = messages.get(i);
            c1.setTime(m1.entry.createdAt);
            c2.setTime(messages.get(i + 1).entry.createdAt);
            items.add(createChatItem(m1));

            // Comparing the year as well keeps the same day-of-year in different years apart.
            if (c1.get(Calendar.YEAR) != c2.get(Calendar.YEAR)
                    || c1.get(Calendar.DAY_OF_YEAR) != c2.get(Calendar.DAY_OF_YEAR)) {
                items.add(new ChatItem(m1.entry.createdAt, ChatItem.Type.DATE));
            }
        }
        Message lastMessage = messages.get(messages.size() - 1);
        items.add(createChatItem(lastMessage));
        // The oldest message always gets a date item after it, so every day in the list has one.
        items.add(new ChatItem(lastMessage.entry.createdAt, ChatItem.Type.DATE));
    }

    private ChatItem createChatItem(Message message) {

        ChatItem chatItem;
        if (message.entry.fromBadge.id.equals(me.badge.id)) {
            // An empty id marks a message still waiting to be confirmed, as sendMessage creates
            // it.
            if (TextUtils.isEmpty(message.id)) {
                MessagePresenter messagePresenter = waitingMessages.findPresenterFor(message);
                // Set again on each rebuild; the presenter reports SENT, CANCELED or FAILED to
                // onMessageSendAction.
                messagePresenter.setOnSendAction(this::onMessageSendAction);
                chatItem = new ChatItem(messagePresenter, ChatItem.Type.MESSAGE_MY_SENDING);
            } else {
                chatItem = new ChatItem(message, ChatItem.Type.MESSAGE_MY_SENT);
            }
        } else {
            chatItem = new ChatItem(message, ChatItem.Type.MESSAGE_OPPONENT);
        }
        return chatItem;
    }

    /**
     * Called by a waiting message's presenter once a send ends; SENT and CANCELED remove it from
     * the waiting list, which rebuilds the items without it.
     */
    final void onMessageSendAction(MessagePresenterImpl.MessageState messageState,
                             MessagePresenterImpl.MessageFailReason failReason,
                             Message message) {
        switch (messageState) {
            case SENT:
                // Asks the chat dataset to update using the sent message's id, so the confirmed
                // copy arrives in the fetched list.
                chatReactiveDataset.update(null, message.id, -1);
                // While any block state is shown, a send that went through re-fetches the blocks
                // so that monitorBlocks can recompute the state.
                if (chatBlockState != ChatPresenter.BlockType.NONE) {
                    chatBlockReactiveDataset.update();
                }
                // a sent message also leaves the waiting list
            case CANCELED:
                waitingMessages.remove(message);
                break;

            case FAILED:
                updateBlockState(failReason);
                break;
        }
    }

    /**
     * A MESSAGING_DISABLED reason only informs the view; any other failure re-fetches the block
     * dataset so monitorBlocks can recompute the state.
     */
    private void updateBlockState(MessagePresenterImpl.MessageFailReason failReason) {
        if (failReason == MessagePresenterImpl.MessageFailReason.MESSAGING_DISABLED) {
            withView(view -> view.onMessagingDisabledBy(opponent.badge.attrs.name));
        } else {
            chatBlockReactiveDataset.update();
        }
    }

    @Override
    public void updateMessages(rx.functions.Action0 complete) {
        // Paging goes back from the oldest fetched message, or starts with no anchor when nothing
        // has been fetched yet. The subscription is not kept, so the request runs even after the view
        // unbinds.
        String lastMessageId = submittedMessages.isEmpty()
                ? null
                : submittedMessages.get(submittedMessages.size() - 1).id;
        // complete runs only when the request completes, not when it fails.
        chatReactiveDataset.update(null, lastMessageId, LOAD_MESSAGE_LIMIT)
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .doOnCompleted(complete)
                .subscribe(RxUtils.nop());
    }

    @Override
    public void sendMessage(String text) {
        // The empty id marks the message as unsent until the server confirms it; createChatItem
        // relies on this.
        Message newMessage = new Message("", text, me.badge, opponent.badge);
        // Adding emits a new waiting list, which runs createChatItems again and shows the message
        // as sending.
        waitingMessages.add(newMessage);
    }

    /**
     * Saves a read marker at the first message of the fetched list; the conversation list compares
     * it in notRead.
     */
    final void markRead() {
        if (!submittedMessages.isEmpty()) {
            Message lastMessage = submittedMessages.get(0);
            ChatReadBriefcase chatRead = new ChatReadBriefcase(lastMessage.id,
                    opponent.badge.id, me.badge.id);
            briefcaseHelper.saveLocal(chatRead);
            // Dismisses the notification tagged with the opponent's badge id.
            notificationManager.cancel(opponent.badge.id, 99);
        }
    }

    @Override
    public void clearMessages() {
        // Nothing is saved when nothing has been fetched yet.
        if (!submittedMessages.isEmpty()) {
            Message lastMessage = submittedMessages.get(0);
            ChatReadBriefcase chatRead = new ChatReadBriefcase(lastMessage.id,
                    opponent.badge.id, me.badge.id);
            // The read and clear markers name the same message, so the conversation list hides
            // this conversation while that message is still its latest.
            ChatClearBriefcase chatCleared = new ChatClearBriefcase(opponent.badge.id,
                    lastMessage.id, me.badge.id);

            briefcaseHelper.saveLocal(chatRead);
            briefcaseHelper.saveLocal(chatCleared);

            submittedMessages.clear();
            waitingMessages.clear();
        }
    }

    @Override
    public void blockOpponent() {
        // Keyed by the opponent's profile id, the value monitorBlocks' briefcase stream matches
        // against.
        ChatBlockBriefcase chatBlock = new ChatBlockBriefcase(opponent.profile.id);
        briefcaseHelper.saveLocal(chatBlock);
    }

    @Override
    public void unblockOpponent() {
        ChatBlockBriefcase chatBlock = new ChatBlockBriefcase(opponent.profile.id);
        // A hidden entry is skipped by monitorBlocks' filter, so the opponent counts as unblocked
        // again.
        chatBlock.hidden = Hidden.hidden("unblock");
        briefcaseHelper.saveLocal(chatBlock);
    }

    @Override
    public void showOpponentProfile() {
        // The full profile needs an attendee id; without one only the badge can be shown.
        if (isOpponentProfileAvailable()) {
            withView(view -> view.onViewProfile(opponent.id));
        } else {
            withView(view -> view.onViewBadge(opponent.badge));
        }
    }

    private boolean isOpponentProfileAvailable() {
        return opponent != null && opponent.id != null;
    }

    @Override
    public boolean isOpponentBlocked() {
        // Only my own block counts here; BLOCKED_BY_OPPONENT and MESSAGING_DISABLED both give
        // false.
        return chatBlockState == BlockType.BLOCKED_BY_ME;
    }

    // tells a bound view of the chat's block state
    static void showBlockState(ChatPresenterImpl presenter, ChatPresenter.View view) {
        // Reads the presenter's opponent, so it works only after the first triple has arrived.
        view.onChatBlockUpdated(presenter.opponent.badge.attrs.name, presenter.chatBlockState);
    }
}
