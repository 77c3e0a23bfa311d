/*
 * Binds Attendee rows of a RecyclerView list to an avatar, a name, an optional position and
 * company, and a bookmark button. BaseGuideDelegate picks the rows by class and calls
 * bindItemWithPayloads. A non-empty payload list refreshes only the bookmark button, while an
 * empty one runs the full bind through bindItem and bindAttendee. A bookmark change reports the
 * row position captured at bind time to itemChangeListener. showCompany and showPosition can
 * change after construction and are read at each full bind.
 */
package com.brivivel.android.app.adapters.delegates;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindDimen;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.brivivel.android.app.R;
import com.brivivel.android.app.model.attendee.Attendee;
import com.brivivel.android.app.model.profile.BadgeAttributes;
import com.brivivel.android.app.utils.AvatarUtils;
import com.brivivel.android.app.utils.Utils;
import com.brivivel.android.app.widget.controller.FollowBookmarkController;

import java.util.List;

public class AttendeeDelegate extends BaseGuideDelegate<Attendee, AttendeeDelegate.AttendeeViewHolder> {

    private final Context context;
    /**
     * Nullable; receives the bind-time row position when the bookmark controller fires its change
     * callback.
     */
    final rx.functions.Action1<Integer> itemChangeListener;
    /**
     * One helper for every holder this delegate binds; bindAttendee passes it the holder, badge
     * and avatar size to get the fallback avatar drawable.
     */
    private final AvatarUtils.AvatarHoldersHelper<AttendeeViewHolder> avatarHelper;
    private final FollowBookmarkController bookmarkController;
    private final boolean showBookmark;
    /**
     * Both flags start false, so the company and position views stay hidden until the setters turn
     * them on.
     */
    private boolean showCompany;
    private boolean showPosition;

    /**
     * Convenience factory with no bookmark controller and no listener, and with the bookmark
     * button hidden.
     */
    public static AttendeeDelegate create(@NonNull Context context) {
        return create(context, null, null, false);
    }

    public static AttendeeDelegate create(@NonNull Context context,
                                          @Nullable FollowBookmarkController followBookmarkController,
                                          @Nullable rx.functions.Action1<Integer> itemChangeListener,
                                          boolean showBookmark) {
        return new AttendeeDelegate(context, followBookmarkController, itemChangeListener, showBookmark);
    }

    public AttendeeDelegate(@NonNull Context context,
                            @Nullable FollowBookmarkController followBookmarkController,
                            @Nullable rx.functions.Action1<Integer> itemChangeListener,
                            boolean showBookmark) {
        super(Attendee.class);
        this.context = context;
        this.bookmarkController = followBookmarkController;
        this.itemChangeListener = itemChangeListener;
        this.showBookmark = showBookmark;
        this.avatarHelper = new AvatarUtils.AvatarHoldersHelper<>();
    }

    public void setShowCompany(boolean showCompany) {
        this.showCompany = showCompany;
    }

    public void setShowPosition(boolean showPosition) {
        this.showPosition = showPosition;
    }

    @Override
    protected void bindItemWithPayloads(@NonNull AttendeeViewHolder viewHolder, @NonNull Attendee item, int position, @NonNull List<Object> payloads) {
        // The payload content is never inspected: any payload means only the bookmark state needs
        // repainting, so the avatar and texts keep their earlier bind.
        if (!payloads.isEmpty()) {
            updateBookmark(viewHolder, item, position);
        } else {
            super.bindItemWithPayloads(viewHolder, item, position, payloads);
        }
    }

    @Override
    protected void bindItem(@NonNull AttendeeViewHolder viewHolder, @NonNull Attendee item, int position) {
        bindAttendee(viewHolder, item, position);
    }

    protected void bindAttendee(@NonNull final AttendeeViewHolder holder,
                                @NonNull final Attendee attendee,
                                final int position) {

        // The badge attributes supply the icon, position and company used below.
        final BadgeAttributes badgeAttrs = attendee.badge.attrs;

        // The fallback drawable is built first and handed to loadAvatarOrDefault, which loads the
        // badge icon into the photo view at the holder's pixel size.
        BitmapDrawable avatarDrawable = avatarHelper.getAvatarDrawable(context, holder, holder.photo,
                attendee.badge, holder.dSize);
        AvatarUtils.loadAvatarOrDefault(context, badgeAttrs.icon, holder.photo,
                avatarDrawable, holder.dSize);

        Utils.setValueOrHide(attendee.badge.attrs.name, holder.name);
        updateBookmark(holder, attendee, position);

        // The else branches hide the views explicitly so that a recycled holder bound while a flag
        // was on does not keep old text after the setter turns it off.
        if (showPosition) {
            Utils.setValueOrHide(badgeAttrs.position, holder.position);
        } else {
            holder.position.setVisibility(View.GONE);
        }
        if (showCompany) {
            Utils.setValueOrHide(badgeAttrs.company, holder.company);
        } else {
            holder.company.setVisibility(View.GONE);
        }
    }

    private void updateBookmark(@NonNull AttendeeViewHolder holder, @NonNull final Attendee attendee, final int position) {
        // Without a controller the button's click handling is left untouched and only its
        // visibility is set below.
        if (bookmarkController != null) {
            // The lambda captures the position of this bind; payload rebinds also come through
            // here, so the captured value is refreshed each time.
            bookmarkController.bindBookmarkButton(attendee, holder.bookmarksButton,
                    () -> itemChangeListener.call(position));
        }
        // Visibility follows showBookmark alone, whether or not a controller is present.
        holder.bookmarksButton.setVisibility(showBookmark ? View.VISIBLE : View.GONE);
    }

    @NonNull
    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup) {
        // attachToRoot is false because RecyclerView attaches the row view itself.
        final View itemView = LayoutInflater.from(context)
                .inflate(R.layout.adapter_item_attendee, viewGroup, false);
        return new AttendeeViewHolder(itemView);
    }

    /**
     * ButterKnife fills the views and dSize in the constructor; dSize holds the attendee avatar
     * dimension in pixels.
     */
    static class AttendeeViewHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.photo)
        ImageView photo;
        @BindView(R.id.name)
        TextView name;
        @BindView(R.id.bookmarks_button)
        ImageView bookmarksButton;
        @BindView(R.id.position)
        TextView position;
        @BindView(R.id.company)
        TextView company;

        @BindDimen(R.dimen.attendee_avatar_size)
        int dSize;

        AttendeeViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
