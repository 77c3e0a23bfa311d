/*
 * Builds a post row by inflating the post layout into the content frame of the shared content row.
 * It then binds the post's text with its mentions, and prefers a pending local edit unless that
 * edit failed. Edit opens the editor on the local edit when there is one, so repeated edits go on
 * from the latest text and revision.
 */
package com.brivivel.android.app.adapters.timeline;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brivivel.android.app.R;
import com.brivivel.android.app.fragments.create_post.EditMessageFragment;
import com.brivivel.android.app.model.timeline.AbstractTimeLineContentItem;
import com.brivivel.android.app.model.timeline.TimeLineItem;
import com.brivivel.android.app.model.timeline.TimeLinePost;
import com.brivivel.android.app.model.timeline.attachment.Attachment;
import com.brivivel.android.app.providers.timeline.ContentEditAction;
import com.brivivel.android.app.providers.timeline.SendingStatus;
import com.brivivel.android.app.utils.AvatarUtils;
import com.brivivel.android.app.utils.LinkClickMovementMethod;
import com.brivivel.android.app.utils.MentionsHelper;
import com.brivivel.android.app.utils.Utils;

import java.util.List;

/**
 * Timeline row for a text post: its text, or a local edit of it until that fails.
 */
public class PostViewHolder extends ContentViewHolder {

    private final TextView mMessage;
    private final View mHiddenLayout;
    private TimeLinePost mPost;

    public PostViewHolder(BaseSocialContentAdapter baseSocialContentAdapter,
                          AvatarUtils.AvatarHoldersHelper<TimelineViewHolder> avatarHoldersStore,
                          ViewGroup container) {
        // The view comes from a static helper because it must exist before the superclass
        // constructor binds the header views.
        super(baseSocialContentAdapter, avatarHoldersStore, createView(container));
        mMessage = itemView.findViewById(R.id.message_text_view);
        mHiddenLayout = itemView.findViewById(R.id.hidden_layout);
    }

    private static View createView(ViewGroup container) {
        LayoutInflater layoutInflater = LayoutInflater.from(container.getContext());
        // Passing true keeps the Edit button available for posts.
        View result = ContentViewHolder.createView(layoutInflater, container, true);
        layoutInflater.inflate(R.layout.timeline_post, (ViewGroup) result.findViewById(R.id.content_frame), true);
        return result;
    }

    @Override
    public void bindView(TimeLineItem item, Context context) {
        mPost = (TimeLinePost) item;
        super.bindView(item, context);
        String text = mPost.entry.attrs.title;
        List<Attachment> attachments = mPost.entry.attachments;
        // Looks up the user's local edit of this post by the post's id.
        ContentEditAction contentEdit = getBaseSocialContentAdapter().mLocalTimelineManager.getContentEdit(mPost.id);
        // A local edit that is still sending or already sent replaces the server's text and
        // attachments; after a failed edit, the row shows the server's version again.
        if (contentEdit != null && contentEdit.status != SendingStatus.FAILED) {
            text = contentEdit.text;
            attachments = contentEdit.attachments;
        }
        // Makes links clickable before the text with its marked mentions is set.
        LinkClickMovementMethod.setTextViewLinkClickable(mMessage);
        mMessage.setText(MentionsHelper.markMentions(text, attachments, context));
        // The hidden overlay shows only when the entry's hidden status is true; false is given to
        // nullSafe as its fallback.
        mHiddenLayout.setVisibility(Utils.nullSafe(() -> mPost.entry.hidden.status(), false) ? View.VISIBLE : View.GONE);
    }

    @Override
    protected EditMessageFragment createEditMessageFragment(AbstractTimeLineContentItem item) {
        ContentEditAction contentEdit = getBaseSocialContentAdapter().mLocalTimelineManager.getContentEdit(mPost.id);
        // Any local edit, even a failed one, seeds the editor with its revision, text and
        // attachments; otherwise the server's entry is used.
        return contentEdit != null
                ? EditMessageFragment.newInstance(null, mPost.id, contentEdit.rev, contentEdit.text, contentEdit.attachments)
                : EditMessageFragment.newInstance(null, mPost.id, mPost.entry.rev, mPost.entry.attrs.title, mPost.entry.attachments);
    }
}
