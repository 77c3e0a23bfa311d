/*
 * Connects AppSettingsFragment's fields and click handlers to views in its layout, and undoes that
 * in unbind. The constructor looks up each required view, fills the four view fields, reads
 * logoutColor from resources and attaches a DebouncingOnClickListener to each of the eight click
 * targets. Each clicked view is kept in a field so unbind can remove its listener later. unbind
 * clears the fragment's view fields and every stored view, and may run only once per binding.
 */
package com.brivivel.android.app.fragments.settings;

import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivivel.android.app.R;
import com.brivivel.android.app.widget.SwitchCompatFix;

public class AppSettingsFragment_ViewBinding implements Unbinder {
  /**
   * Set to null in unbind; that null is how a second unbind call is detected.
   */
  private AppSettingsFragment target;

  /**
   * These view fields exist only so unbind can detach listeners; privateMessagesSwitch has no
   * click handler here and so no entry.
   */
  private View view2131755412;

  private View view2131755406;

  private View view2131755405;

  private View view2131755411;

  private View view2131755410;

  private View view2131755404;

  private View view2131755407;

  private View view2131755408;

  public AppSettingsFragment_ViewBinding(final AppSettingsFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with this description in its message when source lacks the id, so
    // binding stops here for a layout missing the view.
    view = Utils.findRequiredView(source, R.id.logout, "field 'logout' and method 'onLogoutClick'");
    target.logout = Utils.castView(view, R.id.logout, "field 'logout'", TextView.class);
    view2131755412 = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a double tap does not run a handler
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLogoutClick();
      }
    });
    // The switch is bound by type only; its checked listener is set in onViewCreated.
    target.privateMessagesSwitch = Utils.findRequiredViewAsType(source, R.id.private_messages_switch, "field 'privateMessagesSwitch'", SwitchCompatFix.class);
    view = Utils.findRequiredView(source, R.id.profile_password_edit_settings, "field 'changePassword' and method 'changePassword'");
    target.changePassword = Utils.castView(view, R.id.profile_password_edit_settings, "field 'changePassword'", TextView.class);
    view2131755406 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.changePassword();
      }
    });
    view = Utils.findRequiredView(source, R.id.profile_email_edit_settings, "field 'changeEmail' and method 'changeEmail'");
    target.changeEmail = Utils.castView(view, R.id.profile_email_edit_settings, "field 'changeEmail'", TextView.class);
    view2131755405 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // castParam casts the clicked view to TextView and names both methods in its error if it
        // is another type; changeEmail then reads that view's text.
        target.changeEmail(Utils.castParam(p0, "doClick", 0, "changeEmail", 0, TextView.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.privacy_policy, "method 'openPrivacyPolicy'");
    view2131755411 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openPrivacyPolicy();
      }
    });
    view = Utils.findRequiredView(source, R.id.terms_of_services, "method 'openTermsOfServices'");
    view2131755410 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openTermsOfServices();
      }
    });
    view = Utils.findRequiredView(source, R.id.profile_edit_settings, "method 'onEditProfile'");
    view2131755404 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEditProfile();
      }
    });
    view = Utils.findRequiredView(source, R.id.device_manage, "method 'manageDevices'");
    view2131755407 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.manageDevices();
      }
    });
    view = Utils.findRequiredView(source, R.id.notifications_settings, "method 'onEditNotifications'");
    view2131755408 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEditNotifications();
      }
    });
    // Resolved once from the source view's context; as an int it needs no clearing in unbind.
    target.logoutColor = ContextCompat.getColor(source.getContext(), R.color.settings_logout_color);
  }

  @Override
  public void unbind() {
    AppSettingsFragment target = this.target;
    // A second call finds target null and throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the views so the binding no longer refers to the fragment.
    this.target = null;

    target.logout = null;
    target.privateMessagesSwitch = null;
    target.changePassword = null;
    target.changeEmail = null;

    // Each anonymous listener holds target, so removing it from its view lets the fragment go.
    view2131755412.setOnClickListener(null);
    view2131755412 = null;
    view2131755406.setOnClickListener(null);
    view2131755406 = null;
    view2131755405.setOnClickListener(null);
    view2131755405 = null;
    view2131755411.setOnClickListener(null);
    view2131755411 = null;
    view2131755410.setOnClickListener(null);
    view2131755410 = null;
    view2131755404.setOnClickListener(null);
    view2131755404 = null;
    view2131755407.setOnClickListener(null);
    view2131755407 = null;
    view2131755408.setOnClickListener(null);
    view2131755408 = null;
  }
}
