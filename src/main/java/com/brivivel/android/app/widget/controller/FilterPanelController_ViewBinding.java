/*
 * Binds a FilterPanelController to its views: the panel layout, the results count text and a clear
 * button whose clicks call the controller's clear. unbind undoes this once, clearing the fields
 * and the click listener.
 */
package com.brivivel.android.app.widget.controller;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivivel.android.app.R;

public class FilterPanelController_ViewBinding implements Unbinder {
  private FilterPanelController target;

  private View clearButtonView;

  public FilterPanelController_ViewBinding(final FilterPanelController target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from source; the quoted text names the member in
    // that error.
    target.mPanelLayout = Utils.findRequiredView(source, R.id.filter_results_layout, "field 'mPanelLayout'");
    target.mResultsCountTextView = Utils.findRequiredViewAsType(source, R.id.results_count_text_view, "field 'mResultsCountTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.clear_button, "method 'clear'");
    clearButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clear();
      }
    });
  }

  @Override
  public void unbind() {
    FilterPanelController target = this.target;
    // A second unbind throws, because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPanelLayout = null;
    target.mResultsCountTextView = null;

    clearButtonView.setOnClickListener(null);
    clearButtonView = null;
  }
}
