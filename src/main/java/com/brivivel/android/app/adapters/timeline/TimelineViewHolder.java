package com.brivivel.android.app.adapters.timeline;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.brivivel.android.app.model.timeline.TimeLineItem;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

/**
 * A row of the timeline that binds a timeline item; what a binding subscribes to ends when the
 * row is bound again or recycled.
 */
public abstract class TimelineViewHolder extends RecyclerView.ViewHolder {

    private final CompositeSubscription mSubscriptions = new CompositeSubscription();

    public TimelineViewHolder(View itemView) {
        super(itemView);
    }

    public abstract void bindView(TimeLineItem item, Context context);

    protected void addSubscription(Subscription subscription) {
        mSubscriptions.add(subscription);
    }

    public void clearSubscriptions() {
        // clear() ends the current subscriptions but, unlike unsubscribe(), leaves the composite
        // usable, so later binds can add more.
        mSubscriptions.clear();
    }
}
