/*
 * Stateless Func1 that returns what hasMessages gives for a List item; one instance made at class
 * load is shared.
 */
package com.brivivel.android.app.mvp.chat;

import java.util.List;

import rx.functions.Func1;

final class ListFilter implements Func1 {

    private static final ListFilter instance = new ListFilter();

    private ListFilter() {
    }

    public static Func1 getInstance() {
        return instance;
    }

    @Override
    public Object call(Object list) {
        // The cast fails for any item that is not a List.
        return ConversationListPresenterImpl.hasMessages((List) list);
    }
}
