/*
 * Shows one photo row with its caption. bindView accepts a photo or a display group (then only its
 * first photo), fills the caption from a pending local edit unless that edit failed, shows the
 * hidden overlay, and starts the progress and image-load subscriptions. After a successful load,
 * tapping the row opens the post details and tapping the image opens full-screen photo details;
 * after a failure, tapping the row retries the load. Show-more either expands the caption in place
 * or, for a much longer caption, opens the details screen.
 */
package com.brivivel.android.app.adapters.timeline;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.brivivel.android.app.BaseBrivivelApplication;
import com.brivivel.android.app.R;
import com.brivivel.android.app.activities.FullScreenActivity;
import com.brivivel.android.app.activities.base.BaseAppActivity;
import com.brivivel.android.app.fragments.PhotoDetailsFragment;
import com.brivivel.android.app.fragments.PostDetailsFragment;
import com.brivivel.android.app.fragments.create_post.EditMessageFragment;
import com.brivivel.android.app.model.timeline.AbstractTimeLineContentItem;
import com.brivivel.android.app.model.timeline.TimeLineDisplayGroup;
import com.brivivel.android.app.model.timeline.TimeLineItem;
import com.brivivel.android.app.model.timeline.TimeLinePhoto;
import com.brivivel.android.app.model.timeline.attachment.Attachment;
import com.brivivel.android.app.providers.timeline.ContentEditAction;
import com.brivivel.android.app.providers.timeline.LocalTimelineManager;
import com.brivivel.android.app.providers.timeline.SendingStatus;
import com.brivivel.android.app.utils.AvatarUtils;
import com.brivivel.android.app.utils.LinkClickMovementMethod;
import com.brivivel.android.app.utils.MentionsHelper;
import com.brivivel.android.app.utils.Utils;
import com.brivivel.android.app.widget.ExpandablePanel;
import com.brivivel.android.app.widget.progress.MaterialProgressView;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;

public class PhotoViewHolder extends ContentViewHolder {

    @BindView(R.id.expandable_layout) ExpandablePanel expandablePanel;
    @BindView(R.id.message_text_view) TextView message;
    @BindView(R.id.photo) ImageView mImageView;
    @BindView(R.id.hidden_layout) View mHiddenLayout;
    @BindView(R.id.retry_holder) View mRetryHolder;
    @BindView(R.id.progress_wheel) MaterialProgressView mProgressWheel;

    private TimeLinePhoto mCurrentPhoto;
    private LocalTimelineManager mLocalTimelineManager;

    public PhotoViewHolder(BaseSocialContentAdapter baseSocialContentAdapter,
                           AvatarUtils.AvatarHoldersHelper<TimelineViewHolder> avatarHoldersStore,
                           ViewGroup container) {
        // The row is built with the social footer shown.
        super(baseSocialContentAdapter, avatarHoldersStore, createView(container, true));

        mLocalTimelineManager = baseSocialContentAdapter.mLocalTimelineManager;
    }

    public static View createView(ViewGroup container, boolean showSocialFooter) {
        LayoutInflater layoutInflater = LayoutInflater.from(container.getContext());
        // The shared content layout comes first; the photo layout is inflated into its content
        // frame.
        View result = ContentViewHolder.createView(layoutInflater, container, showSocialFooter);
        ViewGroup contentLayout = (ViewGroup) result.findViewById(R.id.content_frame);
        layoutInflater.inflate(R.layout.timeline_photo, contentLayout, true);
        return result;
    }

    @Override
    public void bindView(TimeLineItem item, Context context) {
        if (item instanceof TimeLinePhoto) {
            mCurrentPhoto = (TimeLinePhoto) item;
        } else {
            // Only the first photo of a group is shown; a group with no entries throws here.
            mCurrentPhoto = ((TimeLineDisplayGroup)item).entry.get(0);
        }

        // The superclass binds the photo, not the group, and gets the adapter's context rather
        // than the one passed in.
        super.bindView(mCurrentPhoto, getBaseSocialContentAdapter().getContext());

        String text = mCurrentPhoto.entry.attrs.title;
        List<Attachment> attachments = mCurrentPhoto.entry.attachments;
        ContentEditAction contentEdit = mLocalTimelineManager.getContentEdit(mCurrentPhoto.id);
        if (contentEdit != null && contentEdit.status != SendingStatus.FAILED) {
            text = contentEdit.text;
            attachments = contentEdit.attachments;
        }
        LinkClickMovementMethod.setTextViewLinkClickable(message);
        BaseAppActivity baseActivity =
                getBaseSocialContentAdapter().getSocialAdapterContainer().getBaseActivity();
        CharSequence content = MentionsHelper.markMentions(text, attachments, baseActivity);
        if (TextUtils.isEmpty(content)) {
            expandablePanel.setVisibility(View.GONE);
        } else {
            // A recycled row is collapsed again so it does not keep the expansion of the item it
            // showed before.
            expandablePanel.collapse(false);
            expandablePanel.setVisibility(View.VISIBLE);
            message.setText(content);
        }

        // Fixes the photo for the lambda at this bind, independent of later changes to
        // mCurrentPhoto.
        final TimeLinePhoto photo = mCurrentPhoto;
        boolean isHidden = Utils.nullSafe(() -> photo.entry.hidden.status(), false);
        mHiddenLayout.setVisibility(isHidden ? View.VISIBLE : View.GONE);

        Uri imageUrl;
        if (mCurrentPhoto.entry.attrs.url != null) {
            imageUrl = Uri.parse(mCurrentPhoto.entry.attrs.url);
        } else {
            imageUrl = mCurrentPhoto.entry.attrs.localImageUri;
        }

        addSubscription(BaseBrivivelApplication.getApp(context).getImageLoadingProgress(imageUrl)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mProgressWheel::setProgressValue));

