/*
 * Wraps ConversationListPresenterImpl.hasReadAttrs as a raw Func1 so RxJava operators can call it
 * on ChatReadBriefcase items.
 */
package com.brivivel.android.app.mvp.chat;

import com.brivivel.android.app.model.briefcase.ChatReadBriefcase;

import rx.functions.Func1;

final class ChatReadBriefcaseFilter implements Func1 {

    /**
     * The class holds no state, so one instance built at class load is shared by every caller.
     */
    private static final ChatReadBriefcaseFilter instance = new ChatReadBriefcaseFilter();

    private ChatReadBriefcaseFilter() {
    }

    public static Func1 getInstance() {
        return instance;
    }

    @Override
    public Object call(Object briefcase) {
        return ConversationListPresenterImpl.hasReadAttrs((ChatReadBriefcase) briefcase);
    }
}
