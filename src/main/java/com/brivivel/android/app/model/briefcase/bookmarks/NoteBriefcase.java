/*
 * A note record whose id is "note:" plus the item's key, so a later note on the same item has the
 * same id. Its attrs hold the key again, the item's name and the text.
 */
package com.brivivel.android.app.model.briefcase.bookmarks;

import com.brivivel.android.app.model.briefcase.Briefcase;

/**
 * The user's note on one item, with the item's name.
 */
public class NoteBriefcase extends Briefcase<NoteBriefcase.NoteAttrs> {

    public static final String TYPE = "note";

    NoteBriefcase() {
    }

    public NoteBriefcase(String key, String name, String text) {
        super(TYPE, key, new NoteAttrs());
        attrs.key = key;
        attrs.name = name;
        attrs.text = text;
    }

    public static class NoteAttrs {
        public String key;
        public String name;
        public String text;
    }
}
