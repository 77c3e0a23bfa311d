/*
 * Action1 that casts each emitted item to List and passes it, with the bound presenter, to the
 * static showConversations.
 */
package com.brivivel.android.app.mvp.chat;

import java.util.List;

import rx.functions.Action1;

final class ListAction implements Action1 {

    private final ConversationListPresenterImpl presenter;

    private ListAction(ConversationListPresenterImpl presenter) {
        this.presenter = presenter;
    }

    public static Action1 create(final ConversationListPresenterImpl presenter) {
        return new ListAction(presenter);
    }

    @Override
    public void call(final Object list) {
        // A non-List item throws ClassCastException here; an empty list is passed on unchanged.
        ConversationListPresenterImpl.showConversations(presenter, (List) list);
    }
}
