package com.brivivel.android.app.dagger.components;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.brivivel.android.app.activities.GuideActivity;
import com.brivivel.android.app.activities.GuideActivity_MembersInjector;
import com.brivivel.android.app.activities.LogoutActivity;
import com.brivivel.android.app.activities.LogoutActivity_MembersInjector;
import com.brivivel.android.app.activities.MainActivity;
import com.brivivel.android.app.activities.MainActivity_MembersInjector;
import com.brivivel.android.app.activities.base.BaseAppActivity;
import com.brivivel.android.app.activities.base.BaseAppActivity_MembersInjector;
import com.brivivel.android.app.data.reductor.AppConfigs;
import com.brivivel.android.app.data.reductor.AppSettings;
import com.brivivel.android.app.data.reductor.meta.AccessSettings;
import com.brivivel.android.app.data.reductor.meta.AppearanceSettings;
import com.brivivel.android.app.fragments.EventsHomeFragment;
import com.brivivel.android.app.fragments.EventsHomeFragment_MembersInjector;
import com.brivivel.android.app.fragments.EventsListFragment;
import com.brivivel.android.app.fragments.EventsListFragment_MembersInjector;
import com.brivivel.android.app.fragments.base.SearchableFeatureFragment_MembersInjector;
import com.brivivel.android.app.fragments.bookmarks.FavoritesNotesPagerFragment;
import com.brivivel.android.app.fragments.bookmarks.FavoritesNotesPagerFragment_MembersInjector;
import com.brivivel.android.app.fragments.guide.FeatureListFragment;
import com.brivivel.android.app.fragments.guide.FeatureListFragment_MembersInjector;
import com.brivivel.android.app.fragments.guide.GuideDashboardFragment;
import com.brivivel.android.app.fragments.guide.GuideDashboardFragment_MembersInjector;
import com.brivivel.android.app.fragments.guide.GuideItemFragment;
import com.brivivel.android.app.fragments.guide.GuideItemFragment_MembersInjector;
import com.brivivel.android.app.fragments.slidingmenu.SearchFragment;
import com.brivivel.android.app.fragments.slidingmenu.SearchFragment_MembersInjector;
import com.brivivel.android.app.keen.KeenHelper;
import com.brivivel.android.app.mvp.events.EventsListPresenter;
import com.brivivel.android.app.mvp.events.EventsListPresenterImpl;
import com.brivivel.android.app.mvp.events.EventsPresenter;
import com.brivivel.android.app.mvp.events.EventsPresenterImpl;
import com.brivivel.android.app.mvp.notifications.NotificationsPresenter;
import com.brivivel.android.app.mvp.notifications.NotificationsPresenterImpl;
import com.brivivel.android.app.mvp.search.GlobalSearchPresenter;
import com.brivivel.android.app.mvp.search.GlobalSearchPresenterImpl;
import com.brivivel.android.app.persistance.BriefcaseHelper;
import com.brivivel.android.app.persistance.Persister;
import com.brivivel.android.app.providers.HoustonProvider;
import com.brivivel.android.app.providers.ReminderHelper;
import com.brivivel.android.app.providers.SocialProvider;
import com.brivivel.android.app.providers.datasets.AppConfigsProvider;
import com.brivivel.android.app.providers.datasets.AppSettingsProvider;
import com.brivivel.android.app.providers.datasets.EventsReactiveDataset;
import com.brivivel.android.app.providers.datasets.NavigationProvider;
import com.brivivel.android.app.providers.datasets.ProfileReactiveDataset;
import com.brivivel.android.app.providers.retroapi.RpcApi;
import com.brivivel.android.app.utils.AppMetadataHelper;
import com.yheriatovych.reductor.Cursor;
import com.yheriatovych.reductor.Cursors;
import com.yheriatovych.reductor.Store;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

/**
 * The hand-written graph of one stage: builds each provider once per stage and hands them to the
 * members injectors.
 */
public final class DaggerAppStageComponent implements AppStageComponent {

    private final MembersInjector<BaseAppActivity> baseAppActivityMembersInjector;
    private final MembersInjector<GuideActivity> guideActivityMembersInjector;
    private final MembersInjector<MainActivity> mainActivityMembersInjector;
    private final MembersInjector<LogoutActivity> logoutActivityMembersInjector;
    private final MembersInjector<GuideDashboardFragment> guideDashboardFragmentMembersInjector;
    private final MembersInjector<EventsHomeFragment> eventsHomeFragmentMembersInjector;
    private final MembersInjector<EventsListFragment> eventsListFragmentMembersInjector;
    private final MembersInjector<FeatureListFragment> featureListFragmentMembersInjector;
    private final MembersInjector<GuideItemFragment> guideItemFragmentMembersInjector;
    private final MembersInjector<SearchFragment> searchFragmentMembersInjector;
    private final MembersInjector<FavoritesNotesPagerFragment> favoritesNotesPagerFragmentMembersInjector;

