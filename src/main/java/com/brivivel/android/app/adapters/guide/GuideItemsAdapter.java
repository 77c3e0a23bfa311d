/*
 * Shows a mixed list of guide items and picks each row's delegate by the kind of its item; every
 * row's click goes to the one listener given. Whether a bookmark controller is given decides which
 * session variant is used and whether the other rows show their bookmark. Rows that change report
 * their position, which rebinds only that row. show replaces the whole list at once.
 */
package com.brivivel.android.app.adapters.guide;

import android.content.Context;
import android.support.annotation.Nullable;

import com.brivivel.android.app.adapters.delegates.AttendeeDelegate;
import com.brivivel.android.app.adapters.delegates.ExhibitorDelegate;
import com.brivivel.android.app.adapters.delegates.PlaceDelegate;
import com.brivivel.android.app.adapters.delegates.SessionDelegate;
import com.brivivel.android.app.adapters.delegates.SpeakerDelegate;
import com.brivivel.android.app.model.features.items.SearchableItem;
import com.brivivel.android.app.widget.controller.SessionReminderController;
import com.hannesdorfmann.adapterdelegates3.ListDelegationAdapter;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

/**
 * Rows of guide items of any kind (sessions, exhibitors, places, attendees, speakers); with a bookmark
 * controller each row shows its bookmark button.
 */
public class GuideItemsAdapter extends ListDelegationAdapter<List<Object>> {

    public GuideItemsAdapter(Context context, @Nullable SessionReminderController bookmarkController,
                             Action1<SearchableItem> clickListener) {
        // The list must exist before any delegate binds a row; show fills it later.
        setItems(new ArrayList<>());
        boolean showBookmark = bookmarkController != null;
        // Rebinds just the reported row with Boolean.TRUE as its payload; for example, a change at
        // position 3 calls notifyItemChanged(3, TRUE).
        Action1<Integer> changes = position -> notifyItemChanged(position, Boolean.TRUE);
        // With a controller, sessions show as day sessions with bookmarks; without one, they show
        // as schedule sessions.
        SessionDelegate sessions = showBookmark
                ? SessionDelegate.daySession(context, bookmarkController)
                : SessionDelegate.scheduleSession(context);
        sessions.setItemsChangesListener(changes);
        delegatesManager
                .addDelegate(sessions.setClickListener(clickListener::call))
                .addDelegate(ExhibitorDelegate.create(context, bookmarkController, this, showBookmark)
                        .setClickListener(clickListener::call))
                .addDelegate(PlaceDelegate.create(context, bookmarkController, changes, showBookmark)
                        .setClickListener(clickListener::call))
                .addDelegate(AttendeeDelegate.create(context, bookmarkController, changes, showBookmark)
                        .setClickListener(clickListener::call))
                .addDelegate(new SpeakerDelegate(context).setClickListener(clickListener::call));
    }

    /**
     * Copies the given items into the adapter's own list, so later changes to the caller's list
     * are not shown until show is called again.
     */
    public void show(List<?> items) {
        this.items.clear();
        this.items.addAll(items);
        notifyDataSetChanged();
    }
}
