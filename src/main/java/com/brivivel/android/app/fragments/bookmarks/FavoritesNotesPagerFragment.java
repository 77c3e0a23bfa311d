package com.brivivel.android.app.fragments.bookmarks;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.brivivel.android.app.R;
import com.brivivel.android.app.fragments.base.BaseAppFragment;

/**
 * The guide's favourites tab: the user's bookmarked items and notes of one event.
 */
public class FavoritesNotesPagerFragment extends BaseAppFragment {

    private static final String ARG_APP_ID = "app_id";
    private static final String ARG_EVENT_ID = "event_id";

    public static FavoritesNotesPagerFragment newInstance(String appId, String eventId) {
        FavoritesNotesPagerFragment fragment = new FavoritesNotesPagerFragment();
        Bundle args = new Bundle();
        args.putString(ARG_APP_ID, appId);
        args.putString(ARG_EVENT_ID, eventId);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_favorites_notes, container, false);
    }

    @Override
    public String getTitle(Context context) {
        return context.getString(R.string.favorites);
    }
}
