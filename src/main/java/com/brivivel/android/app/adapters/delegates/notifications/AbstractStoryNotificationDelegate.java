/*
 * Binds story notifications into the shared notification row. It first runs the base notification
 * binding. It then builds the text from a title template with the author's name in a medium
 * typeface, loads the author's avatar with a letters drawable as fallback, sets the subclass's
 * small icon and shows a relative time. Subclasses supply the small icon and the title resource;
 * the title depends on whether the story targets a timeline post. Both bind entry points cast the
 * item to T and route it to bindStory.
 */
package com.brivivel.android.app.adapters.delegates.notifications;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.TypefaceSpan;
import android.view.View;

import com.brivivel.android.app.model.attendee.AbstractStory;
import com.brivivel.android.app.model.notifications.Notification;
import com.brivivel.android.app.model.profile.Badge;
import com.brivivel.android.app.model.timeline.TimeLinePostContentEntry;
import com.brivivel.android.app.utils.AvatarUtils;
import com.brivivel.android.app.utils.Utils;

public abstract class AbstractStoryNotificationDelegate<T extends AbstractStory>
        extends AbstractNotificationDelegate {

    /**
     * One helper is shared by every row this delegate binds; it builds the letter-based avatar
     * drawable that is passed as fallback to the image load.
     */
    private final AvatarUtils.AvatarHoldersHelper<NotificationViewHolder> mLettersAvatarHelper =
            new AvatarUtils.AvatarHoldersHelper<>();

    @Override
    protected void bindNotification(NotificationViewHolder vh, Notification item, int position) {
        // The cast is unchecked and is erased to AbstractStory at runtime, so callers must hand
        // this delegate only items of its own story type.
        bindStory(vh, (T) item, position);
    }

    @Override
    protected void bindItem(RecyclerView.ViewHolder holder, Object item, int position) {
        bindStory((NotificationViewHolder) holder, (T) item, position);
    }

    @Override
    public void setLastRead(final String lastReadId) {
        super.setLastRead(lastReadId);
    }

    AbstractStoryNotificationDelegate(Class notificationClass) {
        super(notificationClass);
    }

    protected final void bindStory(NotificationViewHolder holder, T item, int position) {
        super.bindNotification(holder, item, position);
        final Context context = holder.itemView.getContext();
        Badge author = item.entry.actor.badge;
        String authorName = author.attrs.name;
        String title = context.getString(getTitleRes(isForPost(item)));
        SpannableStringBuilder spannedTitle = new SpannableStringBuilder(title);
        // A null author name becomes an empty span, so the title still gets its placeholder
        // replaced.
        SpannableStringBuilder spannedAuthor =
                new SpannableStringBuilder(authorName == null ? "" : authorName);
        spannedAuthor.setSpan(new TypefaceSpan("sans-serif-medium"),
                0, spannedAuthor.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // TextUtils.replace swaps the literal %s in the title for the styled author span and keeps
        // the span's typeface. For example, a title of "%s commented" with an empty name yields "
        // commented".
        CharSequence resultText = TextUtils.replace(spannedTitle, new String[]{"%s"},
                new CharSequence[]{spannedAuthor});
        holder.text.setText(resultText);
        BitmapDrawable bitmapLetters =
                mLettersAvatarHelper.getAvatarDrawable(context, holder, holder.mainIcon, author,
                        holder.dAvatarSize);
        AvatarUtils.loadAvatarOrDefault(context,
                (String) Utils.nullSafe(BadgeIconCallable.create(author), null),
                holder.mainIcon, bitmapLetters, holder.dAvatarSize);
        holder.smallIcon.setImageResource(getSmallIconRes());
        // The small icon is made visible on every bind so that a recycled row always shows it.
        holder.smallIcon.setVisibility(View.VISIBLE);
        long postTimestamp = item.getTimeStamp().getTime();
        holder.time.setText(Utils.getRelativeTimeSpanString(postTimestamp, holder.itemView.getContext()));
    }

    private boolean isForPost(T item) {
        // A target that is a TimeLinePostContentEntry selects the post title. Any other target,
        // including null, selects the other title.
        return item.entry.target instanceof TimeLinePostContentEntry;
    }

    protected abstract int getSmallIconRes();

    protected abstract int getTitleRes(boolean forPost);
}
