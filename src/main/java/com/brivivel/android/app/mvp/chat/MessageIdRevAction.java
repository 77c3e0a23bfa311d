/*
 * Success handler for a message send. It copies the id and rev from the emitted IdAndRev onto the
 * presenter's message, marks the message SENT and notifies listeners.
 */
package com.brivivel.android.app.mvp.chat;

import com.brivivel.android.app.model.IdAndRev;

import rx.functions.Action1;

final class MessageIdRevAction implements Action1 {

    private final MessagePresenterImpl presenter;

    private MessageIdRevAction(MessagePresenterImpl presenter) {
        this.presenter = presenter;
    }

    public static Action1 create(final MessagePresenterImpl presenter) {
        return new MessageIdRevAction(presenter);
    }

    @Override
    public void call(final Object item) {
        final IdAndRev ids = (IdAndRev) item;
        // The id and rev are written before the state changes, so listeners reacting to SENT
        // already find them on the message.
        presenter.message.id = ids.id;
        presenter.message.rev = ids.rev;
        presenter.state = MessagePresenterImpl.MessageState.SENT;
        // The notification reaches both the view and any onSendAction, with fail reason UNKNOWN
        // because send() reset it.
        presenter.notifyMessageStateChanged();
    }
}
