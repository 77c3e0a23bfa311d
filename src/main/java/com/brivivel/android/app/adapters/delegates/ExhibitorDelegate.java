/*
 * Binds Exhibitor rows to the company name, booth, a logo and a bookmark button. The logo is
 * loaded with Picasso into a circular icon target. As in the other guide delegates, a non-empty
 * payload list only refreshes the bookmark and an empty one runs bindExhibitor. The bookmark
 * callback notifies parentAdapter directly with notifyItemChanged, using Boolean.TRUE as the
 * payload. That payload comes back through bindItemWithPayloads as a non-empty list, so only the
 * bookmark is repainted.
 */
package com.brivivel.android.app.adapters.delegates;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brivivel.android.app.R;
import com.brivivel.android.app.adapters.guide.GuideCircleIconTarget;
import com.brivivel.android.app.model.features.items.Exhibitor;
import com.brivivel.android.app.utils.Utils;
import com.brivivel.android.app.widget.controller.FollowBookmarkController;
import com.squareup.picasso.Picasso;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

public class ExhibitorDelegate extends BaseGuideDelegate<Exhibitor, ExhibitorDelegate.ExhibitorViewHolder> {

    private final Context context;
    private final boolean showBookmark;
    private final FollowBookmarkController bookmarkController;
    /**
     * The adapter that holds these rows; it is used only to post the bookmark-change notification.
     */
    final RecyclerView.Adapter<?> parentAdapter;

    /**
     * Convenience factory with no controller and no adapter, and with the bookmark button hidden.
     */
    public static ExhibitorDelegate create(@NonNull Context context) {
        return create(context, null, null, false);
    }

    /**
     * The argument order differs from the constructor, which takes showBookmark second and the
     * controller last; this factory reorders them.
     */
    public static ExhibitorDelegate create(@NonNull final Context context,
                                           @Nullable final FollowBookmarkController bookmarkController,
                                           @Nullable final RecyclerView.Adapter<?> parentAdapter,
                                           final boolean showBookmark) {
        return new ExhibitorDelegate(context, showBookmark, parentAdapter, bookmarkController);
    }

    public ExhibitorDelegate(@NonNull final Context context,
                             final boolean showBookmark,
                             @Nullable final RecyclerView.Adapter<?> parentAdapter,
                             @Nullable final FollowBookmarkController bookmarkController) {
        super(Exhibitor.class);
        this.context = context;
        this.showBookmark = showBookmark;
        this.parentAdapter = parentAdapter;
        this.bookmarkController = bookmarkController;
    }

    @Override
    protected void bindItemWithPayloads(@NonNull final ExhibitorViewHolder holder,
                                        @NonNull final Exhibitor item,
                                        final int position,
                                        @NonNull final List<Object> payloads) {
        // The Boolean.TRUE sent by the bookmark callback arrives here; the payload's value is not
        // read, only whether any payload exists.
        if (!payloads.isEmpty()) {
            updateBookmark(holder, item, position);
        } else {
            super.bindItemWithPayloads(holder, item, position, payloads);
        }
    }

    @Override
    protected void bindItem(@NonNull final ExhibitorViewHolder holder,
                         @NonNull final Exhibitor item,
                         final int position) {
        bindExhibitor(holder, item, position);
    }

    protected void bindExhibitor(@NonNull ExhibitorViewHolder viewHolder,
                              @NonNull final Exhibitor item,
                              final int position) {
        // The name view shows the exhibitor's company field.
        Utils.setValueOrHide(item.company, viewHolder.name);
        Utils.setValueOrHide(item.booth, viewHolder.booth);

        // nullSafe guards the logo lookup, which goes through item.logo before getURL.
        final String picUrl = Utils.nullSafe(() -> item.logo.getURL());
        // Each bind wraps the photo view in a new GuideCircleIconTarget, with the same drawable
        // used as placeholder and on error.
        Picasso.with(context)
                .load(picUrl)
                .placeholder(R.drawable.wide_guide_placeholder)
                .error(R.drawable.wide_guide_placeholder)
                .into(new GuideCircleIconTarget(viewHolder.photoImageView));

        updateBookmark(viewHolder, item, position);
    }

    private void updateBookmark(@NonNull final ExhibitorViewHolder holder,
                                @NonNull final Exhibitor item,
                                final int position) {
        if (bookmarkController != null) {
            // The callback reads getAdapterPosition when it fires rather than the bind-time
            // position, so it targets wherever the row sits then. The payload makes the adapter
            // skip the full rebind.
            bookmarkController.bindBookmarkButton(item, holder.bookmarkButton,
                    () -> parentAdapter.notifyItemChanged(holder.getAdapterPosition(), Boolean.TRUE));
        }
        // Visibility depends only on showBookmark, whether or not a controller is present.
        holder.bookmarkButton.setVisibility(showBookmark ? View.VISIBLE : View.GONE);
    }

    @NonNull
    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup) {
        final View itemView = LayoutInflater.from(context)
                .inflate(R.layout.adapter_item_exhibitor, viewGroup, false);
        return new ExhibitorViewHolder(itemView);
    }

    /**
     * ButterKnife fills the photo, name, bookmark and booth views from the item view in the
     * constructor.
     */
    static class ExhibitorViewHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.photo_image_view)
        RoundedImageView photoImageView;
        @BindView(R.id.name)
        TextView name;
        @BindView(R.id.bookmark_button)
        ImageView bookmarkButton;
        @BindView(R.id.booth)
        TextView booth;

        ExhibitorViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
