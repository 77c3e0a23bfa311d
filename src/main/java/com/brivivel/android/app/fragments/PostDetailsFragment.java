/*
 * Loads one timeline item by the id that newInstance stored and fills the layout when the item
 * arrives: author name, text with mentions marked, and a photo loaded by Picasso. The item
 * subscription is tied to the view, and errors are only logged. The screen opens modal with a
 * fixed title.
 */
package com.brivivel.android.app.fragments;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.brivivel.android.app.R;
import com.brivivel.android.app.dagger.components.AppStageComponent;
import com.brivivel.android.app.fragments.base.BaseAppFragment;
import com.brivivel.android.app.model.timeline.AbstractTimeLineContentItem;
import com.brivivel.android.app.providers.TimelineProvider;
import com.brivivel.android.app.utils.AppStageInjectable;
import com.brivivel.android.app.utils.MentionsHelper;
import com.squareup.picasso.Picasso;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;
import timber.log.Timber;

/**
 * A post or photo of the timeline whole: its author, its photo where it has one and asked for, and
 * its whole text. The timeline has no comments here, so showCommentsList changes nothing.
 */
public class PostDetailsFragment extends BaseAppFragment implements AppStageInjectable {

    private static final String ARG_ID = "id";
    private static final String ARG_SHOW_PHOTO = "show_photo";

    @Inject TimelineProvider timelineProvider;

    public static PostDetailsFragment newInstance(String id, boolean showPhoto, boolean showCommentsList) {
        PostDetailsFragment fragment = new PostDetailsFragment();
        Bundle args = new Bundle();
        // Only the id and the photo flag go into the arguments, and later code reads them back
        // through getArguments.
        args.putString(ARG_ID, id);
        args.putBoolean(ARG_SHOW_PHOTO, showPhoto);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_post_details;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        String id = getArguments().getString(ARG_ID);
        // show runs on the main thread because it touches views. It runs again for each item the
        // provider emits and redraws every field each time.
        addSubscription(timelineProvider.item(id)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(item -> show(view, item), error -> Timber.e(error, "Timeline item %s not loaded", id)));
    }

    /**
     * A missing author leaves the name empty, since TextView shows null as an empty string.
     */
    private void show(View view, AbstractTimeLineContentItem item) {
        ((TextView) view.findViewById(R.id.author_name)).setText(item.author != null ? item.author.attrs.name : null);
        ((TextView) view.findViewById(R.id.message_text_view)).setText(
                MentionsHelper.markMentions(item.getEntry().attrs.title, item.getEntry().attachments, getContext()));
        ImageView photo = view.findViewById(R.id.photo);
        // The photo needs both the flag and a URL; if either is missing the view is GONE.
        // Visibility is set on every call, so a later item without a URL hides a photo shown
        // before.
        boolean showPhoto = getArguments().getBoolean(ARG_SHOW_PHOTO) && item.getEntry().attrs.url != null;
        photo.setVisibility(showPhoto ? View.VISIBLE : View.GONE);
        if (showPhoto) {
            Picasso.with(getContext()).load(item.getEntry().attrs.url).into(photo);
        }
    }

    @Override
    public String getTitle(Context context) {
        return context.getString(R.string.timeline_post_details);
    }

    @Override
    public boolean startInModalMode() {
        return true;
    }

    @Override
    public void injectMembers(AppStageComponent component) {
        component.inject(this);
    }
}
