/*
 * Base for notification row delegates. It inflates the shared notification row, binds its views
 * through ButterKnife, and shows the new mark when the notification's id sorts after the last read
 * id. Subclasses register their notification class with BaseGuideDelegate through the constructor
 * and extend bindNotification to fill the icons, text and time. setLastRead must be called before
 * rows are bound, as it does not refresh the list itself.
 */
package com.brivivel.android.app.adapters.delegates.notifications;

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
import com.brivivel.android.app.adapters.delegates.BaseGuideDelegate;
import com.brivivel.android.app.model.notifications.Notification;

/**
 * A row of one kind of notification, marked as new while it is newer than the last read one.
 */
public abstract class AbstractNotificationDelegate extends BaseGuideDelegate<Object, RecyclerView.ViewHolder> {

    private String mLastReadId = "";

    /**
     * The class is passed to BaseGuideDelegate, which the subclass constructors supply for their
     * own notification type.
     */
    AbstractNotificationDelegate(Class notificationClass) {
        super(notificationClass);
    }

    /**
     * The id of the newest notification the user had seen; newer ones show the new mark.
     */
    public void setLastRead(final String lastReadId) {
        // Only rows bound after this call use the new value; rows already shown keep their mark
        // until they are bound again.
        mLastReadId = lastReadId;
    }

    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        // Inflates with the parent's context, so no context needs to be stored.
        return new NotificationViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.adapter_item_notification, parent, false));
    }

    @Override
    protected void bindItem(RecyclerView.ViewHolder holder, Object item, int position) {
        // The item must be a Notification and the holder one made by onCreateViewHolder, or the
        // casts throw.
        bindNotification((NotificationViewHolder) holder, (Notification) item, position);
    }

    protected void bindNotification(NotificationViewHolder holder, Notification item, int position) {
        // Ids are compared with String.compareTo, character by character; for example, with last
        // read "b", id "c" shows the mark and "a" or "b" hides it. INVISIBLE keeps the mark's
        // space so the row's layout does not shift.
        holder.readMark.setVisibility(item.getId().compareTo(mLastReadId) > 0 ? View.VISIBLE : View.INVISIBLE);
    }

    public static class NotificationViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.main_icon)
        ImageView mainIcon;
        @BindView(R.id.small_icon)
        ImageView smallIcon;
        @BindView(R.id.new_notification)
        View readMark;
        @BindView(R.id.text)
        TextView text;
        @BindView(R.id.time_text_view)
        TextView time;
        /**
         * Read as whole pixels when ButterKnife binds the holder.
         */
        @BindDimen(R.dimen.left_menu_avatar_size)
        int dAvatarSize;

        public NotificationViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
