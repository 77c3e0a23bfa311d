/*
 * Shows a group of photos as a horizontally paged strip inside a timeline row. bindView casts the
 * item to a display group, hands its photo list to the inner pager adapter, and restores the page
 * last shown for that group id from the adapter's custom store, which the page-change listener
 * keeps current. Each page is a pooled layout whose progress and image-load subscriptions live in
 * the view's tag and are unsubscribed when the pager destroys the page. Tapping a loaded,
 * non-hidden photo opens its post details, and editing builds a fragment that prefers a pending
 * local edit over the server copy.
 */
package com.brivivel.android.app.adapters.timeline;

import android.content.Context;
import android.net.Uri;
import android.support.v4.util.Pools;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.brivivel.android.app.BaseBrivivelApplication;
import com.brivivel.android.app.R;
import com.brivivel.android.app.activities.base.BaseAppActivity;
import com.brivivel.android.app.fragments.PostDetailsFragment;
import com.brivivel.android.app.fragments.create_post.EditMessageFragment;
import com.brivivel.android.app.model.timeline.AbstractTimeLineContentItem;
import com.brivivel.android.app.model.timeline.TimeLineDisplayGroup;
import com.brivivel.android.app.model.timeline.TimeLineItem;
import com.brivivel.android.app.model.timeline.TimeLinePhoto;
import com.brivivel.android.app.model.timeline.TimeLinePhotoContentEntry;
import com.brivivel.android.app.model.timeline.attachment.Attachment;
import com.brivivel.android.app.providers.timeline.ContentEditAction;
import com.brivivel.android.app.providers.timeline.LocalTimelineManager;
import com.brivivel.android.app.providers.timeline.SendingStatus;
import com.brivivel.android.app.utils.AvatarUtils;
import com.brivivel.android.app.utils.LinkClickMovementMethod;
import com.brivivel.android.app.utils.MentionsHelper;
import com.brivivel.android.app.utils.Utils;
import com.brivivel.android.app.widget.PagerContainer;
import com.brivivel.android.app.widget.progress.MaterialProgressView;

import java.util.List;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.subscriptions.CompositeSubscription;

public class PhotoGroupViewHolder extends ContentViewHolder {

    @BindView(R.id.pager_container) PagerContainer mPagerContainer;
    @BindView(R.id.view_pager) ViewPager mViewPager;

    private PhotoPagerAdapter mAdapter;

    /**
     * Set by bindView and read by the page listener and openPhotoDetails, so both assume bindView
     * has already run on this holder.
     */
    private TimeLineDisplayGroup mDisplayGroup;
    private LocalTimelineManager mLocalTimelineManager;

