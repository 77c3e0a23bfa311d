/*
 * Picks a row kind for each item by its class, creates the matching holder and binds it; every
 * content holder shares one avatar helper. Timeline holders drop the previous binding's
 * subscriptions before each bind and on recycle. Poll rows have no subscriptions and are bound
 * through their own bind method.
 */
package com.brivivel.android.app.adapters.timeline;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.brivivel.android.app.model.timeline.TimeLineDisplayGroup;
import com.brivivel.android.app.model.timeline.TimeLineItem;
import com.brivivel.android.app.model.timeline.TimeLinePost;
import com.brivivel.android.app.model.timeline.quickpoll.QuickPollTimeLineItem;
import com.brivivel.android.app.providers.timeline.LocalTimelineManager;
import com.brivivel.android.app.utils.AvatarUtils;

/**
 * Rows of timeline items: quick polls, each with its question and answers; posts; photos; and
 * groups of photos, as a pager (a group of one shows as a photo).
 */
public class TimeLineAdapter extends BaseSocialContentAdapter {

    /**
     * View-type codes that map each item to its holder, used only inside this adapter.
     */
    private static final int TYPE_POLL = 0;
    private static final int TYPE_POST = 1;
    private static final int TYPE_PHOTO = 2;
    private static final int TYPE_PHOTO_GROUP = 3;

    /**
     * One helper for every holder this adapter creates.
     */
    private final AvatarUtils.AvatarHoldersHelper<TimelineViewHolder> mAvatarHoldersStore =
            new AvatarUtils.AvatarHoldersHelper<>();

    /**
     * Leaves the container and the local timeline manager null, so this form suits only items
     * whose rows use neither of them.
     */
    public TimeLineAdapter() {
    }

    public TimeLineAdapter(SocialAdapterContainer container, LocalTimelineManager localTimelineManager) {
        super(container, localTimelineManager);
    }

    @Override
    public int getItemViewType(int position) {
        Object item = getItem(position);
        if (item instanceof QuickPollTimeLineItem) {
            return TYPE_POLL;
        } else if (item instanceof TimeLinePost) {
            return TYPE_POST;
        } else if (item instanceof TimeLineDisplayGroup && ((TimeLineDisplayGroup) item).entry.size() > 1) {
            return TYPE_PHOTO_GROUP;
        }
        return TYPE_PHOTO;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        switch (viewType) {
            case TYPE_POST:
                return new PostViewHolder(this, mAvatarHoldersStore, parent);
            case TYPE_PHOTO:
                return new PhotoViewHolder(this, mAvatarHoldersStore, parent);
            case TYPE_PHOTO_GROUP:
                return new PhotoGroupViewHolder(this, mAvatarHoldersStore, parent);
            // Only TYPE_POLL reaches this branch.
            default:
                return new PollQuestionTimeLineViewHolder(this, parent);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Clearing first ends what the old item's binding subscribed to before the new item's
        // binding starts.
        if (holder instanceof TimelineViewHolder) {
            ((TimelineViewHolder) holder).clearSubscriptions();
            ((TimelineViewHolder) holder).bindView((TimeLineItem) getItem(position), holder.itemView.getContext());
        } else {
            ((PollQuestionTimeLineViewHolder) holder).bind((QuickPollTimeLineItem) getItem(position));
        }
    }

    @Override
    public void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {
        // Stops the subscriptions of a row that is being recycled, so they no longer update it.
        if (holder instanceof TimelineViewHolder) {
            ((TimelineViewHolder) holder).clearSubscriptions();
        }
    }
}
