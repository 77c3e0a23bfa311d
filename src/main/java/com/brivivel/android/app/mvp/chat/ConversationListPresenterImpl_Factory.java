/*
 * Dagger Factory that builds a ConversationListPresenterImpl. The constructor and create() only
 * store the nine collaborators, and nothing is resolved until get(). On each get() call, all eight
 * providers are asked for a value, the values are passed to the presenter's constructor, and then
 * the members injector fills the fields the constructor does not take. The finished instance is
 * returned. The factory adds no scoping or caching, so each get() returns a newly built presenter,
 * and the providers decide whether the dependencies inside it are shared.
 */
package com.brivivel.android.app.mvp.chat;

import android.content.Context;

import com.brivivel.android.app.data.reductor.meta.AppearanceSettings;
import com.brivivel.android.app.persistance.BriefcaseHelper;
import com.brivivel.android.app.providers.datasets.AttendeesProvider;
import com.brivivel.android.app.providers.datasets.ChatReactiveDataset;
import com.brivivel.android.app.providers.datasets.ProfileReactiveDataset;
import com.brivivel.android.app.utils.AppMetadataHelper;
import com.brivivel.android.app.utils.FlowUtils;
import com.yheriatovych.reductor.Cursor;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ConversationListPresenterImpl_Factory implements Factory<ConversationListPresenterImpl> {
  /**
   * Runs after construction, so any field it sets is not yet assigned while the presenter's
   * constructor runs.
   */
  private final MembersInjector<ConversationListPresenterImpl> conversationListPresenterImplMembersInjector;

  private final Provider<Context> contextProvider;

  private final Provider<AppMetadataHelper> appMetadataHelperProvider;

  /**
   * Gives a reductor Cursor over the color settings in the appearance state, passed to the
   * presenter as-is.
   */
  private final Provider<Cursor<AppearanceSettings.Colors>> appColorsCursorProvider;

  private final Provider<ProfileReactiveDataset> profileReactiveDatasetProvider;

  private final Provider<ChatReactiveDataset> chatReactiveDatasetProvider;

  private final Provider<BriefcaseHelper> briefcaseHelperProvider;

  private final Provider<FlowUtils> flowUtilsProvider;

  /**
   * The name breaks the pattern of the other fields, but it holds the Provider for
   * AttendeesProvider like the rest.
   */
  private final Provider<AttendeesProvider> attendeesProvider;

  /**
   * The parameter order here is the order that create() forwards and that callers must follow.
   */
  public ConversationListPresenterImpl_Factory(
      MembersInjector<ConversationListPresenterImpl> conversationListPresenterImplMembersInjector,
      Provider<Context> contextProvider,
      Provider<AppMetadataHelper> appMetadataHelperProvider,
      Provider<Cursor<AppearanceSettings.Colors>> appColorsCursorProvider,
      Provider<ProfileReactiveDataset> profileReactiveDatasetProvider,
      Provider<ChatReactiveDataset> chatReactiveDatasetProvider,
      Provider<BriefcaseHelper> briefcaseHelperProvider,
      Provider<FlowUtils> flowUtilsProvider,
      Provider<AttendeesProvider> attendeesProvider) {
    // Java assert statements run only when assertions are enabled; with them off, a null argument
    // is stored silently and surfaces as a NullPointerException on the first get().
    assert conversationListPresenterImplMembersInjector != null;
    this.conversationListPresenterImplMembersInjector =
        conversationListPresenterImplMembersInjector;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert appMetadataHelperProvider != null;
    this.appMetadataHelperProvider = appMetadataHelperProvider;
    assert appColorsCursorProvider != null;
    this.appColorsCursorProvider = appColorsCursorProvider;
    assert profileReactiveDatasetProvider != null;
    this.profileReactiveDatasetProvider = profileReactiveDatasetProvider;
    assert chatReactiveDatasetProvider != null;
    this.chatReactiveDatasetProvider = chatReactiveDatasetProvider;
    assert briefcaseHelperProvider != null;
    this.briefcaseHelperProvider = briefcaseHelperProvider;
    assert flowUtilsProvider != null;
    this.flowUtilsProvider = flowUtilsProvider;
    assert attendeesProvider != null;
    this.attendeesProvider = attendeesProvider;
  }

  @Override
  public ConversationListPresenterImpl get() {
    // Arguments follow the presenter constructor's parameter order. Dagger's
    // MembersInjectors.injectMembers runs the injector on the new instance and returns that same
    // instance, so the caller gets a presenter whose injected fields are already set.
    return MembersInjectors.injectMembers(conversationListPresenterImplMembersInjector, new ConversationListPresenterImpl(
        contextProvider.get(), 
        appMetadataHelperProvider.get(), 
        appColorsCursorProvider.get(), 
        profileReactiveDatasetProvider.get(), 
        chatReactiveDatasetProvider.get(), 
        briefcaseHelperProvider.get(), 
        flowUtilsProvider.get(), 
        attendeesProvider.get())
    );
  }

  /**
   * Static entry point that only calls the constructor with the same arguments in the same order;
   * it performs no checks of its own beyond the constructor's asserts.
   */
  public static Factory<ConversationListPresenterImpl> create(
      MembersInjector<ConversationListPresenterImpl> conversationListPresenterImplMembersInjector,
      Provider<Context> contextProvider,
      Provider<AppMetadataHelper> appMetadataHelperProvider,
      Provider<Cursor<AppearanceSettings.Colors>> appColorsCursorProvider,
      Provider<ProfileReactiveDataset> profileReactiveDatasetProvider,
      Provider<ChatReactiveDataset> chatReactiveDatasetProvider,
      Provider<BriefcaseHelper> briefcaseHelperProvider,
      Provider<FlowUtils> flowUtilsProvider,
      Provider<AttendeesProvider> attendeesProvider) {  
    return new ConversationListPresenterImpl_Factory(
        conversationListPresenterImplMembersInjector, 
        contextProvider, 
        appMetadataHelperProvider, 
        appColorsCursorProvider, 
        profileReactiveDatasetProvider, 
        chatReactiveDatasetProvider, 
        briefcaseHelperProvider, 
        flowUtilsProvider, 
        attendeesProvider);
  }
}
