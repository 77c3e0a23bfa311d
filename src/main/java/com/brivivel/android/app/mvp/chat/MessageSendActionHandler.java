/*
 * Action3 that forwards a message presenter's state, fail reason and message to the bound
 * ChatPresenterImpl's onMessageSendAction.
 */
package com.brivivel.android.app.mvp.chat;

import com.brivivel.android.app.model.chat.Message;

import rx.functions.Action3;

final class MessageSendActionHandler implements Action3 {

    private final ChatPresenterImpl presenter;

    private MessageSendActionHandler(ChatPresenterImpl presenter) {
        this.presenter = presenter;
    }

    public static Action3 create(ChatPresenterImpl presenter) {
        return new MessageSendActionHandler(presenter);
    }

    @Override
    public void call(Object state, Object failReason, Object message) {
        // The casts follow the argument order that MessagePresenterImpl.notifyMessageStateChanged
        // uses for onSendAction: state, then reason, then message; a different order would fail
        // the casts.
        presenter.onMessageSendAction((MessagePresenterImpl.MessageState) state, (MessagePresenterImpl.MessageFailReason) failReason, (Message) message);
    }
}
