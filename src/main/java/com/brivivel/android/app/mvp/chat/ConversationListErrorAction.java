/*
 * Action1 used as an error handler: each item is cast to Throwable and passed, with the bound
 * presenter, to onRefreshError.
 */
package com.brivivel.android.app.mvp.chat;

import rx.functions.Action1;

final class ConversationListErrorAction implements Action1 {

    private final ConversationListPresenterImpl presenter;

    private ConversationListErrorAction(ConversationListPresenterImpl presenter) {
        this.presenter = presenter;
    }

    public static Action1 create(final ConversationListPresenterImpl presenter) {
        return new ConversationListErrorAction(presenter);
    }

    @Override
    public void call(final Object e) {
        // A non-Throwable item would fail the cast here instead of reaching the presenter.
        ConversationListPresenterImpl.onRefreshError(presenter, (Throwable) e);
    }
}
