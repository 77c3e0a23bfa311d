/*
 * Binds Session rows to a title, a track color strip, a time range, a location, an optional "now"
 * indicator and a reminder button driven by SessionReminderController. Factory methods choose the
 * layout resource and the bookmark flags. The layouts differ in which optional views they contain,
 * and binding checks the nullable holder fields to pick a format. Non-empty payloads call
 * updateBookmark only. Empty ones go through bindSession to the public bindSessionViewHolder,
 * which callers may also use with a holder from createSessionViewHolder and their own change
 * listener.
 */
package com.brivivel.android.app.adapters.delegates;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brivivel.android.app.R;
import com.brivivel.android.app.model.features.items.Session;
import com.brivivel.android.app.utils.Utils;
import com.brivivel.android.app.widget.SessionNowView;
import com.brivivel.android.app.widget.TracksStrokesView;
import com.brivivel.android.app.widget.controller.SessionReminderController;

import java.util.List;

public class SessionDelegate extends BaseGuideDelegate<Session, SessionDelegate.SessionViewHolder> {

    private final Context context;
    /**
     * Null until setItemsChangesListener is called; while null, bookmark updates only set the
     * button's visibility.
     */
    private rx.functions.Action1<Integer> itemsChangesListener;
    /**
     * The layout resource each factory picks; every holder this delegate creates is inflated from
     * it.
     */
    private final int layoutRes;
    private final SessionReminderController reminderController;
    private final boolean showBookmark;
    /**
     * Passed unchanged to the reminder controller's bindBookmarkButton.
     */
    private final boolean withoutConfirmation;

    /**
     * @param context - context for inflating layout
     * @return a brand new instance of session delegate
     */
    public static SessionDelegate daySession(Context context,
                                             @Nullable SessionReminderController reminderController) {
        // Day and attached sessions always show the button and pass withoutConfirmation as false.
        return new SessionDelegate(R.layout.adapter_item_session, context, reminderController, true, false);
    }

    /**
     * same as daySession but with the attached session layout
     */
    public static SessionDelegate attachedSession(Context context,
                                                  @Nullable SessionReminderController reminderController) {
        return new SessionDelegate(R.layout.adapter_item_session_attached, context, reminderController, true, false);
    }

    /**
     * @param context - context for inflating layout
     * @return a brand new instance of session delegate
     */
    public static SessionDelegate scheduleSession(Context context) {
        // No controller is given, so the button is hidden and never bound.
        return scheduleSession(context, null, false, false);
    }

    /**
     * @param context - context for inflating layout
     * @return a brand new instance of session delegate
     */
    public static SessionDelegate scheduleSession(Context context,
                                                  @Nullable SessionReminderController reminderController,
                                                  boolean showBookmark,
                                                  boolean withoutConfirmation) {
        return new SessionDelegate(R.layout.adapter_item_session_schedule, context, reminderController, showBookmark, withoutConfirmation);
    }

    /**
     * Private, so instances come only from the factories.
     */
    private SessionDelegate(int layoutRes,
                            Context context,
                            @Nullable SessionReminderController reminderController,
                            boolean showBookmark,
                            boolean withoutConfirmation) {
        super(Session.class);
        this.layoutRes = layoutRes;
        this.context = context;
        this.reminderController = reminderController;
        this.showBookmark = showBookmark;
        this.withoutConfirmation = withoutConfirmation;
    }

    public void setItemsChangesListener(rx.functions.Action1<Integer> itemChangesListener) {
        this.itemsChangesListener = itemChangesListener;
    }

    @Override
    protected void bindItemWithPayloads(@NonNull SessionViewHolder viewHolder, @NonNull Session item, int position, @NonNull List<Object> payloads) {
        // A payload refresh reuses the delegate's stored listener, the same one a full bind
        // passes.
        if (!payloads.isEmpty()) {
            updateBookmark(viewHolder, item, position, itemsChangesListener);
        } else {
            super.bindItemWithPayloads(viewHolder, item, position, payloads);
        }
    }

    @Override
    protected void bindItem(@NonNull SessionViewHolder viewHolder, @NonNull Session item, int position) {
        bindSession(viewHolder, item, position);
    }

