/*
 * Connects AttendeeFilterFragment to the views under a given root. The constructor looks up each
 * required view by id, casts it to the field's type, stores it on the target, and attaches
 * listeners that forward check changes and clicks to the fragment's methods. It also reads the
 * small margin dimension. It keeps its own references to each view that has a listener, so unbind
 * can detach those listeners after it has nulled the fragment's fields. unbind works once, and a
 * second call throws.
 */
package com.brivivel.android.app.fragments.guide.filter;

import android.content.Context;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivivel.android.app.R;
import com.brivivel.android.app.widget.BrivivelButton;

import org.apmem.tools.layouts.FlowLayout;

public class AttendeeFilterFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which then serves as the sign that the bindings are already cleared.
   */
  private AttendeeFilterFragment target;

  /**
   * These copies outlive the target's fields, which unbind nulls first, so the listeners can still
   * be removed afterwards.
   */
  private View twitterCheckboxView;

  private View linkedInCheckboxView;

  private View facebookCheckboxView;

  private View googleCheckboxView;

  private View chatterCheckboxView;

  private View applyButtonView;

  /**
   * The reset button has no field on the fragment, so this is the only reference through which its
   * listener can be cleared.
   */
  private View resetButtonView;

  @UiThread
  public AttendeeFilterFragment_ViewBinding(final AttendeeFilterFragment target, View source) {
    this.target = target;

    View view;
    target.mInterestsLayout = Utils.findRequiredViewAsType(source, R.id.interests_layout, "field 'mInterestsLayout'", FlowLayout.class);
    // The description string is used in the error raised when the id is missing or has the wrong
    // type.
    view = Utils.findRequiredView(source, R.id.twitter_checkbox, "field 'mTwitterCheckbox' and method 'onTwitterChecked'");
    target.mTwitterCheckbox = Utils.castView(view, R.id.twitter_checkbox, "field 'mTwitterCheckbox'", CheckBox.class);
    twitterCheckboxView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(
      new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
          // Forwards the new state, which can also come from setChecked calls made while binding.
          target.onTwitterChecked(isChecked);
        }
      });
    view = Utils.findRequiredView(source, R.id.linked_in_checkbox, "field 'mLinkedInCheckbox' and method 'onLinkedinhecked'");
    target.mLinkedInCheckbox = Utils.castView(view, R.id.linked_in_checkbox, "field 'mLinkedInCheckbox'", CheckBox.class);
    linkedInCheckboxView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(
      new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
          target.onLinkedinhecked(isChecked);
        }
      });
    view = Utils.findRequiredView(source, R.id.facebook_checkbox, "field 'mFacebookCheckbox' and method 'onFacebookChecked'");
    target.mFacebookCheckbox = Utils.castView(view, R.id.facebook_checkbox, "field 'mFacebookCheckbox'", CheckBox.class);
    facebookCheckboxView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(
      new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
          target.onFacebookChecked(isChecked);
        }
      });
    view = Utils.findRequiredView(source, R.id.google_checkbox, "field 'mGoogleCheckbox' and method 'onGoogleChecked'");
    target.mGoogleCheckbox = Utils.castView(view, R.id.google_checkbox, "field 'mGoogleCheckbox'", CheckBox.class);
    googleCheckboxView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(
      new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
          target.onGoogleChecked(isChecked);
        }
      });
    view = Utils.findRequiredView(source, R.id.chatter_checkbox, "field 'mChatterCheckbox' and method 'onChatterChecked'");
    target.mChatterCheckbox = Utils.castView(view, R.id.chatter_checkbox, "field 'mChatterCheckbox'", CheckBox.class);
    chatterCheckboxView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(
      new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
          target.onChatterChecked(isChecked);
        }
      });
    // The headers are only shown or hidden, so they stay plain Views with no cast.
    target.mInterestsHeader = Utils.findRequiredView(source, R.id.interests_category_text_view, "field 'mInterestsHeader'");
    target.mSocialsHeader = Utils.findRequiredView(source, R.id.social_category_text_view, "field 'mSocialsHeader'");
    view = Utils.findRequiredView(source, R.id.apply_button, "field 'mApplyButton' and method 'showResults'");
    target.mApplyButton = Utils.castView(view, R.id.apply_button, "field 'mApplyButton'", BrivivelButton.class);
    applyButtonView = view;
    // The debouncing listener drops a click that follows another too quickly, so a double tap does
    // not run showResults twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.showResults();
      }
    });
    // Only the method is bound for reset, so no field is assigned.
    view = Utils.findRequiredView(source, R.id.reset_button, "method 'reset'");
    resetButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.reset();
      }
    });
    Context context = source.getContext();
    // getDimensionPixelSize converts the dimension to whole pixels for use as layout margins.
    target.smallMargin = context.getResources().getDimensionPixelSize(R.dimen.margin_small);
  }

  @Override
  public void unbind() {
    AttendeeFilterFragment target = this.target;
    // Reading the target before clearing it makes any second unbind fail right away.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields stops the fragment from holding on to views that belong to a destroyed
    // layout.
    target.mInterestsLayout = null;
    target.mTwitterCheckbox = null;
    target.mLinkedInCheckbox = null;
    target.mFacebookCheckbox = null;
    target.mGoogleCheckbox = null;
    target.mChatterCheckbox = null;
    target.mInterestsHeader = null;
    target.mSocialsHeader = null;
    target.mApplyButton = null;

    ((CompoundButton) twitterCheckboxView).setOnCheckedChangeListener(null);
    // Each listener is removed before its reference is dropped, so the view can no longer call
    // into the fragment.
    twitterCheckboxView = null;
    ((CompoundButton) linkedInCheckboxView).setOnCheckedChangeListener(null);
    linkedInCheckboxView = null;
    ((CompoundButton) facebookCheckboxView).setOnCheckedChangeListener(null);
    facebookCheckboxView = null;
    ((CompoundButton) googleCheckboxView).setOnCheckedChangeListener(null);
    googleCheckboxView = null;
    ((CompoundButton) chatterCheckboxView).setOnCheckedChangeListener(null);
    chatterCheckboxView = null;
    // The click listeners are removed for the same reason, and those are the last references this
    // binding held.
    applyButtonView.setOnClickListener(null);
    applyButtonView = null;
    resetButtonView.setOnClickListener(null);
    resetButtonView = null;
  }
}
