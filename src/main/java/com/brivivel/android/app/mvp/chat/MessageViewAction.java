/*
 * Action1 that pushes the bound MessagePresenterImpl's state to the view it receives. The state is
 * read when the action runs, not when it is created, so each run shows the latest value.
 */
package com.brivivel.android.app.mvp.chat;

import rx.functions.Action1;

final class MessageViewAction implements Action1 {

    private final MessagePresenterImpl presenter;

    private MessageViewAction(MessagePresenterImpl presenter) {
        this.presenter = presenter;
    }

    public static Action1 create (final MessagePresenterImpl presenter) {
        return new MessageViewAction(presenter);
    }

    @Override
    public void call(final Object view) {
        ((MessagePresenter.View) view).onMessageStateChanged(presenter.state);
    }
}
