/*
 * Action1 that hands each emitted list to onRefreshCompleted, together with the presenter bound at
 * creation.
 */
package com.brivivel.android.app.mvp.chat;

import rx.functions.Action1;

final class ConversationListDataAction implements Action1 {

    private final ConversationListPresenterImpl presenter;

    private ConversationListDataAction(ConversationListPresenterImpl presenter) {
        this.presenter = presenter;
    }

    public static Action1 create(final ConversationListPresenterImpl presenter) {
        return new ConversationListDataAction(presenter);
    }

    @Override
    public void call(final Object list) {
        // Unlike its sibling actions, this one does not cast the item, so any type check falls to
        // onRefreshCompleted.
        ConversationListPresenterImpl.onRefreshCompleted(presenter, list);
    }
}