    protected void bindSession(@NonNull final SessionViewHolder holder,
                               @NonNull final Session session, int position) {
        bindSessionViewHolder(holder, session, position, itemsChangesListener);
    }

    @NonNull
    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup) {
        return createSessionViewHolder(viewGroup);
    }

    /**
     * Public so code outside the adapter can build holders with this delegate's layout.
     */
    public SessionViewHolder createSessionViewHolder(@NonNull ViewGroup viewGroup) {
        View view = LayoutInflater.from(context).inflate(layoutRes, viewGroup, false);
        return new SessionViewHolder(view);
    }

    public void bindSessionViewHolder(@NonNull final SessionViewHolder holder, @NonNull final Session session, int position,
                                      @Nullable final rx.functions.Action1<Integer> changeListener) {
        Utils.setValueOrHide(session.title, holder.titleTextView);
        // Track colors are only shown for multi-track sessions; a single-track session clears the
        // strip, which a recycled holder may still hold.
        if (session.multiTracks) {
            // A multi-track session with no track colors gets one fixed fallback color, so the
            // strip is never empty for multi-track sessions.
            final int[] sessionTracksColors = Utils.getSessionTracksColors(context, session);
            int[] colors = sessionTracksColors.length > 0
                    ? sessionTracksColors
                    : new int[] {0x66C0C5CD};
            holder.tracksView.setTrackColors(colors);
        } else {
            holder.tracksView.setTrackColors(new int[0]);
        }

        final String startTime = Utils.formatLocalTime(context, session.startTime);
        final String endTime = Utils.formatLocalTime(context, session.endTime);

        // Layouts without separate time views get a combined text, for example "09:00 - 10:00"
        // with no location or "09:00 - 10:00, Hall A" with one.
        if (holder.startTimeView == null || holder.endTimeView == null) {
            final String description;
            if (TextUtils.isEmpty(session.location)) {
                description = String.format("%s - %s", startTime, endTime);
            } else {
                description = String.format("%s - %s, %s", startTime, endTime, session.location);
            }
            holder.descriptionTextView.setText(description);
        } else {
            holder.startTimeView.setText(startTime);
            holder.endTimeView.setText(endTime);
            Utils.setValueOrHide(session.location, holder.descriptionTextView);
        }
        // Only layouts that contain the now view get an interval, which uses the session's own
        // zone.
        if (holder.mSessionNowView != null) {
            holder.mSessionNowView.setInterval(session.startTime, session.endTime, session.zoneId);
        }

        // Setting the click listener here means direct callers of bindSessionViewHolder get it
        // too, not only adapter binds.
        if (clickListener != null) {
            holder.itemView.setOnClickListener(view -> clickListener.call(session));
        }

        updateBookmark(holder, session, position, changeListener);
    }

    private void updateBookmark(@NonNull SessionViewHolder holder, @NonNull Session session, int position, @Nullable rx.functions.Action1<Integer> changeListener) {
        // INVISIBLE rather than GONE keeps the button's layout space when it is hidden.
        holder.favoriteButton.setVisibility(showBookmark ? View.VISIBLE : View.INVISIBLE);
        // Both the listener and the controller are required; the lambda captures the bind-time
        // position, and the session's personalized flag is passed through.
        if (changeListener != null && reminderController != null) {
            reminderController.bindBookmarkButton(session, holder.favoriteButton,
                    () -> changeListener.call(position), withoutConfirmation, session.personalized);
        }
    }

    /**
     * The nullable fields are bound only when the chosen layout contains those views, and binding
     * branches on them being null.
     */
    public static class SessionViewHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.favorite_button)
        ImageView favoriteButton;
        @BindView(R.id.title_text_view)
        TextView titleTextView;
        @BindView(R.id.description_text_view)
        TextView descriptionTextView;
        @BindView(R.id.tracks_view)
        TracksStrokesView tracksView;
        @Nullable
        @BindView(R.id.session_now_view)
        SessionNowView mSessionNowView;

        @Nullable
        @BindView(R.id.start_time_view)
        TextView startTimeView;
        @Nullable
        @BindView(R.id.end_time_view)
        TextView endTimeView;

        public SessionViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
