/*
 * Action0 for a stream's completion event: it takes no item and calls onRefreshed with the
 * presenter bound at creation.
 */
package com.brivivel.android.app.mvp.chat;

import rx.functions.Action0;

/**
 * The presenter is fixed at creation, so each completion handler belongs to one presenter.
 */
final class ConversationListCompleteAction implements Action0 {

    private final ConversationListPresenterImpl presenter;

    private ConversationListCompleteAction(ConversationListPresenterImpl presenter) {
        this.presenter = presenter;
    }

    public static Action0 create(final ConversationListPresenterImpl presenter) {
        return new ConversationListCompleteAction(presenter);
    }

    @Override
    public void call() {
        ConversationListPresenterImpl.onRefreshed(presenter);
    }
}
