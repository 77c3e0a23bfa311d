/*
 * Contract for a presenter that takes one chat message through sending or cancelling. Its View
 * receives the message on create and then each state change.
 */
package com.brivivel.android.app.mvp.chat;

import com.brivivel.android.app.model.chat.Message;
import com.brivivel.android.app.mvp.Presenter;

import rx.functions.Action3;

/**
 * Presenter of {@link com.brivivel.android.app.model.chat.Message} chat entity.
 */
public interface MessagePresenter extends Presenter<MessagePresenter.View> {
    /**
     * In MessagePresenterImpl this starts a request only from CREATED or FAILED; calls in other
     * states do nothing.
     */
    void send();
    void cancel();

    /**
     * In MessagePresenterImpl the action runs on every state notification, including those from
     * binding and cancel, not only when a send finishes.
     */
    void setOnSendAction(Action3<MessagePresenterImpl.MessageState, MessagePresenterImpl.MessageFailReason, Message> onSendAction);

    interface View {
        void onCreateView(final Message msg);
        void onMessageStateChanged(final MessagePresenterImpl.MessageState state);
    }
}
