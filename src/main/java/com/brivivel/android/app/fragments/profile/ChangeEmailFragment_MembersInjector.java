/*
 * Supplies the inherited presenter field of ChangeEmailFragment from a Provider, with a fresh
 * get() on every injectMembers call.
 */
package com.brivivel.android.app.fragments.profile;

import com.brivivel.android.app.mvp.settings.CredentialsModificationPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChangeEmailFragment_MembersInjector
    implements MembersInjector<ChangeEmailFragment> {
  private final Provider<CredentialsModificationPresenter> modificationPresenterProvider;

  public ChangeEmailFragment_MembersInjector(
      Provider<CredentialsModificationPresenter> modificationPresenterProvider) {
    // The non-null check runs only with Java assertions enabled.
    assert modificationPresenterProvider != null;
    this.modificationPresenterProvider = modificationPresenterProvider;
  }

  public static MembersInjector<ChangeEmailFragment> create(
      Provider<CredentialsModificationPresenter> modificationPresenterProvider) {
    return new ChangeEmailFragment_MembersInjector(modificationPresenterProvider);
  }

  @Override
  public void injectMembers(ChangeEmailFragment instance) {
    // A null fragment fails here with a NullPointerException, before the provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = modificationPresenterProvider.get();
  }
}
