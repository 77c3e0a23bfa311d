/*
 * Keeps a conversation's unsent messages in the order they were added. Each message is paired with
 * its own sending presenter built on the shared RPC API, and the whole list is republished after
 * every change.
 */
package com.brivivel.android.app.mvp.chat;

import com.brivivel.android.app.model.chat.Message;
import com.brivivel.android.app.providers.retroapi.RpcApi;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.subjects.BehaviorSubject;

/**
 * The messages typed in a conversation and not yet sent, each with the presenter that sends it;
 * emits them on each change.
 */
class MessageObservableListImpl {

    private final RpcApi mRpcApi;
    /**
     * Insertion-ordered, so emitted lists follow the order of add calls; adding an equal message
     * again swaps its presenter but keeps its place.
     */
    private final Map<Message, MessagePresenterImpl> mPresenters = new LinkedHashMap<>();
    /**
     * Starts with an empty list and replays the latest snapshot to each new subscriber.
     */
    private final BehaviorSubject<List<Message>> mSubject = BehaviorSubject.create(new ArrayList<>());

    MessageObservableListImpl(RpcApi rpcApi) {
        mRpcApi = rpcApi;
    }

    Observable<List<Message>> getObservable() {
        return mSubject.asObservable();
    }

    void add(Message message) {
        mPresenters.put(message, new MessagePresenterImpl(message, mRpcApi));
        changed();
    }

    void remove(Message message) {
        // Emits only when the message was present, so removing an unknown one is silent.
        if (mPresenters.remove(message) != null) {
            changed();
        }
    }

    void clear() {
        mPresenters.clear();
        changed();
    }

    MessagePresenter findPresenterFor(Message message) {
        return mPresenters.get(message);
    }

    private void changed() {
        // Emits a fresh copy of the keys, so a list already handed out never changes under its
        // subscribers.
        mSubject.onNext(new ArrayList<>(mPresenters.keySet()));
    }
}
