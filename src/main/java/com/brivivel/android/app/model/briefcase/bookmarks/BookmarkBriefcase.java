/*
 * A bookmark record whose id is "bookmark:" plus the item's key. Passing bookmarked false marks
 * that same record hidden instead of making a different one, so it stands in place of the
 * bookmark.
 */
package com.brivivel.android.app.model.briefcase.bookmarks;

import com.brivivel.android.app.model.Hidden;
import com.brivivel.android.app.model.briefcase.Briefcase;

/**
 * The user's bookmark of one item; a hidden one removes the bookmark.
 */
public class BookmarkBriefcase extends Briefcase<BookmarkBriefcase.BookmarkAttrs> {

    public static final String TYPE = "bookmark";

    BookmarkBriefcase() {
    }

    public BookmarkBriefcase(String key, boolean bookmarked) {
        super(TYPE, key, new BookmarkAttrs());
        attrs.key = key;
        if (!bookmarked) {
            hidden = Hidden.hidden("unbookmark");
        }
    }

    public static class BookmarkAttrs {
        public String key;
    }
}
