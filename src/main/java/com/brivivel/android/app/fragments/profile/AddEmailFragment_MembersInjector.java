/*
 * Supplies the inherited presenter field of AddEmailFragment from a Provider, calling get() once
 * for each injectMembers call.
 */
package com.brivivel.android.app.fragments.profile;

import com.brivivel.android.app.mvp.settings.CredentialsModificationPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddEmailFragment_MembersInjector
    implements MembersInjector<AddEmailFragment> {
  private final Provider<CredentialsModificationPresenter> modificationPresenterProvider;

  public AddEmailFragment_MembersInjector(
      Provider<CredentialsModificationPresenter> modificationPresenterProvider) {
    // Checked only when Java assertions are enabled.
    assert modificationPresenterProvider != null;
    this.modificationPresenterProvider = modificationPresenterProvider;
  }

  public static MembersInjector<AddEmailFragment> create(
      Provider<CredentialsModificationPresenter> modificationPresenterProvider) {
    return new AddEmailFragment_MembersInjector(modificationPresenterProvider);
  }

  @Override
  public void injectMembers(AddEmailFragment instance) {
    // A null fragment is rejected with a NullPointerException before any field is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = modificationPresenterProvider.get();
  }
}
