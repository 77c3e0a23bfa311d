/*
 * Supplies the presenter field of AbstractCredentialsModifyFragment from a Provider, either
 * through an instance made by create() or through the static injectModificationPresenter.
 */
package com.brivivel.android.app.fragments.profile;

import com.brivivel.android.app.mvp.settings.CredentialsModificationPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AbstractCredentialsModifyFragment_MembersInjector
    implements MembersInjector<AbstractCredentialsModifyFragment> {
  private final Provider<CredentialsModificationPresenter> modificationPresenterProvider;

  public AbstractCredentialsModifyFragment_MembersInjector(
      Provider<CredentialsModificationPresenter> modificationPresenterProvider) {
    // The assert only runs when Java assertions are enabled; otherwise a null provider is stored
    // and fails at the first injection.
    assert modificationPresenterProvider != null;
    this.modificationPresenterProvider = modificationPresenterProvider;
  }

  public static MembersInjector<AbstractCredentialsModifyFragment> create(
      Provider<CredentialsModificationPresenter> modificationPresenterProvider) {
    return new AbstractCredentialsModifyFragment_MembersInjector(modificationPresenterProvider);
  }

  @Override
  public void injectMembers(AbstractCredentialsModifyFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each injection calls get() again, so whether fragments share a presenter depends on the
    // provider.
    instance.presenter = modificationPresenterProvider.get();
  }

  public static void injectModificationPresenter(
      AbstractCredentialsModifyFragment instance,
      Provider<CredentialsModificationPresenter> modificationPresenterProvider) {
    // Same assignment as injectMembers, but with no null check on the fragment.
    instance.presenter = modificationPresenterProvider.get();
  }
}
