/*
 * Gives a SearchFragment its GlobalSearchPresenter: the provider is held from construction and
 * asked once per injectMembers call, with the result written straight into the package-visible
 * presenter field.
 */
package com.brivivel.android.app.fragments.slidingmenu;

import com.brivivel.android.app.mvp.search.GlobalSearchPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets SearchFragment's injected field.
 */
public final class SearchFragment_MembersInjector implements MembersInjector<SearchFragment> {

    private final Provider<GlobalSearchPresenter> presenterProvider;

    public SearchFragment_MembersInjector(Provider<GlobalSearchPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    @Override
    public void injectMembers(SearchFragment instance) {
        instance.presenter = presenterProvider.get();
    }
}
