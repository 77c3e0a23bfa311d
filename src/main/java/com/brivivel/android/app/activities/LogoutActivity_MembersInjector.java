/*
 * Dagger member injection for LogoutActivity: the BaseAppActivity injector sets the stage fields,
 * then the preferences and the persister come from their own providers.
 */
package com.brivivel.android.app.activities;

import android.content.SharedPreferences;

import com.brivivel.android.app.activities.base.BaseAppActivity;
import com.brivivel.android.app.persistance.Persister;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills in LogoutActivity's own fields after the given injector has filled those of
 * BaseAppActivity.
 */
public final class LogoutActivity_MembersInjector implements MembersInjector<LogoutActivity> {

    private final MembersInjector<BaseAppActivity> baseInjector;
    private final Provider<SharedPreferences> appPreferencesProvider;
    private final Provider<Persister> persisterProvider;

    public LogoutActivity_MembersInjector(MembersInjector<BaseAppActivity> baseInjector,
                                          Provider<SharedPreferences> appPreferencesProvider,
                                          Provider<Persister> persisterProvider) {
        this.baseInjector = baseInjector;
        this.appPreferencesProvider = appPreferencesProvider;
        this.persisterProvider = persisterProvider;
    }

    @Override
    public void injectMembers(LogoutActivity instance) {
        // Base fields first, then the two declared by LogoutActivity; each provider's get() is
        // called once per injection, and whether it hands back a shared or a new object is up to
        // the graph that built it.
        baseInjector.injectMembers(instance);
        instance.appPreferences = appPreferencesProvider.get();
        instance.persister = persisterProvider.get();
    }
}
