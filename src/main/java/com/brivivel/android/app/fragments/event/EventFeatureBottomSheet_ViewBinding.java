/*
 * Binds EventFeatureBottomSheet's toolbar and recycler view by id from the given view, failing if
 * either is missing or has another type. unbind nulls both fields and throws if the bindings were
 * already cleared.
 */
package com.brivivel.android.app.fragments.event;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivivel.android.app.R;

public class EventFeatureBottomSheet_ViewBinding implements Unbinder {
  private EventFeatureBottomSheet target;

  public EventFeatureBottomSheet_ViewBinding(EventFeatureBottomSheet target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    EventFeatureBottomSheet target = this.target;
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.recyclerView = null;
  }
}
