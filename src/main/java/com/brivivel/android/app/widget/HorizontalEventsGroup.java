/*
 * Inflates its own layout into a vertical LinearLayout holding a title read from the view's
 * android:text, a "show all" link and a horizontally scrolling list of event cards. Callers supply
 * the list's adapter and scroll listeners, the action the link runs, and whether the link is
 * shown.
 */
package com.brivivel.android.app.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brivivel.android.app.R;
import com.brivivel.android.app.utils.Utils;
import com.brivivel.android.app.widget.decorators.BetweenItemsDecoration;

import rx.functions.Action0;

/**
 * A titled group of event cards in one horizontal row, with a "show all" link where the group
 * holds more than it shows. The title is the view's android:text.
 */
public class HorizontalEventsGroup extends LinearLayout {

    private final RecyclerView mEvents;
    private final TextView mShowAll;

    public HorizontalEventsGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        // attachToRoot true puts the inflated views straight into this group, so the findViewById
        // calls below can find them.
        LayoutInflater.from(context).inflate(R.layout.widget_horizontal_events_group, this, true);
        // Reads only android:text from the XML attributes, so index 0 of the array is that
        // attribute; the array is recycled right after.
        TypedArray values = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.text});
        ((TextView) findViewById(R.id.group_title)).setText(values.getText(0));
        values.recycle();
        mShowAll = findViewById(R.id.group_show_all);
        mEvents = findViewById(R.id.group_events);
        mEvents.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        // Spaces the cards apart by the pixel value Utils.dipToPixels gives for 8.
        mEvents.addItemDecoration(new BetweenItemsDecoration(Utils.dipToPixels(context, 8)));
    }

    public void setAdapter(RecyclerView.Adapter adapter) {
        mEvents.setAdapter(adapter);
    }

    public void setShowAllAction(Action0 action) {
        // Each call replaces the link's earlier click listener; the action runs on every click.
        mShowAll.setOnClickListener(view -> action.call());
    }

    public void setOnScrollListener(RecyclerView.OnScrollListener listener) {
        // Adds rather than replaces, so each call registers one more listener.
        mEvents.addOnScrollListener(listener);
    }

    public void showAll(boolean show) {
        mShowAll.setVisibility(show ? VISIBLE : GONE);
    }
}
