/*
 * Sets all ten @Inject fields of BaseAppActivity from their providers, in field order; the
 * subclass injectors shown here take it as baseInjector and run it first. The three public fields
 * are assigned directly and the other seven through static helpers, one per field; being in
 * BaseAppActivity's package, the helpers can write its package-private and protected fields for
 * callers that cannot reach them.
 */
package com.brivivel.android.app.activities.base;

import android.content.SharedPreferences;

import com.brivivel.android.app.data.reductor.meta.AppearanceSettings;
import com.brivivel.android.app.keen.KeenHelper;
import com.brivivel.android.app.persistance.BriefcaseHelper;
import com.brivivel.android.app.providers.HoustonProvider;
import com.brivivel.android.app.providers.datasets.AppConfigsProvider;
import com.brivivel.android.app.utils.AppMetadataHelper;
import com.yheriatovych.reductor.Cursor;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills in the fields that BaseAppActivity declares; its static helpers set one field each, for
 * the injectors of its subclasses.
 */
public final class BaseAppActivity_MembersInjector implements MembersInjector<BaseAppActivity> {

    /**
     * Both String providers have the same type and differ only by position: the constructor's
     * first is the app id, its second the event id, and swapping the arguments would swap the
     * stage ids without any compile error.
     */
    private final Provider<String> appIdProvider;
    private final Provider<String> eventIdProvider;
    private final Provider<AppMetadataHelper> mAppMetadataHelperProvider;
    private final Provider<HoustonProvider> mHoustonProvider;
    private final Provider<AppConfigsProvider> appConfigsProvider;
    private final Provider<BriefcaseHelper> mBriefcaseHelperProvider;
    private final Provider<Cursor<AppearanceSettings.Colors>> appColorsCursorProvider;
    private final Provider<KeenHelper> mKeenHelperProvider;
    private final Provider<SharedPreferences> mEventSharedPreferencesProvider;
    private final Provider<SharedPreferences> mAppSharedPreferencesProvider;

    /**
     * Only keeps the providers; nothing is fetched until injectMembers runs.
     */
    public BaseAppActivity_MembersInjector(Provider<String> appIdProvider,
                                           Provider<String> eventIdProvider,
                                           Provider<AppMetadataHelper> mAppMetadataHelperProvider,
                                           Provider<HoustonProvider> mHoustonProvider,
                                           Provider<AppConfigsProvider> appConfigsProvider,
                                           Provider<BriefcaseHelper> mBriefcaseHelperProvider,
                                           Provider<Cursor<AppearanceSettings.Colors>> appColorsCursorProvider,
                                           Provider<KeenHelper> mKeenHelperProvider,
                                           Provider<SharedPreferences> mEventSharedPreferencesProvider,
                                           Provider<SharedPreferences> mAppSharedPreferencesProvider) {
        this.appIdProvider = appIdProvider;
        this.eventIdProvider = eventIdProvider;
        this.mAppMetadataHelperProvider = mAppMetadataHelperProvider;
        this.mHoustonProvider = mHoustonProvider;
        this.appConfigsProvider = appConfigsProvider;
        this.mBriefcaseHelperProvider = mBriefcaseHelperProvider;
        this.appColorsCursorProvider = appColorsCursorProvider;
        this.mKeenHelperProvider = mKeenHelperProvider;
        this.mEventSharedPreferencesProvider = mEventSharedPreferencesProvider;
        this.mAppSharedPreferencesProvider = mAppSharedPreferencesProvider;
    }

    @Override
    public void injectMembers(BaseAppActivity instance) {
        // Each get() runs once per injection; whether it returns a shared or a new object is up to
        // the graph that built the provider.
        instance.appId = appIdProvider.get();
        instance.eventId = eventIdProvider.get();
        instance.mAppMetadataHelper = mAppMetadataHelperProvider.get();
        // The remaining fields go through the helpers, so this method and any other caller set
        // them the same way.
        injectMHoustonProvider(instance, mHoustonProvider);
        injectAppConfigsProvider(instance, appConfigsProvider);
        injectMBriefcaseHelper(instance, mBriefcaseHelperProvider);
        injectAppColorsCursor(instance, appColorsCursorProvider);
        injectMKeenHelper(instance, mKeenHelperProvider);
        injectMEventSharedPreferences(instance, mEventSharedPreferencesProvider);
        injectMAppSharedPreferences(instance, mAppSharedPreferencesProvider);
    }

    /**
     * mHoustonProvider is package-private in BaseAppActivity, so only code in this package can set
     * it.
     */
    public static void injectMHoustonProvider(BaseAppActivity instance, Provider<HoustonProvider> mHoustonProvider) {
        instance.mHoustonProvider = mHoustonProvider.get();
    }

    /**
     * appConfigsProvider is protected; BaseMainActivity subscribes to its config in onPostCreate,
     * so it must be set by then.
     */
    public static void injectAppConfigsProvider(BaseAppActivity instance, Provider<AppConfigsProvider> appConfigsProvider) {
        instance.appConfigsProvider = appConfigsProvider.get();
    }

    public static void injectMBriefcaseHelper(BaseAppActivity instance, Provider<BriefcaseHelper> mBriefcaseHelperProvider) {
        instance.mBriefcaseHelper = mBriefcaseHelperProvider.get();
    }

    /**
     * The cursor that BaseAppActivity's onPostCreate turns into a colour stream and getAppColors
     * reads; it must be set before either runs.
     */
    public static void injectAppColorsCursor(BaseAppActivity instance,
                                             Provider<Cursor<AppearanceSettings.Colors>> appColorsCursorProvider) {
        instance.appColorsCursor = appColorsCursorProvider.get();
    }

    public static void injectMKeenHelper(BaseAppActivity instance, Provider<KeenHelper> mKeenHelperProvider) {
        instance.mKeenHelper = mKeenHelperProvider.get();
    }

    public static void injectMEventSharedPreferences(BaseAppActivity instance,
                                                     Provider<SharedPreferences> mEventSharedPreferencesProvider) {
        instance.mEventSharedPreferences = mEventSharedPreferencesProvider.get();
    }

    public static void injectMAppSharedPreferences(BaseAppActivity instance,
                                                   Provider<SharedPreferences> mAppSharedPreferencesProvider) {
        instance.mAppSharedPreferences = mAppSharedPreferencesProvider.get();
    }
}
