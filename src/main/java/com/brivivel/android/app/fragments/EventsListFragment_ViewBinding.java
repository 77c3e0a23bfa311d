/*
 * Ties the annotated fields of EventsListFragment to views and drawables found under a root view,
 * and undoes that wiring on unbind. The constructor looks up each required view by id and attaches
 * a debounced click listener that calls searchEvents. It then loads the two empty-state drawables
 * from the root view's context. unbind can run only once; it clears the view fields and the click
 * listener but leaves the drawable fields set.
 */
package com.brivivel.android.app.fragments;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.brivivel.android.app.R;
import com.brivivel.android.app.widget.progress.MaterialProgressView;

public class EventsListFragment_ViewBinding
        implements Unbinder {
    private EventsListFragment target;

    /**
     * Kept separately so that unbind can remove the click listener after the target's own field
     * has been cleared.
     */
    private View searchEventsView;

    public EventsListFragment_ViewBinding(final EventsListFragment target, View source) {
        this.target = target;

        View view;
        // Each lookup throws if the view is missing or is of the wrong class; the quoted text
        // names the field in that error.
        target.toolbar = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.recyclerView = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'",
                RecyclerView.class);
        target.emptyTextView = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.empty_text, "field 'emptyTextView'",
                TextView.class);
        view = butterknife.internal.Utils.findRequiredView(source, R.id.search_events, "field 'searchEvents' and method 'searchEvents'");
        target.searchEvents = view;
        searchEventsView = view;
        // DebouncingOnClickListener drops clicks that come too soon after an earlier one, so a
        // single tap opens only one search list.
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.searchEvents();
            }
        });
        target.searchEventsMoto = butterknife.internal.Utils.findRequiredView(source, R.id.search_events_moto,
                "field 'searchEventsMoto'");
        target.progressView = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.progress_wheel, "field 'progressView'",
                MaterialProgressView.class);
        target.swipeRefreshLayout = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.swipe_layout, "field 'swipeRefreshLayout'",
                SwipeRefreshLayout.class);

        Context context = source.getContext();
        target.emptyEvents = android.support.v4.content.ContextCompat.getDrawable(context, R.drawable.ic_events_empty);
        target.emptySearch = android.support.v4.content.ContextCompat.getDrawable(context, R.drawable.ic_search_empty);
    }

    @Override
    public void unbind() {
        EventsListFragment target = this.target;
        // A second unbind finds the target already null and throws instead of clearing again.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing the target first marks this binding as used before the fields are set to null.
        this.target = null;

        target.toolbar = null;
        target.recyclerView = null;
        target.emptyTextView = null;
        target.searchEvents = null;
        target.searchEventsMoto = null;
        target.progressView = null;
        target.swipeRefreshLayout = null;

        searchEventsView.setOnClickListener(null);
        searchEventsView = null;
    }
}
