package com.brivivel.android.app.model.briefcase;

import com.brivivel.android.app.model.Hidden;
import com.brivivel.android.app.model.briefcase.bookmarks.BookmarkBriefcase;
import com.brivivel.android.app.model.briefcase.bookmarks.NoteBriefcase;
import com.brivivel.android.app.utils.TypeFieldAdapterFactory;

import java.util.HashMap;
import java.util.Map;

/**
 * One record of the user's briefcase at an event (a bookmark, a note, a rating, ...), kept on the
 * device and synced with the backend. A record replaces the one of the same id; a hidden one
 * withdraws it. Its "type" names the subclass that the JSON is read into.
 */
public class Briefcase<A> {

    /**
     * This maps each "type" value to its subclass. A new subclass must be added here for its JSON
     * to be read into it.
     */
    private static final Map<String, Class<? extends Briefcase>> TYPES = new HashMap<>();

    static {
        TYPES.put(BookmarkBriefcase.TYPE, BookmarkBriefcase.class);
        TYPES.put(NoteBriefcase.TYPE, NoteBriefcase.class);
        TYPES.put(RatingBriefcase.TYPE, RatingBriefcase.class);
        TYPES.put(NotificationReadBriefcase.TYPE, NotificationReadBriefcase.class);
        TYPES.put(NotificationClearBriefcase.TYPE, NotificationClearBriefcase.class);
        TYPES.put(ChatReadBriefcase.TYPE, ChatReadBriefcase.class);
        TYPES.put(ChatClearBriefcase.TYPE, ChatClearBriefcase.class);
        TYPES.put(ChatBlockBriefcase.TYPE, ChatBlockBriefcase.class);
    }

    /**
     * This is declared after the static block, so TYPES is already filled when the factory is
     * given it.
     */
    public static final TypeFieldAdapterFactory<Briefcase> JSON_TYPES = new TypeFieldAdapterFactory<>(Briefcase.class, TYPES);

    public String id;
    public String type;
    public A attrs;
    /**
     * A record is visible by default. Subclasses replace this to withdraw the record of the same
     * id.
     */
    public Hidden hidden = new Hidden();

    /**
     * This is for JSON reading and leaves every field but hidden unset.
     */
    protected Briefcase() {
    }

    protected Briefcase(String type, String key, A attrs) {
        // The id joins type and key with a colon, so type "bookmark" and key "s1" give
        // "bookmark:s1". The same key means the same record.
        this.id = type + ":" + key;
        this.type = type;
        this.attrs = attrs;
    }
}
