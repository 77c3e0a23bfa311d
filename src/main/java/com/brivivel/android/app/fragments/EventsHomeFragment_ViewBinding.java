/*
 * Binds views from the fragment's layout into its fields and wires the search button, under
 * ButterKnife's Unbinder contract. The constructor looks up each view by id in the given root.
 * Required lookups throw if a view is missing or has the wrong type, while the header view is
 * optional and may be left null. unbind nulls the fields and removes the click listener, and it
 * may be called only once per binding.
 */
package com.brivivel.android.app.fragments;

import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivivel.android.app.R;
import com.brivivel.android.app.widget.HorizontalEventsGroup;
import com.brivivel.android.app.widget.header.HeaderView;

public class EventsHomeFragment_ViewBinding implements Unbinder {
  /**
   * Kept so unbind can clear the fields; it is set to null on the first unbind, which marks the
   * binding as cleared.
   */
  private EventsHomeFragment target;

  /**
   * Held so its click listener can be removed in unbind.
   */
  private View searchView;

  public EventsHomeFragment_ViewBinding(EventsHomeFragment target, View source) {
    this.target = target;

    // Optional lookup, so headerView is null when the layout has no such id; setAppearance checks
    // for that.
    target.headerView = Utils.findOptionalViewAsType(source, R.id.header_view, "field 'headerView'", HeaderView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.emptyLayout = Utils.findRequiredView(source, R.id.empty_layout, "field 'emptyLayout'");
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appBarLayout'", AppBarLayout.class);
    target.collapsingToolbarLayout = Utils.findRequiredViewAsType(source, R.id.collapsing_toolbar, "field 'collapsingToolbarLayout'", CollapsingToolbarLayout.class);
    target.eventsContainer = Utils.findRequiredView(source, R.id.events_container, "field 'eventsContainer'");
    target.featuredEventsGroup = Utils.findRequiredViewAsType(source, R.id.featured_events, "field 'featuredEventsGroup'", HorizontalEventsGroup.class);
    target.yourEventsGroup = Utils.findRequiredViewAsType(source, R.id.your_events, "field 'yourEventsGroup'", HorizontalEventsGroup.class);
    target.upcomingEventsGroup = Utils.findRequiredViewAsType(source, R.id.upcoming_events, "field 'upcomingEventsGroup'", HorizontalEventsGroup.class);
    target.pastEventsGroup = Utils.findRequiredViewAsType(source, R.id.past_events, "field 'pastEventsGroup'", HorizontalEventsGroup.class);
    // The description names the bound method and appears in the error raised when the view is
    // missing.
    searchView = Utils.findRequiredView(source, R.id.search, "method 'searchClicked'");
    // The debouncing listener ignores further clicks that arrive before the current click has
    // finished being processed, so a double tap does not switch content twice.
    searchView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.searchClicked();
      }
    });
  }

  @Override
  public void unbind() {
    EventsHomeFragment target = this.target;
    // A second call fails here instead of silently nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headerView = null;
    target.toolbar = null;
    target.emptyLayout = null;
    target.swipeRefreshLayout = null;
    target.appBarLayout = null;
    target.collapsingToolbarLayout = null;
    target.eventsContainer = null;
    target.featuredEventsGroup = null;
    target.yourEventsGroup = null;
    target.upcomingEventsGroup = null;
    target.pastEventsGroup = null;

    // Removing the listener drops the view's reference to the fragment through this binding.
    searchView.setOnClickListener(null);
    searchView = null;
  }
}
