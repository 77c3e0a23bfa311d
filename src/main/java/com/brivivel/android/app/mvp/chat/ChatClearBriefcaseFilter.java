/*
 * Wraps ConversationListPresenterImpl.hasClearAttrs as a raw Func1 so RxJava operators can call it
 * on ChatClearBriefcase items.
 */
package com.brivivel.android.app.mvp.chat;

import com.brivivel.android.app.model.briefcase.ChatClearBriefcase;

import rx.functions.Func1;

final class ChatClearBriefcaseFilter implements Func1 {

    /**
     * The class holds no state, so one instance built at class load is shared by every caller.
     */
    private static final ChatClearBriefcaseFilter instance = new ChatClearBriefcaseFilter();

    private ChatClearBriefcaseFilter() {
    }

    public static Func1 getInstance() {
        return instance;
    }

    @Override
    public Object call(Object briefcase) {
        return ConversationListPresenterImpl.hasClearAttrs((ChatClearBriefcase) briefcase);
    }
}
