/*
 * Stateless Func1 that maps a List item to the result of eachBriefcase; one instance made at class
 * load is shared.
 */
package com.brivivel.android.app.mvp.chat;

import java.util.List;

import rx.functions.Func1;

final class ListMapper implements Func1 {

    private static final ListMapper instance = new ListMapper();

    private ListMapper() {
    }

    public static Func1 getInstance() {
        return instance;
    }

    @Override
    public Object call(Object list) {
        // The cast fails for any item that is not a List.
        return ConversationListPresenterImpl.eachBriefcase((List) list);
    }
}
