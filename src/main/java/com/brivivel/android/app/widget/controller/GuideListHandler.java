/*
 * Raw RxJava Func1 that maps an emitted bookmark List to GuideActionFabController.isBookmarked for
 * the key passed to create.
 */
package com.brivivel.android.app.widget.controller;

import java.util.List;

import rx.functions.Func1;

final class GuideListHandler implements Func1 {
    private final String key;

    private GuideListHandler(String key) {
        this.key = key;
    }

    public static Func1 create(String key) {
        return new GuideListHandler(key);
    }

    @Override
    public Object call(Object bookmarks) {
        return GuideActionFabController.isBookmarked(key, (List) bookmarks);
    }
}
