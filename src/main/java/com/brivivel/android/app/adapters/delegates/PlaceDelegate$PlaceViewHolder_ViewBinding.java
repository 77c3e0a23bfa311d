/*
 * Connects a place row's holder to its name, address, bookmark button and map pin views through
 * ButterKnife. Each view is required and typed, so a layout without one of the ids, or with the
 * wrong class there, throws when the holder is made. unbind drops the four references and throws
 * if run twice.
 */
package com.brivivel.android.app.adapters.delegates;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivivel.android.app.R;

/**
 * Binds the views of a place row.
 */
public class PlaceDelegate$PlaceViewHolder_ViewBinding implements Unbinder {
  private PlaceDelegate.PlaceViewHolder target;

  public PlaceDelegate$PlaceViewHolder_ViewBinding(PlaceDelegate.PlaceViewHolder target, View source) {
    this.target = target;

    target.nameTextView = Utils.findRequiredViewAsType(source, R.id.name_text_view, "field 'nameTextView'", TextView.class);
    target.addressTextView = Utils.findRequiredViewAsType(source, R.id.address_text_view, "field 'addressTextView'", TextView.class);
    target.bookmarksButton = Utils.findRequiredViewAsType(source, R.id.bookmarks_button, "field 'bookmarksButton'", ImageView.class);
    target.mapPin = Utils.findRequiredViewAsType(source, R.id.map_pin, "field 'mapPin'", ImageView.class);
  }

  @Override
  public void unbind() {
    PlaceDelegate.PlaceViewHolder target = this.target;
    // Once target is null the binding is spent and cannot be used again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nameTextView = null;
    target.addressTextView = null;
    target.bookmarksButton = null;
    target.mapPin = null;
  }
}
