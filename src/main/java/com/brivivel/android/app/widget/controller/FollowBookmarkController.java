package com.brivivel.android.app.widget.controller;

import android.widget.ImageView;

import com.brivivel.android.app.model.briefcase.Briefcase;
import com.brivivel.android.app.model.briefcase.bookmarks.BookmarkBriefcase;
import com.brivivel.android.app.model.features.items.SearchableItem;
import com.brivivel.android.app.persistance.BriefcaseHelper;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import rx.Subscription;
import rx.functions.Action0;

/**
 * Bookmarks items: follows the user's bookmarks in the briefcase, shows each item's bookmark on
 * its button (selected when bookmarked) and toggles it on a click. Unsubscribe it when its views
 * go.
 */
public class FollowBookmarkController implements Subscription {

    protected final BriefcaseHelper mBriefcaseHelper;
    private final Set<String> mBookmarks = new HashSet<>();
    private final Subscription mSubscription;

    public FollowBookmarkController(BriefcaseHelper briefcaseHelper) {
        mBriefcaseHelper = briefcaseHelper;
        // Subscribed from construction on; each emission carries the whole briefcase list.
        mSubscription = briefcaseHelper.getBriefcaseObservable().subscribe(this::setBookmarks);
    }

    /**
     * Rebuilt from scratch with each list under the lock, so isBookmarked never sees it half
     * filled; hidden bookmarks do not count.
     */
    private synchronized void setBookmarks(List<Briefcase> briefcases) {
        mBookmarks.clear();
        for (Briefcase briefcase : briefcases) {
            if (briefcase instanceof BookmarkBriefcase && !briefcase.hidden.status()) {
                mBookmarks.add(((BookmarkBriefcase) briefcase).attrs.key);
            }
        }
    }

    public synchronized boolean isBookmarked(String key) {
        return mBookmarks.contains(key);
    }

    /**
     * Shows the item's bookmark on the button; a click toggles it, then calls onChanged.
     */
    public void bindBookmarkButton(SearchableItem item, ImageView button, Action0 onChanged) {
        // Shown as of binding; a click reads the current state, not the button.
        button.setSelected(isBookmarked(item.getId()));
        button.setOnClickListener(view -> {
            setBookmarked(item, !isBookmarked(item.getId()));
            onChanged.call();
        });
    }

    public void setBookmarked(SearchableItem item, boolean bookmarked) {
        // Only stores the bookmark; the set follows once the briefcase emits the change.
        mBriefcaseHelper.saveLocal(new BookmarkBriefcase(item.getId(), bookmarked));
    }

    @Override
    public void unsubscribe() {
        mSubscription.unsubscribe();
    }

    @Override
    public boolean isUnsubscribed() {
        return mSubscription.isUnsubscribed();
    }
}
