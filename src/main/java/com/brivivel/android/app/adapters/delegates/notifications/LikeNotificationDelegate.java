/*
 * Gives the story notification base the like icon and, depending on whether a post or a photo was
 * liked, the title string for rows of LikeStory items.
 */
package com.brivivel.android.app.adapters.delegates.notifications;

import com.brivivel.android.app.R;
import com.brivivel.android.app.model.attendee.LikeStory;

/**
 * Rows of the likes of the user's posts and photos.
 */
public class LikeNotificationDelegate extends AbstractStoryNotificationDelegate<LikeStory> {

    public LikeNotificationDelegate() {
        super(LikeStory.class);
    }

    @Override
    protected int getSmallIconRes() {
        return R.drawable.ic_notification_like;
    }

    @Override
    protected int getTitleRes(boolean forPost) {
        // A false value selects the photo wording.
        return forPost ? R.string.notification_like_post : R.string.notification_like_photo;
    }
}
