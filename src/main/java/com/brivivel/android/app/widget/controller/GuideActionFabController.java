package com.brivivel.android.app.widget.controller;

import android.support.design.widget.FloatingActionButton;
import android.view.View;
import android.widget.EditText;

import com.brivivel.android.app.model.briefcase.bookmarks.BookmarkBriefcase;
import com.brivivel.android.app.model.briefcase.bookmarks.NoteBriefcase;
import com.brivivel.android.app.model.features.items.SearchableItem;
import com.brivivel.android.app.persistance.BriefcaseHelper;

import java.util.List;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.subscriptions.CompositeSubscription;
import timber.log.Timber;

/**
 * The actions on one item of the guide: its bookmark on a floating button (selected when
 * bookmarked, a click toggles it) and the user's note on it, shown in a field and stored by a
 * save button.
 */
public class GuideActionFabController {

    private final BriefcaseHelper mBriefcaseHelper;
    private final FollowBookmarkController mBookmarkController;
    private final FloatingActionButton mBookmarkFab;
    private final EditText mNoteText;
    private final View mSaveNoteButton;

    public GuideActionFabController(BriefcaseHelper briefcaseHelper, FollowBookmarkController bookmarkController,
                                    FloatingActionButton bookmarkFab, EditText noteText, View saveNoteButton) {
        mBriefcaseHelper = briefcaseHelper;
        mBookmarkController = bookmarkController;
        mBookmarkFab = bookmarkFab;
        mNoteText = noteText;
        mSaveNoteButton = saveNoteButton;
    }

    /**
     * Serves the item's actions; unsubscribe when its views go.
     */
    @SuppressWarnings("unchecked")
    public Subscription bind(SearchableItem item) {
        final String key = item.getId();
        // Toggles from what the button shows, not from the stored bookmarks.
        mBookmarkFab.setOnClickListener(view -> mBookmarkController.setBookmarked(item, !mBookmarkFab.isSelected()));
        mSaveNoteButton.setOnClickListener(view ->
                mBriefcaseHelper.saveLocal(new NoteBriefcase(key, item.getTitle(), mNoteText.getText().toString())));

        // One subscription holds both streams, so one unsubscribe ends both.
        CompositeSubscription subscription = new CompositeSubscription();
        // Follows every change of the briefcase; the mapped value is taken as a Boolean.
        subscription.add(mBriefcaseHelper.getBriefcaseObservable()
                .map(GuideListHandler.create(key))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bookmarked -> mBookmarkFab.setSelected((Boolean) bookmarked),
                        error -> Timber.e((Throwable) error, "Bookmark of %s not shown", key)));
        // the stored note once: what the user types is not overwritten
        subscription.add(mBriefcaseHelper.getBriefcaseObservable()
                .first()
                .flatMap(briefcases -> Observable.from(briefcases).ofType(NoteBriefcase.class))
                .filter(GuideNoteHandler.create(key))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(note -> mNoteText.setText(((NoteBriefcase) note).attrs.text),
                        error -> Timber.e((Throwable) error, "Note on %s not shown", key)));
        return subscription;
    }

    /**
     * True where the briefcases hold a bookmark of the key.
     */
    static Boolean isBookmarked(String key, List bookmarks) {
        // The first bookmark of the key decides, and a hidden one counts as not bookmarked; with
        // none the answer is false.
        for (Object briefcase : bookmarks) {
            if (briefcase instanceof BookmarkBriefcase && key.equals(((BookmarkBriefcase) briefcase).attrs.key)) {
                return !((BookmarkBriefcase) briefcase).hidden.status();
            }
        }
        return false;
    }

    static Boolean isNoteOf(String key, NoteBriefcase note) {
        // The key must not be null.
        return key.equals(note.attrs.key);
    }
}
