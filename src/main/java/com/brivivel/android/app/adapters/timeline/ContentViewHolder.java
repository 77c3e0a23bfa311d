package com.brivivel.android.app.adapters.timeline;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.brivivel.android.app.R;
import com.brivivel.android.app.fragments.create_post.EditMessageFragment;
import com.brivivel.android.app.model.profile.Badge;
import com.brivivel.android.app.model.timeline.AbstractTimeLineContentItem;
import com.brivivel.android.app.model.timeline.TimeLineDisplayGroup;
import com.brivivel.android.app.model.timeline.TimeLineItem;
import com.brivivel.android.app.utils.AvatarUtils;
import com.brivivel.android.app.utils.Utils;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

/**
 * A timeline row of content: its author and time over the content that subclasses put in the
 * content frame, and an Edit button that opens the editor of its text. In group mode the row
 * shows a group of photos and Edit edits the photo of the group's page that is shown.
 */
public abstract class ContentViewHolder extends TimelineViewHolder {

    @BindView(R.id.author_avatar) ImageView mAuthorAvatar;
    @BindView(R.id.author_name) TextView mAuthorName;
    @BindView(R.id.time) TextView mTime;
    @BindView(R.id.edit) View mEditButton;

    private final BaseSocialContentAdapter mBaseSocialContentAdapter;
    private final AvatarUtils.AvatarHoldersHelper<TimelineViewHolder> mAvatarHoldersStore;
    private TimeLineItem mItem;
    private boolean mGroupMode;

    public ContentViewHolder(BaseSocialContentAdapter baseSocialContentAdapter,
                             AvatarUtils.AvatarHoldersHelper<TimelineViewHolder> avatarHoldersStore,
                             View itemView) {
        super(itemView);
        mBaseSocialContentAdapter = baseSocialContentAdapter;
        mAvatarHoldersStore = avatarHoldersStore;
        ButterKnife.bind(this, itemView);
    }

    /**
     * The row without content: its author's header.
     */
    public static ViewGroup createContainerView(ViewGroup container) {
        // Inflated without attaching, so the parent only supplies layout params and the
        // RecyclerView adds the row itself.
        return (ViewGroup) LayoutInflater.from(container.getContext()).inflate(R.layout.timeline_content, container, false);
    }

    /**
     * The row with its content frame; without the social footer it offers no Edit.
     */
    public static View createView(LayoutInflater layoutInflater, ViewGroup container, boolean showSocialFooter) {
        ViewGroup result = createContainerView(container);
        layoutInflater.inflate(R.layout.timeline_content_frame, result, true);
        // The tag records whether the social footer is shown. bindView hides Edit only when the
        // tag is FALSE; a null tag lets Edit show.
        result.findViewById(R.id.edit).setTag(showSocialFooter);
        return result;
    }

    public BaseSocialContentAdapter getBaseSocialContentAdapter() {
        return mBaseSocialContentAdapter;
    }

    @Override
    public void bindView(TimeLineItem item, Context context) {
        mItem = item;
        // Reset on every bind, so a recycled row does not keep the last item's mode. Group mode
        // holds only if it is set after this call.
        mGroupMode = false;
        // A group's header shows its first entry's author, so the group's entry list must not be
        // empty.
        AbstractTimeLineContentItem content = item instanceof TimeLineDisplayGroup
                ? ((TimeLineDisplayGroup) item).entry.get(0) : (AbstractTimeLineContentItem) item;
        Badge author = content.author;
        // The avatar loads at the width in the view's layout params, the size it is drawn at.
        int size = mAuthorAvatar.getLayoutParams().width;
        // A missing author or missing attrs leaves the name empty instead of failing.
        mAuthorName.setText(author != null && author.attrs != null ? author.attrs.name : null);
        if (author != null) {
            AvatarUtils.loadAvatarOrDefault(context, null, mAuthorAvatar,
                    mAvatarHoldersStore.getAvatarDrawable(context, this, mAuthorAvatar, author, size), size);
        } else {
            // Clears the avatar a recycled row showed for its previous item.
            mAuthorAvatar.setImageDrawable(null);
        }
        mTime.setText(Utils.getRelativeTimeSpanString(item.timeStamp, context));
        // Photos still being posted have no id on the backend yet: there is nothing to edit.
        mEditButton.setVisibility(!Boolean.FALSE.equals(mEditButton.getTag()) && !item.id.startsWith("local:")
                ? View.VISIBLE : View.GONE);
    }

    /**
     * In group mode, Edit edits the photo of the page shown, which the group's row keeps in the
     * adapter's custom store.
     */
    protected void setGroupMode(boolean groupMode) {
        mGroupMode = groupMode;
    }

    @OnClick(R.id.edit)
    void onEditClick() {
        AbstractTimeLineContentItem item;
        if (mGroupMode) {
            // The group's row stores its shown page under the group's id. If nothing is stored, or
            // the value is not an Integer, the first photo is edited.
            Object page = mBaseSocialContentAdapter.getCustomStore().get(mItem.id);
            item = ((TimeLineDisplayGroup) mItem).entry.get(page instanceof Integer ? (Integer) page : 0);
        } else {
            item = (AbstractTimeLineContentItem) mItem;
        }
        mBaseSocialContentAdapter.getSocialAdapterContainer().getBaseActivity()
                .switchContent(createEditMessageFragment(item));
    }

    protected abstract EditMessageFragment createEditMessageFragment(AbstractTimeLineContentItem item);
}
