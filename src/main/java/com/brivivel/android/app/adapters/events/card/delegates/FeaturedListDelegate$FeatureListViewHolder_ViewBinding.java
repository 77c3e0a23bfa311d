/*
 * Connects the featured list holder's nested RecyclerView through ButterKnife. The recycler_view
 * id is required, and its view must be a RecyclerView. unbind drops the reference and throws if
 * called again.
 */
package com.brivivel.android.app.adapters.events.card.delegates;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivivel.android.app.R;

/**
 * Binds the nested list of a featured feature's holder.
 */
public class FeaturedListDelegate$FeatureListViewHolder_ViewBinding implements Unbinder {
  private FeaturedListDelegate.FeatureListViewHolder target;

  public FeaturedListDelegate$FeatureListViewHolder_ViewBinding(FeaturedListDelegate.FeatureListViewHolder target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    FeaturedListDelegate.FeatureListViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding is spent after this line.
    this.target = null;

    target.recyclerView = null;
  }
}
