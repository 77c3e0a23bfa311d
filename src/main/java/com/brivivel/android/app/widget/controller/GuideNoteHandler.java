/*
 * Raw RxJava Func1 that maps an emitted NoteBriefcase to GuideActionFabController.isNoteOf for the
 * stored key; other types fail the cast.
 */
package com.brivivel.android.app.widget.controller;

import com.brivivel.android.app.model.briefcase.bookmarks.NoteBriefcase;

import rx.functions.Func1;

final class GuideNoteHandler implements Func1 {
    private final String key;

    private GuideNoteHandler(String key) {
        this.key = key;
    }

    public static Func1 create(String key) {
        return new GuideNoteHandler(key);
    }

    @Override
    public Object call(Object note) {
        return GuideActionFabController.isNoteOf(key, (NoteBriefcase) note);
    }
}
