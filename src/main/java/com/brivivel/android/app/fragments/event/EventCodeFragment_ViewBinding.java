/*
 * Binds EventCodeFragment's code text field and action button by id, and sends debounced taps on
 * the button to onEventActionClick. unbind nulls both fields, removes the listener, and throws if
 * repeated.
 */
package com.brivivel.android.app.fragments.event;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivivel.android.app.R;
import com.brivivel.android.app.widget.BrivivelButton;
import com.brivivel.android.app.widget.FloatLabelEditText;

public class EventCodeFragment_ViewBinding implements Unbinder {
  private EventCodeFragment target;

  private View viewEventAction;

  public EventCodeFragment_ViewBinding(final EventCodeFragment target, View source) {
    this.target = target;

    View view;
    target.eventCodeText = Utils.findRequiredViewAsType(source, R.id.event_code_text, "field 'eventCodeText'", FloatLabelEditText.class);
    view = Utils.findRequiredView(source, R.id.event_action, "field 'eventCodeActionButton' and method 'onEventActionClick'");
    target.eventCodeActionButton = Utils.castView(view, R.id.event_action, "field 'eventCodeActionButton'", BrivivelButton.class);
    // The button view is kept so unbind can remove its listener after the field is nulled.
    viewEventAction = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onEventActionClick();
      }
    });
  }

  @Override
  public void unbind() {
    EventCodeFragment target = this.target;
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.eventCodeText = null;
    target.eventCodeActionButton = null;

    viewEventAction.setOnClickListener(null);
    viewEventAction = null;
  }
}
