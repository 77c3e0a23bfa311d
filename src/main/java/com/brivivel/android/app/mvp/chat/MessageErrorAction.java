/*
 * Error handler for a message send. It marks the bound MessagePresenterImpl as FAILED, lets it
 * derive a fail reason from the throwable, and then notifies listeners.
 */
package com.brivivel.android.app.mvp.chat;

import rx.functions.Action1;

final class MessageErrorAction implements Action1 {

    private final MessagePresenterImpl presenter;

    private MessageErrorAction(MessagePresenterImpl presenter) {
        this.presenter = presenter;
    }

    public static Action1 create(final MessagePresenterImpl presenter) {
        return new MessageErrorAction(presenter);
    }

    @Override
    public void call(final Object throwable) {
        // The state and the reason are both set before notifyMessageStateChanged, so the view and
        // onSendAction see FAILED together with the final reason, which stays UNKNOWN for errors
        // that are not recognised.
        presenter.state = MessagePresenterImpl.MessageState.FAILED;
        presenter.generateError((Throwable) throwable);
        presenter.notifyMessageStateChanged();
    }
}
