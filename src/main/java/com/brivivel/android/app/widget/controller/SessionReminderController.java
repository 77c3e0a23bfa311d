/*
 * Extends the bookmark controller for sessions. The button binding chooses among three click
 * behaviours: bookmark at once, remove at once, or remove only after a dialog confirms. The
 * setBookmarked override stores the bookmark through the parent, then adds or removes the
 * session's reminder. A personalized session's button is shown selected and has no click handling.
 */
package com.brivivel.android.app.widget.controller;

import android.content.Context;
import android.support.v7.app.AlertDialog;
import android.widget.ImageView;

import com.brivivel.android.app.R;
import com.brivivel.android.app.model.features.items.SearchableItem;
import com.brivivel.android.app.model.features.items.Session;
import com.brivivel.android.app.persistance.BriefcaseHelper;
import com.brivivel.android.app.providers.ReminderHelper;

import rx.functions.Action0;

/**
 * Bookmarks sessions: a bookmarked session is reminded of at its start, and removing its bookmark
 * asks first unless told not to. A personalized session is in the user's agenda for good: its
 * button shows it bookmarked and does nothing.
 */
public class SessionReminderController extends FollowBookmarkController {

    private final Context mContext;
    private final ReminderHelper mReminderHelper;

    public SessionReminderController(Context context, BriefcaseHelper briefcaseHelper, ReminderHelper reminderHelper) {
        super(briefcaseHelper);
        mContext = context;
        mReminderHelper = reminderHelper;
    }

    public void bindBookmarkButton(Session session, ImageView button, Action0 onChanged,
                                   boolean withoutConfirmation, boolean personalized) {
        // The listener is cleared so one set by an earlier bind on this button no longer runs.
        if (personalized) {
            button.setSelected(true);
            button.setOnClickListener(null);
            return;
        }
        button.setSelected(isBookmarked(session.id));
        button.setOnClickListener(view -> {
            // The state is read at click time, not bind time, so bookmark changes that arrived
            // after binding count.
            if (!isBookmarked(session.id)) {
                setBookmarked(session, true);
                onChanged.call();
            } else if (withoutConfirmation) {
                setBookmarked(session, false);
                onChanged.call();
            } else {
                // Nothing changes until the positive button is pressed; cancel only dismisses the
                // dialog, and onChanged is not called.
                new AlertDialog.Builder(mContext)
                        .setMessage(mContext.getString(R.string.remove_bookmark_question, session.title))
                        .setPositiveButton(R.string.remove, (dialog, which) -> {
                            setBookmarked(session, false);
                            onChanged.call();
                        })
                        .setNegativeButton(android.R.string.cancel, null)
                        .show();
            }
        });
    }

    /**
     * A session also gets its reminder set or removed.
     */
    @Override
    public void setBookmarked(SearchableItem item, boolean bookmarked) {
        // The bookmark is stored first, whatever the item type.
        super.setBookmarked(item, bookmarked);
        // Only a Session has the id, start time and title a reminder needs; other items are
        // bookmarked without a reminder.
        if (item instanceof Session) {
            Session session = (Session) item;
            if (bookmarked) {
                mReminderHelper.addReminder(session.id, session.startMillis(), session.title);
            } else {
                mReminderHelper.removeReminder(session.id);
            }
        }
    }
}
