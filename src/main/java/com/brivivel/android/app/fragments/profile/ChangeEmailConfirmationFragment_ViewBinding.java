/*
 * Binds the toolbar and message view of ChangeEmailConfirmationFragment and routes taps on the
 * back-to-settings button to onBackToSettings. unbind() clears the fields and the listener and may
 * be called only once.
 */
package com.brivivel.android.app.fragments.profile;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivivel.android.app.R;

public class ChangeEmailConfirmationFragment_ViewBinding implements Unbinder {
  private ChangeEmailConfirmationFragment target;

  private View backToSettingsView;

  public ChangeEmailConfirmationFragment_ViewBinding(final ChangeEmailConfirmationFragment target,
      View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.messageTextView = Utils.findRequiredViewAsType(source, R.id.message, "field 'messageTextView'", TextView.class);
    // The button has no field of its own. It is kept only so unbind can detach its listener.
    view = Utils.findRequiredView(source, R.id.button_back_to_settings, "method 'onBackToSettings'");
    backToSettingsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackToSettings();
      }
    });
  }

  @Override
  public void unbind() {
    ChangeEmailConfirmationFragment target = this.target;
    // A second unbind throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.messageTextView = null;

    backToSettingsView.setOnClickListener(null);
    backToSettingsView = null;
  }
}
