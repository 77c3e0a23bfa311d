/*
 * Gives the story notification base the comment icon and, depending on whether a post or a photo
 * was commented on, the title string for rows of CommentStory items.
 */
package com.brivivel.android.app.adapters.delegates.notifications;

import com.brivivel.android.app.R;
import com.brivivel.android.app.model.attendee.CommentStory;

/**
 * Rows of the comments on the user's posts and photos.
 */
public class CommentNotificationDelegate extends AbstractStoryNotificationDelegate<CommentStory> {

    public CommentNotificationDelegate() {
        super(CommentStory.class);
    }

    @Override
    protected int getSmallIconRes() {
        return R.drawable.ic_notification_comment;
    }

    @Override
    protected int getTitleRes(boolean forPost) {
        // forPost picks the post text; otherwise the photo text is used.
        return forPost ? R.string.notification_comment_post : R.string.notification_comment_photo;
    }
}
