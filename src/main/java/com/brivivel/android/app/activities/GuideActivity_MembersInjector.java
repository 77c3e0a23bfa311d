/*
 * Fills a GuideActivity's injected fields from eighteen providers. The constructor and the create
 * factory take the providers in one fixed order and keep them. injectMembers then draws from them
 * and writes the results into the activity. Base-class fields are handled first, some by direct
 * assignment and some through BaseAppActivity_MembersInjector helpers that receive the Provider
 * itself. After that come the remaining fields, ending with the three declared on GuideActivity.
 * Three static methods each set one of those GuideActivity-only fields on their own, calling get()
 * on the single provider passed in.
 */
package com.brivivel.android.app.activities;

import android.content.SharedPreferences;

import com.brivivel.android.app.activities.base.BaseAppActivity_MembersInjector;
import com.brivivel.android.app.data.reductor.AppSettings;
import com.brivivel.android.app.data.reductor.meta.AccessSettings;
import com.brivivel.android.app.data.reductor.meta.AppearanceSettings;
import com.brivivel.android.app.keen.KeenHelper;
import com.brivivel.android.app.persistance.BriefcaseHelper;
import com.brivivel.android.app.providers.HoustonProvider;
import com.brivivel.android.app.providers.ReminderHelper;
import com.brivivel.android.app.providers.SocialProvider;
import com.brivivel.android.app.providers.datasets.AppConfigsProvider;
import com.brivivel.android.app.providers.datasets.AppSettingsProvider;
import com.brivivel.android.app.providers.datasets.NavigationProvider;
import com.brivivel.android.app.providers.datasets.ProfileReactiveDataset;
import com.brivivel.android.app.utils.AppMetadataHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GuideActivity_MembersInjector implements MembersInjector<GuideActivity> {

    /**
     * appIdProvider and eventIdProvider share the type Provider<String>, so only their position
     * tells them apart. Swapping the two arguments still compiles and silently swaps appId and
     * eventId on the activity.
     */
    private final Provider<String> appIdProvider;
    private final Provider<String> eventIdProvider;
    private final Provider<AppMetadataHelper> mAppMetadataHelperProvider;
    private final Provider<HoustonProvider> mHoustonProvider;
    private final Provider<AppConfigsProvider> appConfigsProvider;
    private final Provider<BriefcaseHelper> mBriefcaseHelperProvider;
    /**
     * The colors cursor and the appearance-state cursor differ by type argument, so passing one
     * where the other is expected does not compile.
     */
    private final Provider<com.yheriatovych.reductor.Cursor<AppearanceSettings.Colors>> appColorsCursorProvider;
    private final Provider<KeenHelper> mKeenHelperProvider;
    /**
     * The event and app preference providers are both Provider<SharedPreferences>. As with the two
     * String providers, argument order is the only thing that keeps event-scoped and app-scoped
     * preferences from being crossed.
     */
    private final Provider<SharedPreferences> mEventSharedPreferencesProvider;
    private final Provider<SharedPreferences> mAppSharedPreferencesProvider;
    private final Provider<SocialProvider> mSocialProvider;
    private final Provider<ProfileReactiveDataset> mProfileReactiveDatasetProvider;
    private final Provider<com.yheriatovych.reductor.Cursor<AppSettings.State>> settingStateCursorProvider;
    private final Provider<com.yheriatovych.reductor.Cursor<AccessSettings.State>> accessStateCursorProvider;
    private final Provider<NavigationProvider> appNavigationProvider;
    /**
     * These last three providers feed fields declared on GuideActivity itself rather than on its
     * base classes.
     */
    private final Provider<ReminderHelper> mReminderHelperProvider;
    private final Provider<AppSettingsProvider> settingsProvider;
    private final Provider<com.yheriatovych.reductor.Cursor<AppearanceSettings.State>> appearanceCursorProvider;

    /**
     * Each assert checks its argument only when Java assertions are enabled. With them off, a null
     * provider is stored as given and surfaces later as a NullPointerException when injectMembers
     * calls get() on it.
     */
    public GuideActivity_MembersInjector(Provider<String> appIdProvider,
                                         Provider<String> eventIdProvider,
                                         Provider<AppMetadataHelper> mAppMetadataHelperProvider,
                                         Provider<HoustonProvider> mHoustonProvider,
                                         Provider<AppConfigsProvider> appConfigsProvider,
                                         Provider<BriefcaseHelper> mBriefcaseHelperProvider,
                                         Provider<com.yheriatovych.reductor.Cursor<AppearanceSettings.Colors>> appColorsCursorProvider,
                                         Provider<KeenHelper> mKeenHelperProvider,
                                         Provider<SharedPreferences> mEventSharedPreferencesProvider,
                                         Provider<SharedPreferences> mAppSharedPreferencesProvider,
                                         Provider<SocialProvider> mSocialProvider,
                                         Provider<ProfileReactiveDataset> mProfileReactiveDatasetProvider,
                                         Provider<com.yheriatovych.reductor.Cursor<AppSettings.State>> settingStateCursorProvider,
                                         Provider<com.yheriatovych.reductor.Cursor<AccessSettings.State>> accessStateCursorProvider,
                                         Provider<NavigationProvider> appNavigationProvider,
                                         Provider<ReminderHelper> mReminderHelperProvider,
                                         Provider<AppSettingsProvider> settingsProvider,
                                         Provider<com.yheriatovych.reductor.Cursor<AppearanceSettings.State>> appearanceCursorProvider) {
        assert appIdProvider != null;
        this.appIdProvider = appIdProvider;
        assert eventIdProvider != null;
        this.eventIdProvider = eventIdProvider;
        assert mAppMetadataHelperProvider != null;
        this.mAppMetadataHelperProvider = mAppMetadataHelperProvider;
        assert mHoustonProvider != null;
        this.mHoustonProvider = mHoustonProvider;
        assert appConfigsProvider != null;
        this.appConfigsProvider = appConfigsProvider;
        assert mBriefcaseHelperProvider != null;
        this.mBriefcaseHelperProvider = mBriefcaseHelperProvider;
        assert appColorsCursorProvider != null;
        this.appColorsCursorProvider = appColorsCursorProvider;
        assert mKeenHelperProvider != null;
        this.mKeenHelperProvider = mKeenHelperProvider;
        assert mEventSharedPreferencesProvider != null;
        this.mEventSharedPreferencesProvider = mEventSharedPreferencesProvider;
        assert mAppSharedPreferencesProvider != null;
        this.mAppSharedPreferencesProvider = mAppSharedPreferencesProvider;
        assert mSocialProvider != null;
        this.mSocialProvider = mSocialProvider;
        assert mProfileReactiveDatasetProvider != null;
        this.mProfileReactiveDatasetProvider = mProfileReactiveDatasetProvider;
        assert settingStateCursorProvider != null;
        this.settingStateCursorProvider = settingStateCursorProvider;
        assert accessStateCursorProvider != null;
        this.accessStateCursorProvider = accessStateCursorProvider;
        assert appNavigationProvider != null;
        this.appNavigationProvider = appNavigationProvider;
        assert mReminderHelperProvider != null;
        this.mReminderHelperProvider = mReminderHelperProvider;
        assert settingsProvider != null;
        this.settingsProvider = settingsProvider;
        assert appearanceCursorProvider != null;
        this.appearanceCursorProvider = appearanceCursorProvider;
    }

    /**
     * Forwards all eighteen providers, in the same order, to the constructor; callers must match
     * that order exactly, especially for the two String and two SharedPreferences providers.
     */
    public static MembersInjector<GuideActivity> create(Provider<String> appIdProvider,
                                              Provider<String> eventIdProvider,
                                              Provider<AppMetadataHelper> mAppMetadataHelperProvider,
                                              Provider<HoustonProvider> mHoustonProvider,
                                              Provider<AppConfigsProvider> appConfigsProvider,
                                              Provider<BriefcaseHelper> mBriefcaseHelperProvider,
                                              Provider<com.yheriatovych.reductor.Cursor<AppearanceSettings.Colors>> appColorsCursorProvider,
                                              Provider<KeenHelper> mKeenHelperProvider,
                                              Provider<SharedPreferences> mEventSharedPreferencesProvider,
                                              Provider<SharedPreferences> mAppSharedPreferencesProvider,
                                              Provider<SocialProvider> mSocialProvider,
                                              Provider<ProfileReactiveDataset> mProfileReactiveDatasetProvider,
                                              Provider<com.yheriatovych.reductor.Cursor<AppSettings.State>> settingStateCursorProvider,
                                              Provider<com.yheriatovych.reductor.Cursor<AccessSettings.State>> accessStateCursorProvider,
                                              Provider<NavigationProvider> appNavigationProvider,
                                              Provider<ReminderHelper> mReminderHelperProvider,
                                              Provider<AppSettingsProvider> settingsProvider,
                                              Provider<com.yheriatovych.reductor.Cursor<AppearanceSettings.State>> appearanceCursorProvider) {
        return new GuideActivity_MembersInjector(appIdProvider, eventIdProvider,
                                                 mAppMetadataHelperProvider, mHoustonProvider, appConfigsProvider,
                                                 mBriefcaseHelperProvider, appColorsCursorProvider, mKeenHelperProvider,
                                                 mEventSharedPreferencesProvider, mAppSharedPreferencesProvider,
                                                 mSocialProvider, mProfileReactiveDatasetProvider,
                                                 settingStateCursorProvider, accessStateCursorProvider,
                                                 appNavigationProvider, mReminderHelperProvider, settingsProvider,
                                                 appearanceCursorProvider);
    }

    @Override
    public void injectMembers(GuideActivity instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // appId, eventId and mAppMetadataHelper are set directly, so these fields must stay
        // reachable from this package.
        instance.appId = appIdProvider.get();
        instance.eventId = eventIdProvider.get();
        instance.mAppMetadataHelper = mAppMetadataHelperProvider.get();
        // These helpers receive the Provider rather than a value, so when get() is called for
        // these fields is decided inside BaseAppActivity_MembersInjector.
        BaseAppActivity_MembersInjector.injectMHoustonProvider(instance, mHoustonProvider);
        BaseAppActivity_MembersInjector.injectAppConfigsProvider(instance, appConfigsProvider);
        BaseAppActivity_MembersInjector.injectMBriefcaseHelper(instance, mBriefcaseHelperProvider);
        BaseAppActivity_MembersInjector.injectAppColorsCursor(instance, appColorsCursorProvider);
        BaseAppActivity_MembersInjector.injectMKeenHelper(instance, mKeenHelperProvider);
        BaseAppActivity_MembersInjector.injectMEventSharedPreferences(instance, mEventSharedPreferencesProvider);
        BaseAppActivity_MembersInjector.injectMAppSharedPreferences(instance, mAppSharedPreferencesProvider);
        instance.mAppMetadataHelper = mAppMetadataHelperProvider.get();
        // The fields from here on are also written directly, so each must stay non-private for
        // this assignment to compile.
        instance.socialProvider = mSocialProvider.get();
        instance.profileDataset = mProfileReactiveDatasetProvider.get();
        instance.settingStateCursor = settingStateCursorProvider.get();
        instance.accessStateCursor = accessStateCursorProvider.get();
        instance.appNavigation = appNavigationProvider.get();
        // reminderHelper, settingsProvider and appearanceCursor are package-private on
        // GuideActivity, which is what allows direct assignment from this class in the same
        // package. GuideActivity.onCreate reads reminderHelper and settingsProvider, so they must
        // be filled before that method body runs.
        instance.reminderHelper = mReminderHelperProvider.get();
        instance.settingsProvider = settingsProvider.get();
        instance.appearanceCursor = appearanceCursorProvider.get();
    }

    /**
     * Calls get() once and stores the result in reminderHelper; there is no null check on the
     * instance, so a null instance throws NullPointerException on the assignment.
     */
    public static void injectMReminderHelper(GuideActivity instance,
                                             Provider<ReminderHelper> mReminderHelperProvider) {
        instance.reminderHelper = mReminderHelperProvider.get();
    }

    /**
     * Fills only settingsProvider, with one get() on the given provider.
     */
    public static void injectSettingsProvider(GuideActivity instance,
                                              Provider<AppSettingsProvider> settingsProvider) {
        instance.settingsProvider = settingsProvider.get();
    }

    /**
     * Fills only appearanceCursor, the cursor switchToStartFragment reads when no home fragment is
     * cached.
     */
    public static void injectAppearanceCursor(GuideActivity instance,
                                              Provider<com.yheriatovych.reductor.Cursor<AppearanceSettings.State>> appearanceCursorProvider) {
        instance.appearanceCursor = appearanceCursorProvider.get();
    }
}
