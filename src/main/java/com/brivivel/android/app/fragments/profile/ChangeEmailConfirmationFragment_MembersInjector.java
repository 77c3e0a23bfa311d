/*
 * Fills the appColorsCursor field of ChangeEmailConfirmationFragment from a Provider, either
 * through an instance made by create() or through the static injectAppColorsCursor.
 */
package com.brivivel.android.app.fragments.profile;

import com.brivivel.android.app.data.reductor.meta.AppearanceSettings;
import com.yheriatovych.reductor.Cursor;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChangeEmailConfirmationFragment_MembersInjector
    implements MembersInjector<ChangeEmailConfirmationFragment> {
  private final Provider<Cursor<AppearanceSettings.Colors>> appColorsCursorProvider;

  public ChangeEmailConfirmationFragment_MembersInjector(
      Provider<Cursor<AppearanceSettings.Colors>> appColorsCursorProvider) {
    // Checked only with Java assertions enabled; otherwise a null provider fails at the first
    // injection.
    assert appColorsCursorProvider != null;
    this.appColorsCursorProvider = appColorsCursorProvider;
  }

  public static MembersInjector<ChangeEmailConfirmationFragment> create(
      Provider<Cursor<AppearanceSettings.Colors>> appColorsCursorProvider) {
    return new ChangeEmailConfirmationFragment_MembersInjector(appColorsCursorProvider);
  }

  @Override
  public void injectMembers(ChangeEmailConfirmationFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // get() runs on each injection, so the fragment gets whatever the provider returns at that
    // moment.
    instance.appColorsCursor = appColorsCursorProvider.get();
  }

  public static void injectAppColorsCursor(
      ChangeEmailConfirmationFragment instance,
      Provider<Cursor<AppearanceSettings.Colors>> appColorsCursorProvider) {
    // Same assignment as injectMembers, but with no null check on the fragment.
    instance.appColorsCursor = appColorsCursorProvider.get();
  }
}
