package com.brivivel.android.app.providers.datasets;

import com.brivivel.android.app.model.chat.Message;
import com.brivivel.android.app.providers.SocialProvider;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.subjects.BehaviorSubject;
import timber.log.Timber;

/**
 * The signed-in user's chat messages fetched from the backend, newest first: each update adds the
 * page it fetched to those kept.
 */
public class ChatReactiveDataset {

    private static final Type MESSAGES = new TypeToken<List<Message>>() { }.getType();

    private final SocialProvider mSocialProvider;
    /**
     * Keyed by id, so a message fetched again replaces the kept one.
     */
    private final Map<String, Message> mMessages = new LinkedHashMap<>();
    private final BehaviorSubject<List<Message>> mSubject = BehaviorSubject.create();

    public ChatReactiveDataset(SocialProvider socialProvider) {
        mSocialProvider = socialProvider;
    }

    public Observable<List<Message>> getUpdates() {
        return mSubject.asObservable();
    }

    /**
     * The messages exchanged with one badge.
     */
    public Observable<List<Message>> getConversationUpdates(String badgeId) {
        return getUpdates().map(messages -> {
            List<Message> conversation = new ArrayList<>();
            for (Message message : messages) {
                // A message belongs to the conversation when the badge is its sender or its
                // receiver.
                if (badgeId.equals(message.entry.fromBadge.id) || badgeId.equals(message.entry.toBadge.id)) {
                    conversation.add(message);
                }
            }
            return conversation;
        });
    }

    /**
     * Fetches the messages (with one badge, or all when null) from the message of the id back
     * (from the newest when null), at most limit of them (all when not above 0). The fetch starts
     * at once, whether the answer is subscribed to or not; it emits all messages kept.
     */
    public Observable<List<Message>> update(String badgeId, String fromMessageId, int limit) {
        // A null badgeId or fromMessageId is sent as null; limit is sent as given, even 0 or
        // below.
        Observable<List<Message>> fetch = mSocialProvider.<List<Message>>call("chat.messages", MESSAGES,
                "badge", badgeId, "before", fromMessageId, "limit", limit)
                .map(this::keep)
                .cache();
        // Subscribed here so the fetch starts at once; an error is logged and also reaches the
        // caller's subscribers.
        fetch.subscribe(messages -> { }, error -> Timber.e(error, "Messages not loaded"));
        return fetch;
    }

    /**
     * Synchronized, so answers arriving together merge and emit one after the other.
     */
    private synchronized List<Message> keep(List<Message> fetched) {
        for (Message message : fetched) {
            mMessages.put(message.id, message);
        }
        List<Message> all = new ArrayList<>(mMessages.values());
        // ids grow with creation, newest first
        Collections.sort(all, (message, other) -> other.id.compareTo(message.id));
        mSubject.onNext(all);
        return all;
    }
}