    public PhotoGroupViewHolder(final BaseSocialContentAdapter baseSocialContentAdapter,
                                AvatarUtils.AvatarHoldersHelper<TimelineViewHolder> avatarHoldersStore,
                                ViewGroup container) {
        // mViewPager is used right after this call, so its binding must be in place by the time
        // the superclass constructor returns.
        super(baseSocialContentAdapter, avatarHoldersStore, createView(container));

        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Remembers the page per group id, so a recycled holder that binds the same group
                // again reopens that page.
                baseSocialContentAdapter.getCustomStore().put(mDisplayGroup.id, position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                // Swipe-to-refresh stays off while the pager is dragging or settling and comes
                // back on idle, so a sideways swipe is not taken as a pull to refresh.
                baseSocialContentAdapter.getSocialAdapterContainer()
                        .disableSwipeToRefresh(state != ViewPager.SCROLL_STATE_IDLE);
            }
        });

        mAdapter = new PhotoPagerAdapter();

        // Keeps two pages on each side of the current one alive, so at most five pages exist at
        // once, well within the pool size of ten.
        mViewPager.setOffscreenPageLimit(2);
        mViewPager.setPageMargin(Utils.dipToPixels(container.getContext(), 4));
        // Lets neighbouring pages be drawn past the pager's own bounds, with a 4dp gap between
        // them.
        mViewPager.setClipChildren(false);
        mViewPager.setAdapter(mAdapter);

        mLocalTimelineManager = baseSocialContentAdapter.mLocalTimelineManager;
    }

    public static View createView(ViewGroup container) {
        LayoutInflater layoutInflater = LayoutInflater.from(container.getContext());
        // With attachToRoot set, inflate returns the container from createContainerView, not the
        // inner photos layout.
        return layoutInflater.inflate(R.layout.timeline_photos, createContainerView(container), true);
    }

    @Override
    public void bindView(TimeLineItem item, Context context) {
        // A non-group item fails here with a ClassCastException, before the superclass binds
        // anything.
        mDisplayGroup = (TimeLineDisplayGroup) item;

        super.bindView(item, context);

        // setPhotos calls notifyDataSetChanged, so getCount already reflects the new list when the
        // saved position is checked below.
        mAdapter.setPhotos(mDisplayGroup.entry);

        Object savedPosition = getBaseSocialContentAdapter().getCustomStore().get(mDisplayGroup.id);
        // A saved position is used only if it is an Integer below the page count; for example a
        // saved 3 on a group that now has 2 photos falls back to 0.
        int currentItem = (savedPosition != null && savedPosition instanceof Integer
                && (Integer) savedPosition < mViewPager.getAdapter().getCount()) ?
                (Integer) savedPosition : 0;
        mViewPager.setCurrentItem(currentItem);
        // Writes the chosen page back, so the store never keeps a position that was out of range.
        getBaseSocialContentAdapter().getCustomStore().put(mDisplayGroup.id, currentItem);

        setGroupMode(true);
    }

    /**
     * position indexes mDisplayGroup.entry; when offline an alert is shown and nothing opens.
     */
    void openPhotoDetails(int position, boolean showCommentsList) {
        Context context = getBaseSocialContentAdapter().getContext();
        if (!Utils.isNetworkAvailable(context)) {
            Utils.showAlert(context,
                    context.getString(R.string.alert),
                    context.getString(R.string.no_internet_connection));
        } else {
            PostDetailsFragment postDetailsFragment =
                    PostDetailsFragment.newInstance(mDisplayGroup.entry.get(position).id, true, showCommentsList);
            getBaseSocialContentAdapter().getSocialAdapterContainer().getBaseActivity().switchContent(postDetailsFragment);
        }
    }

    @Override
    protected EditMessageFragment createEditMessageFragment(AbstractTimeLineContentItem item) {
        // The item must be a TimeLinePhoto; a local edit in any sending status supplies rev, text
        // and attachments, while the image always comes from the server url.
        TimeLinePhoto photo = (TimeLinePhoto) item;
        TimeLinePhotoContentEntry contentEntry = photo.entry;
        String rev = contentEntry.rev;
        String text = contentEntry.attrs.title;
        List<Attachment> attachments = contentEntry.attachments;
        ContentEditAction contentEdit = mLocalTimelineManager.getContentEdit(item.id);
        if (contentEdit != null) {
            rev = contentEdit.rev;
            text = contentEdit.text;
            attachments = contentEdit.attachments;
        }

        Uri imageUri = Uri.parse(contentEntry.attrs.url);
        return EditMessageFragment.newInstance(imageUri,
                item.id,
                rev,
                text,
                attachments
        );
    }

    /**
     * Each page's key object is the page view itself, which is why isViewFromObject compares the
     * view with the object directly.
     */
    class PhotoPagerAdapter extends PagerAdapter {

        private List<TimeLinePhoto> photos;
        /**
         * Up to ten released page layouts are kept for reuse; SimplePool drops a view released
         * while it is full.
         */
        private Pools.Pool<RelativeLayout> viewPool =
                new Pools.SimplePool<>(10);

        private PhotoPagerAdapter() {}

        @Override
        public int getItemPosition(Object object) {
            // The objects passed in are the page views, so indexOf only finds one if the list
            // holds that same object; otherwise POSITION_NONE makes the pager destroy and recreate
            // the page after notifyDataSetChanged.
            int i = photos != null ? photos.indexOf(object) : POSITION_NONE;
            return i == -1 ? POSITION_NONE : i;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            Context context = container.getContext();
            RelativeLayout rl = viewPool.acquire();
            if (rl == null) {
                LayoutInflater inflater = LayoutInflater.from(context);
                // Inflated without a parent because the page is attached to the container further
                // down.
                rl = (RelativeLayout) inflater.inflate(R.layout.timeline_photo_item, null);
            }
            BaseAppActivity baseActivity =
                    getBaseSocialContentAdapter().getSocialAdapterContainer().getBaseActivity();

            final MaterialProgressView progressWheel = (MaterialProgressView) rl.findViewById(R.id.progress_wheel);
            final View retryView = rl.findViewById(R.id.retry_holder);
            final ImageView imageView = (ImageView) rl.findViewById(R.id.image_view);
            // A pooled page may still hold the click of the photo it showed before.
            imageView.setOnClickListener(null);
            final View hiddenLayout = rl.findViewById(R.id.hidden_layout);
            final TextView messageTextView = (TextView) rl.findViewById(R.id.text);
            // The per-photo footer is hidden on every page.
            rl.findViewById(R.id.timeline_photo_footer).setVisibility(View.GONE);

            TimeLinePhoto timeLinePhoto = photos.get(position);
            String text = timeLinePhoto.entry.attrs.title;
            List<Attachment> attachments = timeLinePhoto.entry.attachments;
            ContentEditAction contentEdit = mLocalTimelineManager.getContentEdit(timeLinePhoto.id);
            // A local edit replaces the caption unless its sending failed, in which case the
            // server text is shown.
            if (contentEdit != null && contentEdit.status != SendingStatus.FAILED) {
                text = contentEdit.text;
                attachments = contentEdit.attachments;
            }
            CharSequence content = MentionsHelper.markMentions(text, attachments, baseActivity);
            LinkClickMovementMethod.setTextViewLinkClickable(messageTextView);
            messageTextView.setText(content);

            // Any null along the hidden chain yields false; a hidden photo shows the overlay and
            // never gets the tap listener.
            final boolean isHidden = Utils.nullSafe(() -> timeLinePhoto.entry.hidden.status(), false);
            hiddenLayout.setVisibility(isHidden ? View.VISIBLE : View.GONE);

            Uri imageUrl;
            // The server url wins; the local image uri is used only when no url is set.
            if (timeLinePhoto.entry.attrs.url != null) {
                imageUrl = Uri.parse(timeLinePhoto.entry.attrs.url);
            } else {
                imageUrl = timeLinePhoto.entry.attrs.localImageUri;
            }

            // Holds the progress subscription and every load attempt, retries included, so
            // destroyItem cancels them all with one call.
            final CompositeSubscription subscriptions = new CompositeSubscription();
            subscriptions.add(BaseBrivivelApplication.getApp(context).getImageLoadingProgress(imageUrl)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(progressWheel::setProgressValue));

            // Loads the page image; a failed load can be retried from the retry view.
            new Object() {
                // A failed load sets the retry view to call load again; each retry adds one more
                // subscription to the same composite.
                void load() {
                    retryView.setVisibility(View.GONE);
                    progressWheel.setProgressValue(0);
                    progressWheel.show();
                    subscriptions.add(Utils.loadTimelineImageObservable(context, imageUrl, imageView)
                            .subscribe(result -> {
                                progressWheel.hide();
                                if (!isHidden) {
                                    // The tap uses the position captured when this page was
                                    // created.
                                    imageView.setOnClickListener(v -> openPhotoDetails(position, false));
                                }
                            }, error -> {
                                progressWheel.hide();
                                retryView.setVisibility(View.VISIBLE);
                                retryView.setOnClickListener(v -> load());
                            }));
                }
            }.load();
            // destroyItem reads the subscriptions back from this tag, so each page must carry one.
            rl.setTag(subscriptions);

            container.addView(rl, 0);
            return rl;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            RelativeLayout view = (RelativeLayout) object;
            Subscription subscriptions = (Subscription) view.getTag();
            // Unsubscribing before the view goes back to the pool keeps late callbacks from
            // touching a layout that may now show another photo.
            subscriptions.unsubscribe();
            container.removeView(view);
            viewPool.release(view);
        }

        @Override
        public int getCount() {
            // Zero until setPhotos has been called with a list.
            return photos == null ? 0 : photos.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view.equals(object);
        }

        public void setPhotos(List<TimeLinePhoto> photos) {
            this.photos = photos;
            notifyDataSetChanged();
        }
    }

}
