/*
 * Dagger factory for ChatPresenterImpl. It holds one Provider for each constructor argument plus a
 * members injector. Each get() asks every provider for a value, passes the values to the
 * constructor in the listed order, and then injects the remaining members before returning the
 * presenter.
 */
package com.brivivel.android.app.mvp.chat;

import android.content.Context;

import com.brivivel.android.app.data.reductor.meta.AppearanceSettings;
import com.brivivel.android.app.persistance.BriefcaseHelper;
import com.brivivel.android.app.providers.datasets.AppSettingsProvider;
import com.brivivel.android.app.providers.datasets.ChatBlockReactiveDataset;
import com.brivivel.android.app.providers.datasets.ChatReactiveDataset;
import com.brivivel.android.app.providers.datasets.MyAttendeeDataset;
import com.brivivel.android.app.providers.datasets.ProfileReactiveDataset;
import com.brivivel.android.app.providers.retroapi.RpcApi;
import com.yheriatovych.reductor.Cursor;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Builds a new ChatPresenterImpl through its constructor on each get(), then runs the members
 * injector on it.
 */
public final class ChatPresenterImpl_Factory implements Factory<ChatPresenterImpl> {
  /**
   * Runs only after construction, so any member it sets, such as eventId in
   * ChatPresenterImpl_MembersInjector, is still unset while the constructor runs.
   */
  private final MembersInjector<ChatPresenterImpl> chatPresenterImplMembersInjector;
  /**
   * Each provider is asked again on every get(), so whether a dependency is shared between
   * presenters depends on that provider's own scope.
   */
  private final Provider<Context> contextProvider;
  private final Provider<RpcApi> rpcApiProvider;
  private final Provider<ChatReactiveDataset> chatReactiveDatasetProvider;
  private final Provider<ChatBlockReactiveDataset> chatBlockReactiveDatasetProvider;
  private final Provider<BriefcaseHelper> briefcaseHelperProvider;
  private final Provider<MyAttendeeDataset> myAttendeeDatasetProvider;
  private final Provider<AppSettingsProvider> appSettingsProvider;
  private final Provider<Cursor<AppearanceSettings.Colors>> appColorsCursorProvider;
  private final Provider<ProfileReactiveDataset> profileReactiveDatasetProvider;

  /**
   * Parameter order follows the presenter's constructor, which get() calls positionally.
   * Reordering here without matching get() would hand values to the wrong arguments.
   */
  public ChatPresenterImpl_Factory(
      MembersInjector<ChatPresenterImpl> chatPresenterImplMembersInjector,
      Provider<Context> contextProvider,
      Provider<RpcApi> rpcApiProvider,
      Provider<ChatReactiveDataset> chatReactiveDatasetProvider,
      Provider<ChatBlockReactiveDataset> chatBlockReactiveDatasetProvider,
      Provider<BriefcaseHelper> briefcaseHelperProvider,
      Provider<MyAttendeeDataset> myAttendeeDatasetProvider,
      Provider<AppSettingsProvider> appSettingsProvider,
      Provider<Cursor<AppearanceSettings.Colors>> appColorsCursorProvider,
      Provider<ProfileReactiveDataset> profileReactiveDatasetProvider) {
    this.chatPresenterImplMembersInjector = chatPresenterImplMembersInjector;
    this.contextProvider = contextProvider;
    this.rpcApiProvider = rpcApiProvider;
    this.chatReactiveDatasetProvider = chatReactiveDatasetProvider;
    this.chatBlockReactiveDatasetProvider = chatBlockReactiveDatasetProvider;
    this.briefcaseHelperProvider = briefcaseHelperProvider;
    this.myAttendeeDatasetProvider = myAttendeeDatasetProvider;
    this.appSettingsProvider = appSettingsProvider;
    this.appColorsCursorProvider = appColorsCursorProvider;
    this.profileReactiveDatasetProvider = profileReactiveDatasetProvider;
  }

  @Override
  public ChatPresenterImpl get() {
    // Every call builds a new presenter and caches nothing, so two calls give two presenters with
    // separate state. Java evaluates the arguments left to right, so the providers are asked in
    // the listed order. Members injection happens only after the constructor returns.
    return MembersInjectors.injectMembers(chatPresenterImplMembersInjector, new ChatPresenterImpl(
        contextProvider.get(),
        rpcApiProvider.get(),
        chatReactiveDatasetProvider.get(),
        chatBlockReactiveDatasetProvider.get(),
        briefcaseHelperProvider.get(),
        myAttendeeDatasetProvider.get(),
        appSettingsProvider.get(),
        appColorsCursorProvider.get(),
        profileReactiveDatasetProvider.get()));
  }
}
