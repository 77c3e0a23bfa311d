/*
 * Fills the dependency fields of EventsHomeFragment from six Providers under Dagger's
 * MembersInjector contract. The constructor, or the equivalent static create factory, keeps the
 * providers. Each injectMembers call then takes one value from every provider and assigns it
 * straight into the fragment's package-visible fields, which is why this class shares the
 * fragment's package. The static inject methods each set a single field from a provider passed in
 * by the caller.
 */
package com.brivivel.android.app.fragments;

import android.content.SharedPreferences;

import com.brivivel.android.app.data.reductor.meta.AppearanceSettings;
import com.brivivel.android.app.mvp.events.EventsPresenter;
import com.brivivel.android.app.mvp.notifications.NotificationsPresenter;
import com.brivivel.android.app.utils.AppMetadataHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EventsHomeFragment_MembersInjector implements MembersInjector<EventsHomeFragment> {

  /**
   * The providers are held for the injector's lifetime, and each one is asked for a value on every
   * injection.
   */
  private final Provider<String> appIdProvider;
  private final Provider<EventsPresenter> presenterProvider;
  private final Provider<SharedPreferences> mGlobalPrefsProvider;
  private final Provider<AppMetadataHelper> appMetadataHelperProvider;
  private final Provider<NotificationsPresenter> notificationsPresenterProvider;
  private final Provider<com.yheriatovych.reductor.Cursor<AppearanceSettings.Colors>> colorsCursorProvider;

  public EventsHomeFragment_MembersInjector(
          Provider<String> appIdProvider,
          Provider<EventsPresenter> presenterProvider,
          Provider<SharedPreferences> mGlobalPrefsProvider,
          Provider<AppMetadataHelper> appMetadataHelperProvider,
          Provider<NotificationsPresenter> notificationsPresenterProvider,
          Provider<com.yheriatovych.reductor.Cursor<AppearanceSettings.Colors>> colorsCursorProvider) {
    // These asserts run only when assertions are enabled; otherwise a null provider is stored and
    // fails with a NullPointerException at the first injection.
    assert appIdProvider != null;
    this.appIdProvider = appIdProvider;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert mGlobalPrefsProvider != null;
    this.mGlobalPrefsProvider = mGlobalPrefsProvider;
    assert appMetadataHelperProvider != null;
    this.appMetadataHelperProvider = appMetadataHelperProvider;
    assert notificationsPresenterProvider != null;
    this.notificationsPresenterProvider = notificationsPresenterProvider;
    assert colorsCursorProvider != null;
    this.colorsCursorProvider = colorsCursorProvider;
  }

  public static MembersInjector<EventsHomeFragment> create(
          Provider<String> appIdProvider,
                  Provider<EventsPresenter> presenterProvider,
                  Provider<SharedPreferences> mGlobalPrefsProvider,
                  Provider<AppMetadataHelper> appMetadataHelperProvider,
                  Provider<NotificationsPresenter> notificationsPresenterProvider,
                  Provider<com.yheriatovych.reductor.Cursor<AppearanceSettings.Colors>> colorsCursorProvider) {
    return new EventsHomeFragment_MembersInjector(
            appIdProvider,                 presenterProvider,                 mGlobalPrefsProvider,                 appMetadataHelperProvider,                 notificationsPresenterProvider,                 colorsCursorProvider);
  }

  @Override
  public void injectMembers(EventsHomeFragment instance) {
    // Rejects a null fragment up front with a descriptive message instead of failing on the first
    // field assignment.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each get() runs per injection, so whether two fragments share an instance depends on how
    // each provider is scoped.
    instance.appId = appIdProvider.get();
    instance.presenter = presenterProvider.get();
    // The provider named mGlobalPrefsProvider fills the field named prefs; the names differ.
    instance.prefs = mGlobalPrefsProvider.get();
    instance.appMetadataHelper = appMetadataHelperProvider.get();
    instance.notificationsPresenter = notificationsPresenterProvider.get();
    instance.colorsCursor = colorsCursorProvider.get();
  }

  public static void injectAppId(EventsHomeFragment instance, Provider<String> appIdProvider) {
    instance.appId = appIdProvider.get();
  }

  public static void injectPresenter(EventsHomeFragment instance, Provider<EventsPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }

  /**
   * Sets the fragment's prefs field, despite the method being named after mGlobalPrefs.
   */
  public static void injectMGlobalPrefs(EventsHomeFragment instance, Provider<SharedPreferences> mGlobalPrefsProvider) {
    instance.prefs = mGlobalPrefsProvider.get();
  }

  public static void injectAppMetadataHelper(EventsHomeFragment instance, Provider<AppMetadataHelper> appMetadataHelperProvider) {
    instance.appMetadataHelper = appMetadataHelperProvider.get();
  }

  public static void injectNotificationsPresenter(EventsHomeFragment instance, Provider<NotificationsPresenter> notificationsPresenterProvider) {
    instance.notificationsPresenter = notificationsPresenterProvider.get();
  }

  public static void injectColorsCursor(EventsHomeFragment instance, Provider<com.yheriatovych.reductor.Cursor<AppearanceSettings.Colors>> colorsCursorProvider) {
    instance.colorsCursor = colorsCursorProvider.get();
  }
}