    public DaggerAppStageComponent(Context context, AppMetadataHelper appMetadataHelper, RpcApi rpcApi,
                                   String appId, String eventId) {
        Provider<String> appIdProvider = () -> appId;
        Provider<String> eventIdProvider = () -> eventId;
        Provider<AppMetadataHelper> appMetadataHelperProvider = () -> appMetadataHelper;
        Provider<SharedPreferences> globalPreferencesProvider =
                DoubleCheck.provider(() -> PreferenceManager.getDefaultSharedPreferences(context));
        Provider<SharedPreferences> appPreferencesProvider = DoubleCheck.provider(
                () -> context.getSharedPreferences(String.format("storate_%s_%s", appId, null), 0));
        Provider<SharedPreferences> eventPreferencesProvider = DoubleCheck.provider(
                () -> context.getSharedPreferences(String.format("storate_%s_%s", appId, eventId), 0));

        Provider<Store<AppConfigs.State>> appConfigsStoreProvider =
                DoubleCheck.provider(() -> Store.create(AppConfigs.reducer(), new AppConfigs.State(null)));
        Provider<Store<AppearanceSettings.State>> appearanceStoreProvider =
                DoubleCheck.provider(() -> Store.create(AppearanceSettings.reducer(), new AppearanceSettings.State(null)));
        Provider<Store<AppSettings.State>> appSettingsStoreProvider =
                DoubleCheck.provider(() -> Store.create(AppSettings.reducer(), new AppSettings.State(null)));
        Provider<Cursor<AccessSettings.State>> accessStateCursorProvider =
                DoubleCheck.provider(() -> Store.create((state, action) -> state, new AccessSettings.State()));
        Provider<Cursor<AppearanceSettings.State>> appearanceCursorProvider = appearanceStoreProvider::get;
        Provider<Cursor<AppearanceSettings.Colors>> colorsCursorProvider =
                DoubleCheck.provider(() -> Cursors.map(appearanceStoreProvider.get(), AppearanceSettings.State::colors));
        Provider<Cursor<AppSettings.State>> appSettingsCursorProvider = appSettingsStoreProvider::get;

        Provider<HoustonProvider> houstonProvider =
                DoubleCheck.provider(() -> new HoustonProvider(rpcApi, appId, eventId));
        Provider<AppConfigsProvider> appConfigsProvider = DoubleCheck.provider(() -> new AppConfigsProvider(
                houstonProvider.get(), appConfigsStoreProvider.get(), appearanceStoreProvider.get()));
        Provider<AppSettingsProvider> appSettingsProvider = DoubleCheck.provider(
                () -> new AppSettingsProvider(rpcApi, appId, eventId, appSettingsStoreProvider.get()));
        Provider<ReminderHelper> reminderHelperProvider =
                DoubleCheck.provider(() -> new ReminderHelper(context, eventPreferencesProvider.get()));
        Provider<Persister> persisterProvider =
                DoubleCheck.provider(() -> new Persister(globalPreferencesProvider.get()));
        Provider<BriefcaseHelper> briefcaseHelperProvider = DoubleCheck.provider(
                () -> new BriefcaseHelper(rpcApi, appId, eventId, eventPreferencesProvider.get()));
        Provider<KeenHelper> keenHelperProvider = DoubleCheck.provider(KeenHelper::new);
        Provider<SocialProvider> socialProvider = DoubleCheck.provider(SocialProvider::new);
        Provider<ProfileReactiveDataset> profileDatasetProvider = DoubleCheck.provider(ProfileReactiveDataset::new);
        Provider<NavigationProvider> navigationProvider = DoubleCheck.provider(NavigationProvider::new);
        Provider<EventsReactiveDataset> eventsDatasetProvider =
                DoubleCheck.provider(() -> new EventsReactiveDataset(rpcApi, appId));
        Provider<EventsPresenter> eventsPresenterProvider =
                () -> new EventsPresenterImpl(eventsDatasetProvider.get(), appearanceCursorProvider.get());
        Provider<EventsListPresenter> eventsListPresenterProvider =
                () -> new EventsListPresenterImpl(eventsDatasetProvider.get(), colorsCursorProvider.get());
        Provider<NotificationsPresenter> notificationsPresenterProvider = NotificationsPresenterImpl::new;
        Provider<GlobalSearchPresenter> globalSearchPresenterProvider =
                () -> new GlobalSearchPresenterImpl(appConfigsProvider.get());

        baseAppActivityMembersInjector = new BaseAppActivity_MembersInjector(appIdProvider, eventIdProvider,
                appMetadataHelperProvider, houstonProvider, appConfigsProvider, briefcaseHelperProvider,
                colorsCursorProvider, keenHelperProvider, eventPreferencesProvider, appPreferencesProvider);
        guideActivityMembersInjector = GuideActivity_MembersInjector.create(appIdProvider, eventIdProvider,
                appMetadataHelperProvider, houstonProvider, appConfigsProvider, briefcaseHelperProvider,
                colorsCursorProvider, keenHelperProvider, eventPreferencesProvider, appPreferencesProvider,
                socialProvider, profileDatasetProvider, appSettingsCursorProvider, accessStateCursorProvider,
                navigationProvider, reminderHelperProvider, appSettingsProvider, appearanceCursorProvider);
        mainActivityMembersInjector = new MainActivity_MembersInjector(baseAppActivityMembersInjector,
                socialProvider, profileDatasetProvider, appSettingsCursorProvider, accessStateCursorProvider,
                navigationProvider);
        logoutActivityMembersInjector = new LogoutActivity_MembersInjector(baseAppActivityMembersInjector,
                globalPreferencesProvider, persisterProvider);
        eventsHomeFragmentMembersInjector = EventsHomeFragment_MembersInjector.create(appIdProvider,
                eventsPresenterProvider, globalPreferencesProvider, appMetadataHelperProvider,
                notificationsPresenterProvider, colorsCursorProvider);
        eventsListFragmentMembersInjector = new EventsListFragment_MembersInjector(globalPreferencesProvider,
                eventsListPresenterProvider, appIdProvider);
        guideDashboardFragmentMembersInjector = new GuideDashboardFragment_MembersInjector(appConfigsProvider,
                navigationProvider);
        featureListFragmentMembersInjector = new FeatureListFragment_MembersInjector(
                SearchableFeatureFragment_MembersInjector.create(appConfigsProvider, appSettingsProvider,
                        colorsCursorProvider, notificationsPresenterProvider, appMetadataHelperProvider),
                briefcaseHelperProvider, reminderHelperProvider);
        guideItemFragmentMembersInjector = new GuideItemFragment_MembersInjector(appConfigsProvider,
                briefcaseHelperProvider, reminderHelperProvider);
        searchFragmentMembersInjector = new SearchFragment_MembersInjector(globalSearchPresenterProvider);
        favoritesNotesPagerFragmentMembersInjector = new FavoritesNotesPagerFragment_MembersInjector(
                appConfigsProvider, briefcaseHelperProvider, reminderHelperProvider);
    }

