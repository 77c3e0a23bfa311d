/*
 * Builds NotificationsListPresenterImpl instances for Dagger from one provider per constructor
 * argument plus a members injector. Each get() asks every provider for a value, constructs a new
 * presenter with those values in constructor order, then runs the members injector on it before
 * returning it. create is a static shorthand for the constructor and returns the factory typed as
 * Factory.
 */
package com.brivivel.android.app.mvp.notifications;

import android.content.Context;

import com.brivivel.android.app.data.reductor.meta.AppearanceSettings;
import com.brivivel.android.app.persistance.BriefcaseHelper;
import com.brivivel.android.app.providers.ReminderHelper;
import com.brivivel.android.app.providers.datasets.EventsReactiveDataset;
import com.brivivel.android.app.providers.datasets.NotificationsReactiveDataset;
import com.brivivel.android.app.utils.AppMetadataHelper;
import com.brivivel.android.app.utils.FlowUtils;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

public final class NotificationsListPresenterImpl_Factory implements Factory<NotificationsListPresenterImpl> {
  /**
   * Applied after construction, so any field or method injection works on a fully built presenter.
   */
  private final MembersInjector<NotificationsListPresenterImpl> notificationsListPresenterImplMembersInjector;
  /**
   * The providers follow the order of the presenter constructor's parameters, and get() calls each
   * one once per instance.
   */
  private final Provider<Context> contextProvider;
  private final Provider<com.yheriatovych.reductor.Cursor<AppearanceSettings.Colors>> appColorsCursorProvider;
  private final Provider<ReminderHelper> reminderHelperProvider;
  private final Provider<BriefcaseHelper> briefcaseHelperProvider;
  private final Provider<AppMetadataHelper> appMetadataHelperProvider;
  private final Provider<NotificationsReactiveDataset> notificationsReactiveDatasetProvider;
  private final Provider<FlowUtils> flowUtilsProvider;
  private final Provider<EventsReactiveDataset> eventsReactiveDatasetProvider;

  public NotificationsListPresenterImpl_Factory(
      MembersInjector<NotificationsListPresenterImpl> notificationsListPresenterImplMembersInjector, 
      Provider<Context> contextProvider, 
      Provider<com.yheriatovych.reductor.Cursor<AppearanceSettings.Colors>> appColorsCursorProvider, 
      Provider<ReminderHelper> reminderHelperProvider, 
      Provider<BriefcaseHelper> briefcaseHelperProvider, 
      Provider<AppMetadataHelper> appMetadataHelperProvider, 
      Provider<NotificationsReactiveDataset> notificationsReactiveDatasetProvider, 
      Provider<FlowUtils> flowUtilsProvider, 
      Provider<EventsReactiveDataset> eventsReactiveDatasetProvider) {  
    // These asserts run only when JVM assertions are enabled; with them off, a null is stored and
    // fails later when get() dereferences it.
    assert notificationsListPresenterImplMembersInjector != null;
    this.notificationsListPresenterImplMembersInjector = notificationsListPresenterImplMembersInjector;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert appColorsCursorProvider != null;
    this.appColorsCursorProvider = appColorsCursorProvider;
    assert reminderHelperProvider != null;
    this.reminderHelperProvider = reminderHelperProvider;
    assert briefcaseHelperProvider != null;
    this.briefcaseHelperProvider = briefcaseHelperProvider;
    assert appMetadataHelperProvider != null;
    this.appMetadataHelperProvider = appMetadataHelperProvider;
    assert notificationsReactiveDatasetProvider != null;
    this.notificationsReactiveDatasetProvider = notificationsReactiveDatasetProvider;
    assert flowUtilsProvider != null;
    this.flowUtilsProvider = flowUtilsProvider;
    assert eventsReactiveDatasetProvider != null;
    this.eventsReactiveDatasetProvider = eventsReactiveDatasetProvider;
  }

  /**
   * A new presenter is built on every call and nothing is cached here. The providers are called in
   * argument order, and injectMembers hands back the same instance it was given once injection is
   * done.
   */
  @Override
  public NotificationsListPresenterImpl get() {    return MembersInjectors.injectMembers(
        notificationsListPresenterImplMembersInjector,
        new NotificationsListPresenterImpl(
          contextProvider.get(), 
          appColorsCursorProvider.get(), 
          reminderHelperProvider.get(), 
          briefcaseHelperProvider.get(), 
          appMetadataHelperProvider.get(), 
          notificationsReactiveDatasetProvider.get(), 
          flowUtilsProvider.get(), 
          eventsReactiveDatasetProvider.get())
      );
  }
  
  /**
   * Performs the same wiring as the constructor, including its null asserts, and returns a new
   * factory on each call.
   */
  public static Factory<NotificationsListPresenterImpl> create(
      MembersInjector<NotificationsListPresenterImpl> notificationsListPresenterImplMembersInjector, 
      Provider<Context> contextProvider, 
      Provider<com.yheriatovych.reductor.Cursor<AppearanceSettings.Colors>> appColorsCursorProvider, 
      Provider<ReminderHelper> reminderHelperProvider, 
      Provider<BriefcaseHelper> briefcaseHelperProvider, 
      Provider<AppMetadataHelper> appMetadataHelperProvider, 
      Provider<NotificationsReactiveDataset> notificationsReactiveDatasetProvider, 
      Provider<FlowUtils> flowUtilsProvider, 
      Provider<EventsReactiveDataset> eventsReactiveDatasetProvider) {  
    return new NotificationsListPresenterImpl_Factory(
        notificationsListPresenterImplMembersInjector, 
        contextProvider, 
        appColorsCursorProvider, 
        reminderHelperProvider, 
        briefcaseHelperProvider, 
        appMetadataHelperProvider, 
        notificationsReactiveDatasetProvider, 
        flowUtilsProvider, 
        eventsReactiveDatasetProvider);
  }
}
