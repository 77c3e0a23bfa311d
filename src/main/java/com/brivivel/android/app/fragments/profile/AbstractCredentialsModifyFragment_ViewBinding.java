/*
 * Connects the annotated fields of AbstractCredentialsModifyFragment to views found under a layout
 * root, and routes clicks on the submit button to onSubmitClick. unbind() reverses all of this.
 * The constructor does every lookup at once, so the layout must contain each listed id, and unbind
 * may run only once.
 */
package com.brivivel.android.app.fragments.profile;

import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivivel.android.app.R;
import com.brivivel.android.app.widget.BrivivelButton;
import com.brivivel.android.app.widget.FloatLabelEditText;
import com.brivivel.android.app.widget.progress.MaterialProgressView;

public class AbstractCredentialsModifyFragment_ViewBinding implements Unbinder {
  private AbstractCredentialsModifyFragment target;

  private View submitButtonView;

  public AbstractCredentialsModifyFragment_ViewBinding(final AbstractCredentialsModifyFragment target,
      View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.formView = Utils.findRequiredView(source, R.id.credentials_form, "field 'formView'");
    target.progressView = Utils.findRequiredViewAsType(source, R.id.progress_wheel, "field 'progressView'", MaterialProgressView.class);
    target.firstEditText = Utils.findRequiredViewAsType(source, R.id.first_field, "field 'firstEditText'", FloatLabelEditText.class);
    target.secondEditText = Utils.findRequiredViewAsType(source, R.id.second_field, "field 'secondEditText'", FloatLabelEditText.class);
    target.thirdEditText = Utils.findRequiredViewAsType(source, R.id.third_field, "field 'thirdEditText'", FloatLabelEditText.class);
    // The submit button is looked up as a plain View because it serves both the field and the
    // click handler. That view is kept so unbind can remove the listener.
    view = Utils.findRequiredView(source, R.id.button_submit, "field 'submitButton' and method 'onSubmitClick'");
    target.submitButton = Utils.castView(view, R.id.button_submit, "field 'submitButton'", BrivivelButton.class);
    submitButtonView = view;
    // DebouncingOnClickListener filters rapid repeated clicks, so a double tap doesn't start two
    // submits.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSubmitClick();
      }
    });
  }

  @Override
  public void unbind() {
    AbstractCredentialsModifyFragment target = this.target;
    // Because target is cleared first, a second unbind throws instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.formView = null;
    target.progressView = null;
    target.firstEditText = null;
    target.secondEditText = null;
    target.thirdEditText = null;
    target.submitButton = null;

    // Removing the listener drops the button's path back to the fragment, which the anonymous
    // listener holds through target.
    submitButtonView.setOnClickListener(null);
    submitButtonView = null;
  }
}
