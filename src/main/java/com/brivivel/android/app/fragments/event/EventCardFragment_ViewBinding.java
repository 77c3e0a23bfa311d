/*
 * Binds EventCardFragment's fields to views in the given layout by id. Taps on the check-in and
 * buy-tickets buttons go through ButterKnife's debouncing click listener to onJoinClick and
 * onBuyTicketsClick. The constructor fills all nine fields at once and fails if a required id is
 * missing or has another type. unbind nulls the fields and removes the two click listeners, and it
 * throws if called a second time.
 */
package com.brivivel.android.app.fragments.event;

import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivivel.android.app.R;
import com.brivivel.android.app.widget.BrivivelButton;
import com.brivivel.android.app.widget.header.HeaderView;
import com.brivivel.android.app.widget.progress.MaterialProgressView;

public class EventCardFragment_ViewBinding implements Unbinder {
  private EventCardFragment target;

  /**
   * The button views are kept apart from the fragment fields so unbind can still remove their
   * click listeners after nulling those fields.
   */
  private View viewButtonCheckIn;

  private View viewButtonBuyTickets;

  public EventCardFragment_ViewBinding(final EventCardFragment target, View source) {
    this.target = target;

    View view;
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appBarLayout'", AppBarLayout.class);
    target.toolbarFrame = Utils.findRequiredViewAsType(source, R.id.toolbar_frame, "field 'toolbarFrame'", FrameLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.toolbarLayout = Utils.findRequiredViewAsType(source, R.id.collapsing_toolbar, "field 'toolbarLayout'", CollapsingToolbarLayout.class);
    target.headerView = Utils.findRequiredViewAsType(source, R.id.header, "field 'headerView'", HeaderView.class);
    // A single lookup serves both the field, through castView, and the click listener set just
    // below.
    view = Utils.findRequiredView(source, R.id.button_check_in, "field 'buttonCheckIn' and method 'onJoinClick'");
    target.buttonCheckIn = Utils.castView(view, R.id.button_check_in, "field 'buttonCheckIn'", BrivivelButton.class);
    viewButtonCheckIn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onJoinClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.button_buy_tickets, "field 'buttonBuyTickets' and method 'onBuyTicketsClick'");
    target.buttonBuyTickets = Utils.castView(view, R.id.button_buy_tickets, "field 'buttonBuyTickets'", BrivivelButton.class);
    viewButtonBuyTickets = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBuyTicketsClick();
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.progressView = Utils.findRequiredViewAsType(source, R.id.progress_wheel, "field 'progressView'", MaterialProgressView.class);
  }

  @Override
  public void unbind() {
    EventCardFragment target = this.target;
    // target is null only after an earlier unbind has run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.appBarLayout = null;
    target.toolbarFrame = null;
    target.toolbar = null;
    target.toolbarLayout = null;
    target.headerView = null;
    target.buttonCheckIn = null;
    target.buttonBuyTickets = null;
    target.recyclerView = null;
    target.progressView = null;

    // The listeners are cleared on the kept views, since the fragment fields were nulled just
    // above.
    viewButtonCheckIn.setOnClickListener(null);
    viewButtonCheckIn = null;
    viewButtonBuyTickets.setOnClickListener(null);
    viewButtonBuyTickets = null;
  }
}
