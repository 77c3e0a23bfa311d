/*
 * Renders a NotificationContainer as a section header row in a guide list. It inflates the header
 * layout for each holder, sets the event name and loads the event icon through Picasso, using the
 * container's stub icon as both placeholder and error image. The clear button is wired to the
 * stored action. The action is attached only if it is present at bind time, so setClickListener
 * must run before rows are bound.
 */
package com.brivivel.android.app.adapters.delegates.notifications;

import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brivivel.android.app.R;
import com.brivivel.android.app.adapters.delegates.BaseGuideDelegate;
import com.brivivel.android.app.mvp.notifications.NotificationContainer;
import com.brivivel.android.app.utils.Utils;
import com.squareup.picasso.Picasso;
import com.makeramen.roundedimageview.RoundedImageView;

public class NotificationSectionDelegate
        extends BaseGuideDelegate<NotificationContainer, NotificationSectionDelegate.HeaderViewHolder> {

    /**
     * This field is package-visible so that ClearClickListener can read it when the clear button
     * is tapped.
     */
    rx.functions.Action1<NotificationContainer> clickListener;

    public NotificationSectionDelegate() {
        super(NotificationContainer.class);
    }

    @Override
    public BaseGuideDelegate setClickListener(rx.functions.Action1<NotificationContainer> action) {
        this.clickListener = action;
        return this;
    }

    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        return new HeaderViewHolder(inflater.inflate(R.layout.event_notification_header, parent, false));
    }

    @Override
    public void bindItem(HeaderViewHolder holder, NotificationContainer item, int position) {
        holder.name.setText(item.getEventName());

        Picasso.with(holder.itemView.getContext())
                .load((String) Utils.nullSafe(ContainerEventIconCallable.create(item)))
                .placeholder(item.getStubIcon())
                .error(item.getStubIcon())
                .fit()
                .into(holder.icon);

        // Without an action, no listener is set here, and a recycled holder keeps whatever
        // listener an earlier bind attached.
        if (clickListener != null) {
            holder.clearButton.setOnClickListener(ClearClickListener.create(this, item));
        }
    }

    public static class HeaderViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.icon)
        RoundedImageView icon;
        @BindView(R.id.event_name)
        TextView name;
        @BindView(R.id.clear)
        TextView clearButton;

        public HeaderViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // mutateBackground makes the RoundedImageView clip the white background to its rounded
            // shape.
            icon.mutateBackground(true);
            icon.setBackgroundColor(Color.WHITE);
        }
    }
}
