/*
 * Func2 that joins two list inputs through the bound ChatPresenterImpl's createChatItems and
 * returns that method's result unchanged.
 */
package com.brivivel.android.app.mvp.chat;

import java.util.List;

import rx.functions.Func2;

final class ChatItemsCombiner implements Func2 {

    private final ChatPresenterImpl presenter;

    private ChatItemsCombiner(ChatPresenterImpl presenter) {
        this.presenter = presenter;
    }

    public static Func2 create(ChatPresenterImpl presenter) {
        return new ChatItemsCombiner(presenter);
    }

    @Override
    public Object call(Object rawData, Object fromDb) {
        // The order matters: the first argument is passed as the raw data and the second as the
        // database items; both must be Lists or the cast throws.
        return presenter.createChatItems((List) rawData, (List) fromDb);
    }
}
