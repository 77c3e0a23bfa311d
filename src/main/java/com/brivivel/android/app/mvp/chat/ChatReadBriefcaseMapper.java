/*
 * Wraps ConversationListPresenterImpl.readAttrsOf as a raw Func1 that turns each ChatReadBriefcase
 * into whatever that method returns.
 */
package com.brivivel.android.app.mvp.chat;

import com.brivivel.android.app.model.briefcase.ChatReadBriefcase;

import rx.functions.Func1;

final class ChatReadBriefcaseMapper implements Func1 {

    /**
     * The class holds no state, so one instance built at class load is shared by every caller.
     */
    private static final ChatReadBriefcaseMapper instance = new ChatReadBriefcaseMapper();

    private ChatReadBriefcaseMapper() {
    }

    public static Func1 getInstance() {
        return instance;
    }

    @Override
    public Object call(Object briefcase) {
        return ConversationListPresenterImpl.readAttrsOf((ChatReadBriefcase) briefcase);
    }
}
