/*
 * Connects an exhibitor row's holder to its views through ButterKnife. The photo is typed as
 * RoundedImageView from the roundedimageview library, so the layout's view must be that class or a
 * subclass, or binding throws. All four ids are required. unbind releases the views and may be
 * called once.
 */
package com.brivivel.android.app.adapters.delegates;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivivel.android.app.R;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * Binds the views of a exhibitor row.
 */
public class ExhibitorDelegate$ExhibitorViewHolder_ViewBinding implements Unbinder {
  private ExhibitorDelegate.ExhibitorViewHolder target;

  public ExhibitorDelegate$ExhibitorViewHolder_ViewBinding(ExhibitorDelegate.ExhibitorViewHolder target, View source) {
    this.target = target;

    // A view of any other class at this id fails the type check and throws.
    target.photoImageView = Utils.findRequiredViewAsType(source, R.id.photo_image_view, "field 'photoImageView'", RoundedImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.bookmarkButton = Utils.findRequiredViewAsType(source, R.id.bookmark_button, "field 'bookmarkButton'", ImageView.class);
    target.booth = Utils.findRequiredViewAsType(source, R.id.booth, "field 'booth'", TextView.class);
  }

  @Override
  public void unbind() {
    ExhibitorDelegate.ExhibitorViewHolder target = this.target;
    // Guards against releasing the same holder twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.photoImageView = null;
    target.name = null;
    target.bookmarkButton = null;
    target.booth = null;
  }
}