    @Override
    public void inject(MainActivity activity) {
        mainActivityMembersInjector.injectMembers(activity);
    }

    @Override
    public void inject(GuideActivity activity) {
        guideActivityMembersInjector.injectMembers(activity);
    }

    @Override
    public void inject(LogoutActivity activity) {
        logoutActivityMembersInjector.injectMembers(activity);
    }

    @Override
    public void inject(GuideDashboardFragment fragment) {
        guideDashboardFragmentMembersInjector.injectMembers(fragment);
    }

    @Override
    public void inject(EventsHomeFragment fragment) {
        eventsHomeFragmentMembersInjector.injectMembers(fragment);
    }

    @Override
    public void inject(EventsListFragment fragment) {
        eventsListFragmentMembersInjector.injectMembers(fragment);
    }

    @Override
    public void inject(FeatureListFragment fragment) {
        featureListFragmentMembersInjector.injectMembers(fragment);
    }

    @Override
    public void inject(GuideItemFragment fragment) {
        guideItemFragmentMembersInjector.injectMembers(fragment);
    }

    @Override
    public void inject(SearchFragment fragment) {
        searchFragmentMembersInjector.injectMembers(fragment);
    }

    @Override
    public void inject(FavoritesNotesPagerFragment fragment) {
        favoritesNotesPagerFragmentMembersInjector.injectMembers(fragment);
    }
}
