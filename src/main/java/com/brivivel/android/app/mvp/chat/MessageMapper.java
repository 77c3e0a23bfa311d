/*
 * Func1 that maps a Message to whatever opponentIdOf returns for it, using the
 * ConversationListPresenterImpl bound at creation.
 */
package com.brivivel.android.app.mvp.chat;

import com.brivivel.android.app.model.chat.Message;

import rx.functions.Func1;

final class MessageMapper implements Func1 {

    private final ConversationListPresenterImpl presenter;

    private MessageMapper(ConversationListPresenterImpl presenter) {
        this.presenter = presenter;
    }

    public static Func1 create(ConversationListPresenterImpl presenter) {
        return new MessageMapper(presenter);
    }

    @Override
    public Object call(Object message) {
        // A non-Message item fails the cast; the presenter is passed first, as the static method
        // expects.
        return ConversationListPresenterImpl.opponentIdOf(presenter, (Message) message);
    }
}
