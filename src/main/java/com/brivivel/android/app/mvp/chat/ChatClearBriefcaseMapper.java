/*
 * Wraps ConversationListPresenterImpl.clearAttrsOf as a raw Func1 that turns each
 * ChatClearBriefcase into whatever that method returns.
 */
package com.brivivel.android.app.mvp.chat;

import com.brivivel.android.app.model.briefcase.ChatClearBriefcase;

import rx.functions.Func1;

final class ChatClearBriefcaseMapper implements Func1 {

    /**
     * The class holds no state, so one instance built at class load is shared by every caller.
     */
    private static final ChatClearBriefcaseMapper instance = new ChatClearBriefcaseMapper();

    private ChatClearBriefcaseMapper() {
    }

    public static Func1 getInstance() {
        return instance;
    }

    @Override
    public Object call(Object briefcase) {
        return ConversationListPresenterImpl.clearAttrsOf((ChatClearBriefcase) briefcase);
    }
}