        loadImage(context, imageUrl, isHidden);
    }

    void loadImage(Context context, Uri imageUrl, boolean isHidden) {
        // The row and the image stay unclickable until the load has succeeded or failed and set
        // new listeners; a hidden photo gets none.
        itemView.setClickable(false);
        mImageView.setOnClickListener(null);
        mRetryHolder.setVisibility(View.GONE);
        mProgressWheel.setProgressValue(0);
        mProgressWheel.show();

        // On success the row and image get their listeners unless the photo is hidden; on failure
        // the retry view appears and the row tap reruns this method with the same arguments.
        addSubscription(Utils.loadTimelineImageObservable(context, imageUrl, mImageView)
                .subscribe(result -> {
                    mProgressWheel.hide();
                    if (!isHidden) {
                        itemView.setOnClickListener(v -> openDetailedScreen(context));
                        mImageView.setOnClickListener(v -> openPhotoScreen(context));
                    }
                }, error -> {
                    mProgressWheel.hide();
                    mRetryHolder.setVisibility(View.VISIBLE);
                    itemView.setOnClickListener(v -> loadImage(context, imageUrl, isHidden));
                    mImageView.setOnClickListener(null);
                }));
    }

    /**
     * Returns true only when the details screen was opened; onShowMoreClick relies on this to
     * decide whether to expand instead.
     */
    boolean openDetailedScreen(Context context) {
        boolean opened = false;
        if (!Utils.isNetworkAvailable(context)) {
            Utils.showAlert(context,
                    context.getString(R.string.alert),
                    context.getString(R.string.no_internet_connection));
        } else {
            PostDetailsFragment postDetailsFragment = PostDetailsFragment.newInstance(mCurrentPhoto.id, true, false);
            getBaseSocialContentAdapter().getSocialAdapterContainer().getBaseActivity().switchContent(postDetailsFragment);
            opened = true;
        }
        return opened;
    }

    void openPhotoScreen(Context context) {
        if (!Utils.isNetworkAvailable(context)) {
            Utils.showAlert(context,
                    context.getString(R.string.alert),
                    context.getString(R.string.no_internet_connection));
        } else {
            // Full-screen details get a one-element id array starting at index 0.
            PhotoDetailsFragment photoDetailsFragment = PhotoDetailsFragment.newInstance(new String[]{mCurrentPhoto.id}, 0);
            BaseAppActivity baseActivity =
                    getBaseSocialContentAdapter().getSocialAdapterContainer().getBaseActivity();
            baseActivity.startActivity(FullScreenActivity.intent(baseActivity, photoDetailsFragment));
        }
    }

    @Override
    protected EditMessageFragment createEditMessageFragment(AbstractTimeLineContentItem item) {
        String rev = mCurrentPhoto.entry.rev;
        String text = mCurrentPhoto.entry.attrs.title;
        List<Attachment> attachments = mCurrentPhoto.entry.attachments;
        ContentEditAction contentEdit = mLocalTimelineManager.getContentEdit(mCurrentPhoto.id);
        if (contentEdit != null) {
            rev = contentEdit.rev;
            text = contentEdit.text;
            attachments = contentEdit.attachments;
        }

        Uri imageUri = mCurrentPhoto.entry.attrs.url != null
                ? Uri.parse(mCurrentPhoto.entry.attrs.url) : mCurrentPhoto.entry.attrs.localImageUri;
        return EditMessageFragment.newInstance(imageUri,
                mCurrentPhoto.id,
                rev,
                text,
                attachments
        );
    }

    @SuppressWarnings("unused")
    @OnClick(R.id.expandable_layout_show_more)
    public void onShowMoreClick() {
        // Integer division: expanded 300 over collapsed 100 gives 3, so the details open if
        // online; 250 over 100 gives 2 and the panel expands in place. When offline the alert is
        // shown and the panel expands as well.
        int ratio = expandablePanel.getExpandHeight() / expandablePanel.getCollapsedHeight();
        if (ratio > 2 && openDetailedScreen(itemView.getContext())) {
            return;
        }
        expandablePanel.expand();
    }

}
