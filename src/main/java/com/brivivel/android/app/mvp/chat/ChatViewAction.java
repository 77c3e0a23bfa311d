/*
 * Action1 that receives a ChatPresenter.View and passes it, with the ChatPresenterImpl fixed at
 * creation, to the static showBlockState.
 */
package com.brivivel.android.app.mvp.chat;

import rx.functions.Action1;

/**
 * The view is cast on each call, so a non-View item throws ClassCastException.
 */
final class ChatViewAction implements Action1 {

    private final ChatPresenterImpl presenter;

    private ChatViewAction(ChatPresenterImpl presenter) {
        this.presenter = presenter;
    }

    public static Action1 create(ChatPresenterImpl presenter) {
        return new ChatViewAction(presenter);
    }

    @Override
    public void call(final Object o) {
        ChatPresenterImpl.showBlockState(presenter, (ChatPresenter.View) o);
    }
}
