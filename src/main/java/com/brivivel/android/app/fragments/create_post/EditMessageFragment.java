/*
 * Edits or composes the text of a timeline post, depending on whether an item id was passed.
 * newInstance stores image, id, revision, text and attachments in the arguments; onViewCreated
 * shows the image and seeds the text field, and save chooses post or edit on LocalTimelineManager
 * from the same arguments before going back.
 */
package com.brivivel.android.app.fragments.create_post;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.brivivel.android.app.R;
import com.brivivel.android.app.dagger.components.AppStageComponent;
import com.brivivel.android.app.fragments.base.BaseAppFragment;
import com.brivivel.android.app.model.timeline.attachment.Attachment;
import com.brivivel.android.app.providers.timeline.LocalTimelineManager;
import com.brivivel.android.app.utils.AppStageInjectable;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * The text of a timeline item to edit, over its photo where it has one; without an item id it is
 * the text of a new post of the photo. It opens over its opener; Save hands the text to the local
 * timeline, which sends it, and goes back.
 */
public class EditMessageFragment extends BaseAppFragment implements AppStageInjectable {

    /**
     * Argument keys; every value is read back from getArguments rather than from fields, so it
     * survives re-creation.
     */
    private static final String ARG_IMAGE_URI = "image_uri";
    private static final String ARG_ID = "id";
    private static final String ARG_REV = "rev";
    private static final String ARG_TEXT = "text";
    private static final String ARG_ATTACHMENTS = "attachments";

    @Inject LocalTimelineManager localTimelineManager;

    public static EditMessageFragment newInstance(Uri imageUri, String id, String rev, String text,
                                                  List<Attachment> attachments) {
        EditMessageFragment fragment = new EditMessageFragment();
        Bundle args = new Bundle();
        args.putParcelable(ARG_IMAGE_URI, imageUri);
        args.putString(ARG_ID, id);
        args.putString(ARG_REV, rev);
        args.putString(ARG_TEXT, text);
        // Copied into an ArrayList because putSerializable needs a Serializable and the List
        // interface isn't one; null stays null.
        args.putSerializable(ARG_ATTACHMENTS, attachments == null ? null : new ArrayList<>(attachments));
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_edit_message;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Uri imageUri = getArguments().getParcelable(ARG_IMAGE_URI);
        ImageView image = view.findViewById(R.id.image_view);
        // Hidden when no image is passed, for example when editing a text-only item.
        image.setVisibility(imageUri == null ? View.GONE : View.VISIBLE);
        Picasso.with(getContext()).load(imageUri).into(image);
        EditText message = view.findViewById(R.id.message_edit_text);
        // Only on first creation: after re-creation the EditText restores what the user typed, and
        // the stored text would overwrite it.
        if (savedInstanceState == null) {
            message.setText(getArguments().getString(ARG_TEXT));
        }
        // The text is read when Save is clicked, not when the listener is set.
        view.findViewById(R.id.save_button).setOnClickListener(v -> save(imageUri, message.getText().toString()));
    }

    @SuppressWarnings("unchecked")
    private void save(Uri imageUri, String text) {
        Bundle args = getArguments();
        // A null id means a new post, so only the image and text are sent; otherwise the id,
        // revision and original attachments go with the new text.
        if (args.getString(ARG_ID) == null) {
            localTimelineManager.post(imageUri, text);
        } else {
            localTimelineManager.edit(args.getString(ARG_ID), args.getString(ARG_REV), text,
                    (List<Attachment>) args.getSerializable(ARG_ATTACHMENTS));
        }
        // Closes the screen once post or edit has returned.
        getActivity().onBackPressed();
    }

    @Override
    public String getTitle(Context context) {
        // Uses the same id test as save, so the title and the action match.
        return context.getString(getArguments().getString(ARG_ID) == null ? R.string.timeline_new_post : R.string.timeline_edit);
    }

    @Override
    public boolean startInModalMode() {
        // Opened modally, over the current screen.
        return true;
    }

    @Override
    public void injectMembers(AppStageComponent component) {
        component.inject(this);
    }
}
