/*
 * Fills PollViewHolder's question field from the row's view and clears it on unbind. A second
 * unbind throws, because the first one sets the target to null.
 */
package com.brivivel.android.app.adapters.timeline;

import android.support.annotation.CallSuper;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivivel.android.app.R;

/**
 * Binds the question of a PollViewHolder.
 */
public class PollViewHolder_ViewBinding implements Unbinder {
  private PollViewHolder target;

  public PollViewHolder_ViewBinding(PollViewHolder target, View source) {
    this.target = target;

    // Throws if the row has no question_text_view or if that view is not a TextView.
    target.mQuestion = Utils.findRequiredViewAsType(source, R.id.question_text_view, "field 'mQuestion'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PollViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mQuestion = null;
  }
}
