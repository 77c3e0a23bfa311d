/*
 * Action1 used as an error handler: the item is cast to Throwable and passed, with the bound
 * presenter, to onProfileError.
 */
package com.brivivel.android.app.mvp.chat;

import rx.functions.Action1;

final class ThrowableAction implements Action1 {

    private final ConversationListPresenterImpl presenter;

    private ThrowableAction(ConversationListPresenterImpl presenter) {
        this.presenter = presenter;
    }

    public static Action1 create(final ConversationListPresenterImpl presenter) {
        return new ThrowableAction(presenter);
    }

    @Override
    public void call(final Object item) {
        // An item that is not a Throwable fails the cast here and never reaches the presenter.
        ConversationListPresenterImpl.onProfileError(presenter, (Throwable) item);
    }
}
