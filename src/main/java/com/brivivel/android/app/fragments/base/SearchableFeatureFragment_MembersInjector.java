/*
 * Fills a SearchableFeatureFragment's injected fields from five javax.inject providers, as a
 * dagger.MembersInjector. The constructor or the static create factory captures the providers
 * once. Each injectMembers call then asks every provider for a value and writes it into the
 * matching field of the given instance. Whether an instance gets a new or a shared object on each
 * call depends on how each provider is bound.
 */
package com.brivivel.android.app.fragments.base;

import com.brivivel.android.app.data.reductor.meta.AppearanceSettings;
import com.brivivel.android.app.utils.AppMetadataHelper;

public final class SearchableFeatureFragment_MembersInjector<Z extends com.brivivel.android.app.model.features.items.SearchableItem & com.brivivel.android.app.model.features.HasPriority, T extends com.brivivel.android.app.model.features.base.Feature & com.brivivel.android.app.model.features.HasItems<Z>> implements dagger.MembersInjector<SearchableFeatureFragment<Z, T>> {
  /**
   * Holds the Provider, not the value; the instance field it fills has the same name but the
   * provided type.
   */
  private final javax.inject.Provider<com.brivivel.android.app.providers.datasets.AppConfigsProvider> appConfigsProvider;

  private final javax.inject.Provider<com.brivivel.android.app.providers.datasets.AppSettingsProvider> appSettingsProvider;

  /**
   * Supplies a reductor Cursor over the appearance colors, written to the appColorsCursor field.
   */
  private final javax.inject.Provider<com.yheriatovych.reductor.Cursor<AppearanceSettings.Colors>> appColorsCursorProvider;

  private final javax.inject.Provider<com.brivivel.android.app.mvp.notifications.NotificationsPresenter> notificationsPresenterProvider;

  private final javax.inject.Provider<AppMetadataHelper> metadataHelperProvider;

  /**
   * The asserts run only when assertions are enabled; otherwise a null provider is accepted here
   * and fails later in injectMembers with a NullPointerException.
   */
  public SearchableFeatureFragment_MembersInjector(
      javax.inject.Provider<com.brivivel.android.app.providers.datasets.AppConfigsProvider> appConfigsProvider,
      javax.inject.Provider<com.brivivel.android.app.providers.datasets.AppSettingsProvider> appSettingsProvider,
      javax.inject.Provider<com.yheriatovych.reductor.Cursor<AppearanceSettings.Colors>> appColorsCursorProvider,
      javax.inject.Provider<com.brivivel.android.app.mvp.notifications.NotificationsPresenter> notificationsPresenterProvider,
      javax.inject.Provider<AppMetadataHelper> metadataHelperProvider) {  
    assert appConfigsProvider != null;
    this.appConfigsProvider = appConfigsProvider;
    assert appSettingsProvider != null;
    this.appSettingsProvider = appSettingsProvider;
    assert appColorsCursorProvider != null;
    this.appColorsCursorProvider = appColorsCursorProvider;
    assert notificationsPresenterProvider != null;
    this.notificationsPresenterProvider = notificationsPresenterProvider;
    assert metadataHelperProvider != null;
    this.metadataHelperProvider = metadataHelperProvider;
  }

  /**
   * Static factory taking the same arguments as the constructor, typed by the caller's Z and T.
   */
  public static <Z extends com.brivivel.android.app.model.features.items.SearchableItem & com.brivivel.android.app.model.features.HasPriority, T extends com.brivivel.android.app.model.features.base.Feature & com.brivivel.android.app.model.features.HasItems<Z>> dagger.MembersInjector<SearchableFeatureFragment<Z, T>> create(
      javax.inject.Provider<com.brivivel.android.app.providers.datasets.AppConfigsProvider> appConfigsProvider,
      javax.inject.Provider<com.brivivel.android.app.providers.datasets.AppSettingsProvider> appSettingsProvider,
      javax.inject.Provider<com.yheriatovych.reductor.Cursor<AppearanceSettings.Colors>> appColorsCursorProvider,
      javax.inject.Provider<com.brivivel.android.app.mvp.notifications.NotificationsPresenter> notificationsPresenterProvider,
      javax.inject.Provider<AppMetadataHelper> metadataHelperProvider) {  
      return new SearchableFeatureFragment_MembersInjector<Z, T>(appConfigsProvider, appSettingsProvider, appColorsCursorProvider, notificationsPresenterProvider, metadataHelperProvider);
  }

  @Override
  public void injectMembers(SearchableFeatureFragment<Z, T> instance) {
    // A null instance is rejected before any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The fields are written in a fixed order and the provided values are not checked, so a
    // provider that returns null leaves its field null. The fields must be visible to this class,
    // so the fragment classes cannot make them private.
    instance.appConfigsProvider = appConfigsProvider.get();
    instance.appSettingsProvider = appSettingsProvider.get();
    instance.appColorsCursor = appColorsCursorProvider.get();
    instance.notificationsPresenter = notificationsPresenterProvider.get();
    instance.metadataHelper = metadataHelperProvider.get();
  }
}
