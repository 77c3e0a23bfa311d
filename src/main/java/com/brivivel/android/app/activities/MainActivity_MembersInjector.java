/*
 * Dagger member injection for MainActivity: the BaseAppActivity injector runs first, then each of
 * the five fields that BaseMainActivity declares is set from its own provider through a
 * BaseMainActivity cast.
 */
package com.brivivel.android.app.activities;

import com.brivivel.android.app.activities.base.BaseAppActivity;
import com.brivivel.android.app.data.reductor.AppSettings;
import com.brivivel.android.app.data.reductor.meta.AccessSettings;
import com.brivivel.android.app.providers.SocialProvider;
import com.brivivel.android.app.providers.datasets.NavigationProvider;
import com.brivivel.android.app.providers.datasets.ProfileReactiveDataset;
import com.yheriatovych.reductor.Cursor;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills in the fields that BaseMainActivity declares, after the given injector has filled those
 * of BaseAppActivity; serves MainActivity.
 */
public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {

    private final MembersInjector<BaseAppActivity> baseInjector;
    /**
     * Provider for the field BaseMainActivity calls socialProvider; the names here need not match
     * the fields, only the order in the constructor and in injectMembers ties each provider to its
     * field.
     */
    private final Provider<SocialProvider> mSocialProvider;
    private final Provider<ProfileReactiveDataset> mProfileReactiveDatasetProvider;
    private final Provider<Cursor<AppSettings.State>> settingStateCursorProvider;
    private final Provider<Cursor<AccessSettings.State>> accessStateCursorProvider;
    private final Provider<NavigationProvider> appNavigationProvider;

    /**
     * Only keeps the providers; nothing is fetched until injectMembers runs, so one injector can
     * fill many instances.
     */
    public MainActivity_MembersInjector(MembersInjector<BaseAppActivity> baseInjector,
                                        Provider<SocialProvider> mSocialProvider,
                                        Provider<ProfileReactiveDataset> mProfileReactiveDatasetProvider,
                                        Provider<Cursor<AppSettings.State>> settingStateCursorProvider,
                                        Provider<Cursor<AccessSettings.State>> accessStateCursorProvider,
                                        Provider<NavigationProvider> appNavigationProvider) {
        this.baseInjector = baseInjector;
        this.mSocialProvider = mSocialProvider;
        this.mProfileReactiveDatasetProvider = mProfileReactiveDatasetProvider;
        this.settingStateCursorProvider = settingStateCursorProvider;
        this.accessStateCursorProvider = accessStateCursorProvider;
        this.appNavigationProvider = appNavigationProvider;
    }

    @Override
    public void injectMembers(MainActivity instance) {
        // Base first, so appId, eventId and the other stage fields are in place before the
        // BaseMainActivity fields; each get() runs once per call, and whether it returns a shared
        // or a new object is up to the graph.
        baseInjector.injectMembers(instance);
        ((BaseMainActivity) instance).socialProvider = mSocialProvider.get();
        ((BaseMainActivity) instance).profileDataset = mProfileReactiveDatasetProvider.get();
        ((BaseMainActivity) instance).settingStateCursor = settingStateCursorProvider.get();
        ((BaseMainActivity) instance).accessStateCursor = accessStateCursorProvider.get();
        ((BaseMainActivity) instance).appNavigation = appNavigationProvider.get();
    }
}
