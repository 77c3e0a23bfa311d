/*
 * Builds the object graph of one stage by hand. The constructor turns its five inputs into
 * providers, chains them into one another, and stores one members injector per screen type in
 * final fields. Providers wrapped in DoubleCheck build their object on the first get and return
 * that same object afterwards, so a store or dataset is shared by every screen injected through
 * one component instance. Bare lambdas and factory references carry no cache here, so they yield a
 * new presenter on each get. Beyond the factories and injectors, nothing is built in the
 * constructor; each object is created when an inject call first reaches it, and each inject method
 * only forwards to its injector field.
 */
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
import com.brivivel.android.app.activities.ModalActivity;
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
import com.brivivel.android.app.fragments.chat.BadgeFragment;
import com.brivivel.android.app.fragments.chat.BadgeFragment_MembersInjector;
import com.brivivel.android.app.fragments.chat.ChatFragment;
import com.brivivel.android.app.fragments.chat.ChatFragment_MembersInjector;
import com.brivivel.android.app.fragments.chat.ConversationsFragment;
import com.brivivel.android.app.fragments.chat.ConversationsFragment_MembersInjector;
import com.brivivel.android.app.fragments.bookmarks.FavoritesNotesPagerFragment_MembersInjector;
import com.brivivel.android.app.fragments.event.EventCardFragment;
import com.brivivel.android.app.fragments.event.EventCardFragment_MembersInjector;
import com.brivivel.android.app.fragments.event.EventCodeFragment;
import com.brivivel.android.app.fragments.event.EventCodeFragment_MembersInjector;
import com.brivivel.android.app.fragments.event.EventFeatureBottomSheet;
import com.brivivel.android.app.fragments.event.EventFeatureBottomSheet_MembersInjector;
import com.brivivel.android.app.fragments.guide.AttendeeFilteredListFragment;
import com.brivivel.android.app.fragments.guide.AttendeeFilteredListFragment_MembersInjector;
import com.brivivel.android.app.fragments.guide.FeatureListFragment;
import com.brivivel.android.app.fragments.guide.FeatureListFragment_MembersInjector;
import com.brivivel.android.app.fragments.guide.GuideDashboardFragment;
import com.brivivel.android.app.fragments.base.BaseLoginFragment;
import com.brivivel.android.app.fragments.base.BaseLoginFragment_MembersInjector;
import com.brivivel.android.app.fragments.base.BaseLogoutFragment;
import com.brivivel.android.app.fragments.base.BaseLogoutFragment_MembersInjector;
import com.brivivel.android.app.fragments.guide.GuideDashboardFragment_MembersInjector;
import com.brivivel.android.app.fragments.guide.GuideItemFragment;
import com.brivivel.android.app.fragments.guide.GuideItemFragment_MembersInjector;
import com.brivivel.android.app.fragments.guide.filter.AttendeeFilterFragment;
import com.brivivel.android.app.fragments.guide.filter.AttendeeFilterFragment_MembersInjector;
import com.brivivel.android.app.fragments.profile.AbstractCredentialsModifyFragment;
import com.brivivel.android.app.fragments.profile.AbstractCredentialsModifyFragment_MembersInjector;
import com.brivivel.android.app.fragments.profile.AddEmailFragment;
import com.brivivel.android.app.fragments.profile.AddEmailFragment_MembersInjector;
import com.brivivel.android.app.fragments.profile.ChangeEmailConfirmationFragment;
import com.brivivel.android.app.fragments.profile.ChangeEmailConfirmationFragment_MembersInjector;
import com.brivivel.android.app.fragments.profile.ChangeEmailFragment;
import com.brivivel.android.app.fragments.profile.ChangeEmailFragment_MembersInjector;
import com.brivivel.android.app.fragments.profile.ChangePasswordFragment;
import com.brivivel.android.app.fragments.profile.SignInFragment;
import com.brivivel.android.app.fragments.settings.AppSettingsFragment;
import com.brivivel.android.app.fragments.settings.DevicesManageFragment;
import com.brivivel.android.app.fragments.settings.ProfileSettingsFragment;
import com.brivivel.android.app.fragments.settings.ProfileSettingsFragment_MembersInjector;
import com.brivivel.android.app.fragments.schedule.DayFragment;
import com.brivivel.android.app.fragments.schedule.DayFragment_MembersInjector;
import com.brivivel.android.app.fragments.schedule.SchedulePagerFragment;
import com.brivivel.android.app.fragments.schedule.SchedulePagerFragment_MembersInjector;
import com.brivivel.android.app.fragments.schedule.SessionFragment;
import com.brivivel.android.app.fragments.schedule.SessionFragment_MembersInjector;
import com.brivivel.android.app.fragments.schedule.SessionPollsFragment;
import com.brivivel.android.app.fragments.schedule.SessionPollsFragment_MembersInjector;
import com.brivivel.android.app.fragments.slidingmenu.NotificationsFragment;
import com.brivivel.android.app.fragments.slidingmenu.NotificationsFragment_MembersInjector;
import com.brivivel.android.app.fragments.slidingmenu.SearchFragment;
import com.brivivel.android.app.fragments.slidingmenu.SearchFragment_MembersInjector;
import com.brivivel.android.app.fragments.PhotoDetailsFragment;
import com.brivivel.android.app.fragments.PhotoDetailsFragment_MembersInjector;
import com.brivivel.android.app.fragments.PostDetailsFragment;
import com.brivivel.android.app.fragments.PostDetailsFragment_MembersInjector;
import com.brivivel.android.app.fragments.create_post.EditMessageFragment;
import com.brivivel.android.app.fragments.create_post.EditMessageFragment_MembersInjector;
import com.brivivel.android.app.fragments.timeline.TimelineFragment;
import com.brivivel.android.app.fragments.timeline.TimelineFragment_MembersInjector;
import com.brivivel.android.app.providers.TimelineProvider;
import com.brivivel.android.app.providers.timeline.LocalTimelineManager;
import com.brivivel.android.app.keen.KeenHelper;
import com.brivivel.android.app.mvp.chat.ChatPresenter;
import com.brivivel.android.app.mvp.chat.ChatPresenterImpl_Factory;
import com.brivivel.android.app.mvp.chat.ChatPresenterImpl_MembersInjector;
import com.brivivel.android.app.mvp.chat.ConversationListPresenter;
import com.brivivel.android.app.mvp.chat.ConversationListPresenterImpl;
import com.brivivel.android.app.mvp.chat.ConversationListPresenterImpl_Factory;
import com.brivivel.android.app.mvp.chat.ConversationListPresenterImpl_MembersInjector;
import com.brivivel.android.app.mvp.events.EventCardPresenter;
import com.brivivel.android.app.mvp.events.EventCardPresenterImpl;
import com.brivivel.android.app.mvp.events.EventFeaturePresenter;
import com.brivivel.android.app.mvp.events.EventFeaturePresenterImpl;
import com.brivivel.android.app.mvp.events.EventsListPresenter;
import com.brivivel.android.app.mvp.events.EventsListPresenterImpl;
import com.brivivel.android.app.mvp.events.EventsPresenter;
import com.brivivel.android.app.mvp.events.EventsPresenterImpl;
import com.brivivel.android.app.mvp.notifications.NotificationsListPresenter;
import com.brivivel.android.app.mvp.notifications.NotificationsListPresenterImpl_Factory;
import com.brivivel.android.app.mvp.notifications.NotificationsPresenter;
import com.brivivel.android.app.mvp.notifications.NotificationsPresenterImpl;
import com.brivivel.android.app.mvp.search.GlobalSearchPresenter;
import com.brivivel.android.app.mvp.search.GlobalSearchPresenterImpl;
import com.brivivel.android.app.mvp.settings.CredentialsModificationPresenter;
import com.brivivel.android.app.mvp.settings.CredentialsModificationPresenterImpl_Factory;
import com.brivivel.android.app.persistance.BriefcaseHelper;
import com.brivivel.android.app.persistance.Persister;
import com.brivivel.android.app.providers.HoustonProvider;
import com.brivivel.android.app.providers.PollsProvider;
import com.brivivel.android.app.providers.ReminderHelper;
import com.brivivel.android.app.providers.SocialProvider;
import com.brivivel.android.app.providers.datasets.AppConfigsProvider;
import com.brivivel.android.app.providers.datasets.AppSettingsProvider;
import com.brivivel.android.app.providers.datasets.AttendeesProvider;
import com.brivivel.android.app.providers.datasets.BadgeTagsReactiveDataset;
import com.brivivel.android.app.providers.datasets.ChatBlockReactiveDataset;
import com.brivivel.android.app.providers.datasets.ChatReactiveDataset;
import com.brivivel.android.app.providers.datasets.MyAttendeeDataset;
import com.brivivel.android.app.providers.datasets.EventsReactiveDataset;
import com.brivivel.android.app.providers.datasets.NavigationProvider;
import com.brivivel.android.app.providers.datasets.NotificationsReactiveDataset;
import com.brivivel.android.app.providers.datasets.ProfileReactiveDataset;
import com.brivivel.android.app.providers.retroapi.RpcApi;
import com.brivivel.android.app.utils.AppMetadataHelper;
import com.brivivel.android.app.utils.FlowUtils;
import com.androidsocialnetworks.lib.SocialNetworkManager;
import com.yheriatovych.reductor.Cursor;
import com.yheriatovych.reductor.Cursors;
import com.yheriatovych.reductor.Store;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * The hand-written graph of one stage: builds each provider once per stage and hands them to the
 * members injectors.
 */
public final class DaggerAppStageComponent implements AppStageComponent {

    /**
     * Fills only the members declared on the base activity. It is used directly for the modal
     * activity and is handed to the main and logout activity injectors as their base injector.
     */
    private final MembersInjector<BaseAppActivity> baseAppActivityMembersInjector;
    /**
     * Unlike the main activity, the guide activity's injector is not given the base injector; it
     * receives the ten base providers itself.
     */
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
    /**
     * Shared by the app settings and device management fragments, which therefore get only this
     * base class's members.
     */
    private final MembersInjector<BaseLogoutFragment> baseLogoutFragmentMembersInjector;
    /**
     * Used for the sign-in fragment.
     */
    private final MembersInjector<BaseLoginFragment> baseLoginFragmentMembersInjector;
    private final MembersInjector<ProfileSettingsFragment> profileSettingsFragmentMembersInjector;
    /**
     * Used only for the password change fragment; it receives the same credentials presenter
     * provider as the add-email and change-email injectors.
     */
    private final MembersInjector<AbstractCredentialsModifyFragment> credentialsModifyFragmentMembersInjector;
    private final MembersInjector<AddEmailFragment> addEmailFragmentMembersInjector;
    private final MembersInjector<ChangeEmailFragment> changeEmailFragmentMembersInjector;
    private final MembersInjector<ChangeEmailConfirmationFragment> changeEmailConfirmationFragmentMembersInjector;
    private final MembersInjector<AttendeeFilteredListFragment> attendeeFilteredListFragmentMembersInjector;
    private final MembersInjector<AttendeeFilterFragment> attendeeFilterFragmentMembersInjector;
    private final MembersInjector<SchedulePagerFragment> schedulePagerFragmentMembersInjector;
    private final MembersInjector<DayFragment> dayFragmentMembersInjector;
    private final MembersInjector<SessionFragment> sessionFragmentMembersInjector;
    private final MembersInjector<SessionPollsFragment> sessionPollsFragmentMembersInjector;
    private final MembersInjector<TimelineFragment> timelineFragmentMembersInjector;
    private final MembersInjector<EditMessageFragment> editMessageFragmentMembersInjector;
    private final MembersInjector<PostDetailsFragment> postDetailsFragmentMembersInjector;
    private final MembersInjector<PhotoDetailsFragment> photoDetailsFragmentMembersInjector;
    private final MembersInjector<EventCardFragment> eventCardFragmentMembersInjector;
    private final MembersInjector<EventFeatureBottomSheet> eventFeatureBottomSheetMembersInjector;
    private final MembersInjector<EventCodeFragment> eventCodeFragmentMembersInjector;
    private final MembersInjector<NotificationsFragment> notificationsFragmentMembersInjector;
    private final MembersInjector<ConversationsFragment> conversationsFragmentMembersInjector;
    private final MembersInjector<ChatFragment> chatFragmentMembersInjector;
    private final MembersInjector<BadgeFragment> badgeFragmentMembersInjector;

    /**
     * Every provider below captures these arguments, so all of them see the same context, API
     * client and ids. Locals must be declared before any lambda captures them, so a provider can
     * only be used by lines after its declaration. Keep that order when adding one.
     */
    public DaggerAppStageComponent(Context context, AppMetadataHelper appMetadataHelper, RpcApi rpcApi,
                                   String appId, String eventId) {
        // These return the captured values unchanged, so they need no DoubleCheck caching.
        Provider<String> appIdProvider = () -> appId;
        Provider<String> eventIdProvider = () -> eventId;
        Provider<AppMetadataHelper> appMetadataHelperProvider = () -> appMetadataHelper;
        // Default preferences of the context are not tied to any app or event, so every stage
        // built from the same context reads the same file.
        Provider<SharedPreferences> globalPreferencesProvider =
                DoubleCheck.provider(() -> PreferenceManager.getDefaultSharedPreferences(context));
        // The event slot is formatted from a literal null, so the name ends in "_null". For
        // example, appId "a1" gives "storate_a1_null".
        Provider<SharedPreferences> appPreferencesProvider = DoubleCheck.provider(
                () -> context.getSharedPreferences(String.format("storate_%s_%s", appId, null), Context.MODE_PRIVATE));
        // With appId "a1" and eventId "e7" the name is "storate_a1_e7". When eventId is null,
        // String.format also writes "null", so the app and event providers open the same
        // preferences file.
        Provider<SharedPreferences> eventPreferencesProvider = DoubleCheck.provider(
                () -> context.getSharedPreferences(String.format("storate_%s_%s", appId, eventId), Context.MODE_PRIVATE));

        // Each store starts from a state holding null and changes only through its reducer.
        // DoubleCheck makes every consumer in this component share one store instance.
        Provider<Store<AppConfigs.State>> appConfigsStoreProvider =
                DoubleCheck.provider(() -> Store.create(AppConfigs.reducer(), new AppConfigs.State(null)));
        Provider<Store<AppearanceSettings.State>> appearanceStoreProvider =
                DoubleCheck.provider(() -> Store.create(AppearanceSettings.reducer(), new AppearanceSettings.State(null)));
        Provider<Store<AppSettings.State>> appSettingsStoreProvider =
                DoubleCheck.provider(() -> Store.create(AppSettings.reducer(), new AppSettings.State(null)));
        // The reducer returns the incoming state for every action, so this cursor keeps the
        // initial AccessSettings state for the component's whole life. A Store is used here as a
        // Cursor.
        Provider<Cursor<AccessSettings.State>> accessStateCursorProvider =
                DoubleCheck.provider(() -> Store.create((state, action) -> state, new AccessSettings.State()));
        // A method reference to the memoized store rather than a new wrapper, so this cursor is
        // the appearance store itself and sees its state changes.
        Provider<Cursor<AppearanceSettings.State>> appearanceCursorProvider = appearanceStoreProvider::get;
        // Exposes only the colors part of the shared appearance store's state. It is built once,
        // and its first get forces the appearance store to exist.
        Provider<Cursor<AppearanceSettings.Colors>> colorsCursorProvider =
                DoubleCheck.provider(() -> Cursors.map(appearanceStoreProvider.get(), AppearanceSettings.State::colors));
        // Like the appearance cursor, this is the same object as the settings store that
        // AppSettingsProvider receives.
        Provider<Cursor<AppSettings.State>> appSettingsCursorProvider = appSettingsStoreProvider::get;

        // Every object built here with appId and eventId belongs to this stage. A component for
        // another stage builds its own copies.
        Provider<HoustonProvider> houstonProvider =
                DoubleCheck.provider(() -> new HoustonProvider(rpcApi, appId, eventId));
        // Receives the same config and appearance stores that the cursors above expose, so it does
        // not own copies that screens could not see.
        Provider<AppConfigsProvider> appConfigsProvider = DoubleCheck.provider(() -> new AppConfigsProvider(
                houstonProvider.get(), appConfigsStoreProvider.get(), appearanceStoreProvider.get()));
        // Shares its store with appSettingsCursorProvider, which the guide, main activity and
        // badge injectors read.
        Provider<AppSettingsProvider> appSettingsProvider = DoubleCheck.provider(
                () -> new AppSettingsProvider(rpcApi, appId, eventId, appSettingsStoreProvider.get()));
        // Reminders are kept in the event-level preferences, which at the app stage are the app
        // file as described above.
        Provider<ReminderHelper> reminderHelperProvider =
                DoubleCheck.provider(() -> new ReminderHelper(context, eventPreferencesProvider.get()));
        // Persister uses the global preferences, so what it keeps is the same across stages.
        Provider<Persister> persisterProvider =
                DoubleCheck.provider(() -> new Persister(globalPreferencesProvider.get()));
        // Like ReminderHelper, it writes to the event-level preferences.
        Provider<BriefcaseHelper> briefcaseHelperProvider = DoubleCheck.provider(
                () -> new BriefcaseHelper(rpcApi, appId, eventId, eventPreferencesProvider.get()));
        // Built with no-argument constructors, once per component.
        Provider<KeenHelper> keenHelperProvider = DoubleCheck.provider(KeenHelper::new);
        // One SocialProvider per component, handed to the profile, chat, chat block, flow, polls
        // and timeline objects and to several injectors, so they all share a single instance.
        Provider<SocialProvider> socialProvider =
                DoubleCheck.provider(() -> new SocialProvider(rpcApi, persisterProvider.get()));
        Provider<ProfileReactiveDataset> profileDatasetProvider =
                DoubleCheck.provider(() -> new ProfileReactiveDataset(socialProvider.get()));
        Provider<SocialNetworkManager> socialNetworkManagerProvider = DoubleCheck.provider(SocialNetworkManager::new);
        // The method reference runs create(...) once, here, and each later get asks that one
        // factory. DoubleCheck is not used, so this graph caches no presenter.
        // MembersInjectors.noOp injects no extra fields into the presenter.
        Provider<CredentialsModificationPresenter> credentialsPresenterProvider = CredentialsModificationPresenterImpl_Factory
                .create(MembersInjectors.noOp(), colorsCursorProvider, profileDatasetProvider, socialProvider)::get;
        Provider<AttendeesProvider> attendeesProvider =
                DoubleCheck.provider(() -> new AttendeesProvider(rpcApi, appId, eventId));
        Provider<BadgeTagsReactiveDataset> badgeTagsDatasetProvider =
                DoubleCheck.provider(() -> new BadgeTagsReactiveDataset(rpcApi, appId, eventId));
        // Navigation is built on the memoized attendees provider, so it shares attendee data with
        // the attendee list fragment.
        Provider<NavigationProvider> navigationProvider =
                DoubleCheck.provider(() -> new NavigationProvider(attendeesProvider.get()));
        // Keyed by appId only, so the event list does not depend on the current event.
        Provider<EventsReactiveDataset> eventsDatasetProvider =
                DoubleCheck.provider(() -> new EventsReactiveDataset(rpcApi, appId));
        // Each get builds a new presenter, but it is fed the memoized dataset and appearance
        // store. Two fragments therefore get separate presenters over the same data.
        Provider<EventsPresenter> eventsPresenterProvider =
                () -> new EventsPresenterImpl(eventsDatasetProvider.get(), appearanceCursorProvider.get());
        Provider<EventsListPresenter> eventsListPresenterProvider =
                () -> new EventsListPresenterImpl(eventsDatasetProvider.get(), colorsCursorProvider.get());
        // Like the events dataset, this takes only appId.
        Provider<NotificationsReactiveDataset> notificationsDatasetProvider =
                DoubleCheck.provider(() -> new NotificationsReactiveDataset(rpcApi, appId));
        Provider<FlowUtils> flowUtilsProvider = DoubleCheck.provider(() -> new FlowUtils(socialProvider.get()));
        Provider<ChatReactiveDataset> chatDatasetProvider =
                DoubleCheck.provider(() -> new ChatReactiveDataset(socialProvider.get()));
        // Typed as the implementation because notificationsPresenterProvider passes it to
        // NotificationsPresenterImpl. Its members injector is given the event id provider. Nothing
        // caches the result, so each get yields its own presenter.
        Provider<ConversationListPresenterImpl> conversationsProvider = ConversationListPresenterImpl_Factory
                .create(ConversationListPresenterImpl_MembersInjector.create(eventIdProvider), () -> context,
                        appMetadataHelperProvider, colorsCursorProvider, profileDatasetProvider, chatDatasetProvider,
                        briefcaseHelperProvider, flowUtilsProvider, attendeesProvider);
        // Each get builds a new notifications presenter and asks conversationsProvider for a new
        // conversation list presenter along with it.
        Provider<NotificationsPresenter> notificationsPresenterProvider = () -> new NotificationsPresenterImpl(
                notificationsDatasetProvider.get(), briefcaseHelperProvider.get(), flowUtilsProvider.get(),
                conversationsProvider.get());
        // Like the credentials provider, the factory is created once here, and
        // MembersInjectors.noOp adds no field injection.
        Provider<NotificationsListPresenter> notificationsListPresenterProvider = NotificationsListPresenterImpl_Factory
                .create(MembersInjectors.noOp(), () -> context, colorsCursorProvider, reminderHelperProvider,
                        briefcaseHelperProvider, appMetadataHelperProvider, notificationsDatasetProvider,
                        flowUtilsProvider, eventsDatasetProvider)::get;
        // A new presenter for each event card, all over the same events dataset, social provider
        // and profile dataset.
        Provider<EventCardPresenter> eventCardPresenterProvider = () -> new EventCardPresenterImpl(
                eventsDatasetProvider.get(), socialProvider.get(), profileDatasetProvider.get(), colorsCursorProvider.get());
        // Depends only on the colors cursor.
        Provider<EventFeaturePresenter> eventFeaturePresenterProvider =
                () -> new EventFeaturePresenterImpl(colorsCursorProvider.get());
        // Search reads from the memoized config provider, so it shares configs with the guide
        // screens.
        Provider<GlobalSearchPresenter> globalSearchPresenterProvider =
                () -> new GlobalSearchPresenterImpl(appConfigsProvider.get());

        // Every argument is a Provider, and several share one type. Both ids are Provider<String>,
        // and both preference providers are Provider<SharedPreferences>. Swapping two of them
        // would still compile, so keep the order the injector's constructor expects.
        baseAppActivityMembersInjector = new BaseAppActivity_MembersInjector(appIdProvider, eventIdProvider,
                appMetadataHelperProvider, houstonProvider, appConfigsProvider, briefcaseHelperProvider,
                colorsCursorProvider, keenHelperProvider, eventPreferencesProvider, appPreferencesProvider);
        // Repeats the ten base providers in the same order as the base injector, then adds eight
        // guide-specific ones.
        guideActivityMembersInjector = GuideActivity_MembersInjector.create(appIdProvider, eventIdProvider,
                appMetadataHelperProvider, houstonProvider, appConfigsProvider, briefcaseHelperProvider,
                colorsCursorProvider, keenHelperProvider, eventPreferencesProvider, appPreferencesProvider,
                socialProvider, profileDatasetProvider, appSettingsCursorProvider, accessStateCursorProvider,
                navigationProvider, reminderHelperProvider, appSettingsProvider, appearanceCursorProvider);
        // Fills base members through the shared base injector, then adds social, profile,
        // settings, access and navigation providers.
        mainActivityMembersInjector = new MainActivity_MembersInjector(baseAppActivityMembersInjector,
                socialProvider, profileDatasetProvider, appSettingsCursorProvider, accessStateCursorProvider,
                navigationProvider);
        // Adds the global preferences and the Persister that reads them.
        logoutActivityMembersInjector = new LogoutActivity_MembersInjector(baseAppActivityMembersInjector,
                globalPreferencesProvider, persisterProvider);
        // Takes the events presenter and notifications presenter lambdas, so each injected
        // fragment gets fresh presenters over shared datasets.
        eventsHomeFragmentMembersInjector = EventsHomeFragment_MembersInjector.create(appIdProvider,
                eventsPresenterProvider, globalPreferencesProvider, appMetadataHelperProvider,
                notificationsPresenterProvider, colorsCursorProvider);
        // Gets a new events list presenter per injection.
        eventsListFragmentMembersInjector = new EventsListFragment_MembersInjector(globalPreferencesProvider,
                eventsListPresenterProvider, appIdProvider);
        // The dashboard needs only configs and navigation.
        guideDashboardFragmentMembersInjector = new GuideDashboardFragment_MembersInjector(appConfigsProvider,
                navigationProvider);
        // The searchable base injector is built inline with five providers and wrapped by the
        // feature list injector, which adds the briefcase and reminder helpers.
        featureListFragmentMembersInjector = new FeatureListFragment_MembersInjector(
                SearchableFeatureFragment_MembersInjector.create(appConfigsProvider, appSettingsProvider,
                        colorsCursorProvider, notificationsPresenterProvider, appMetadataHelperProvider),
                briefcaseHelperProvider, reminderHelperProvider);
        // Guide items share the same config, briefcase and reminder objects as the feature list.
        guideItemFragmentMembersInjector = new GuideItemFragment_MembersInjector(appConfigsProvider,
                briefcaseHelperProvider, reminderHelperProvider);
        // Each injection gets a new search presenter.
        searchFragmentMembersInjector = new SearchFragment_MembersInjector(globalSearchPresenterProvider);
        // Same three dependencies as the guide item injector.
        favoritesNotesPagerFragmentMembersInjector = new FavoritesNotesPagerFragment_MembersInjector(
                appConfigsProvider, briefcaseHelperProvider, reminderHelperProvider);
        // Both the events dataset and the profile dataset reach logout screens, so they see the
        // same instances that the login fragment uses.
        baseLogoutFragmentMembersInjector = new BaseLogoutFragment_MembersInjector(appIdProvider,
                profileDatasetProvider, eventsDatasetProvider, socialProvider, socialNetworkManagerProvider);
        // Same social provider and datasets as the logout injector.
        baseLoginFragmentMembersInjector = new BaseLoginFragment_MembersInjector(socialProvider,
                profileDatasetProvider, eventsDatasetProvider);
        // Profile settings get only the social provider and profile dataset.
        profileSettingsFragmentMembersInjector = new ProfileSettingsFragment_MembersInjector(socialProvider,
                profileDatasetProvider);
        // This and the next two injectors share one presenter provider, which yields a separate
        // presenter for each injection.
        credentialsModifyFragmentMembersInjector =
                AbstractCredentialsModifyFragment_MembersInjector.create(credentialsPresenterProvider);
        addEmailFragmentMembersInjector = AddEmailFragment_MembersInjector.create(credentialsPresenterProvider);
        changeEmailFragmentMembersInjector = ChangeEmailFragment_MembersInjector.create(credentialsPresenterProvider);
        // The confirmation screen takes only the colors cursor and no presenter.
        changeEmailConfirmationFragmentMembersInjector =
                ChangeEmailConfirmationFragment_MembersInjector.create(colorsCursorProvider);
        // Uses the same attendees provider that navigation is built on.
        attendeeFilteredListFragmentMembersInjector = new AttendeeFilteredListFragment_MembersInjector(
                attendeesProvider, briefcaseHelperProvider, reminderHelperProvider);
        // Badge tags are the filter screen's only dependency.
        attendeeFilterFragmentMembersInjector = new AttendeeFilterFragment_MembersInjector(badgeTagsDatasetProvider);
        // Declared here, after the earlier injectors, because only the session injectors below use
        // it. The lambda captures rpcApi, both ids and the shared social provider.
        Provider<PollsProvider> pollsProvider =
                DoubleCheck.provider(() -> new PollsProvider(rpcApi, appId, eventId, socialProvider.get()));
        // The schedule pager needs only configs.
        schedulePagerFragmentMembersInjector = new SchedulePagerFragment_MembersInjector(appConfigsProvider);
        // Shares the briefcase and reminder helpers with the guide screens.
        dayFragmentMembersInjector = new DayFragment_MembersInjector(appConfigsProvider, briefcaseHelperProvider,
                reminderHelperProvider);
        // The session screen and the session polls screen share one PollsProvider.
        sessionFragmentMembersInjector = new SessionFragment_MembersInjector(appConfigsProvider, pollsProvider);
        // Gets the same memoized polls provider as the session fragment.
        sessionPollsFragmentMembersInjector = new SessionPollsFragment_MembersInjector(pollsProvider);
        // Memoized, so the timeline, edit, post and photo screens all share one TimelineProvider.
        // The local manager wraps that same instance.
        Provider<TimelineProvider> timelineProvider =
                DoubleCheck.provider(() -> new TimelineProvider(rpcApi, appId, eventId, socialProvider.get()));
        Provider<LocalTimelineManager> localTimelineManagerProvider =
                DoubleCheck.provider(() -> new LocalTimelineManager(timelineProvider.get()));
        // Receives the timeline provider and also the local manager built on it, plus the social
        // provider.
        timelineFragmentMembersInjector = new TimelineFragment_MembersInjector(timelineProvider,
                localTimelineManagerProvider, socialProvider);
        // The edit screen reaches the timeline only through the local manager.
        editMessageFragmentMembersInjector = new EditMessageFragment_MembersInjector(localTimelineManagerProvider);
        // Post details and photo details read the same timeline provider instance.
        postDetailsFragmentMembersInjector = new PostDetailsFragment_MembersInjector(timelineProvider);
        photoDetailsFragmentMembersInjector = new PhotoDetailsFragment_MembersInjector(timelineProvider);
        // Receives both id providers, so an event card sees a null event id when built at the app
        // stage.
        eventCardFragmentMembersInjector = new EventCardFragment_MembersInjector(appIdProvider, eventIdProvider,
                eventCardPresenterProvider, keenHelperProvider);
        // A new feature presenter for each bottom sheet.
        eventFeatureBottomSheetMembersInjector = new EventFeatureBottomSheet_MembersInjector(eventFeaturePresenterProvider);
        // Reads the event id and the app-wide events dataset.
        eventCodeFragmentMembersInjector = new EventCodeFragment_MembersInjector(eventIdProvider, eventsDatasetProvider);
        // Each injection gets a new notifications list presenter from the factory created above.
        notificationsFragmentMembersInjector = new NotificationsFragment_MembersInjector(notificationsListPresenterProvider);

        // Built on the shared social provider, like the chat dataset.
        Provider<ChatBlockReactiveDataset> chatBlockDatasetProvider =
                DoubleCheck.provider(() -> new ChatBlockReactiveDataset(socialProvider.get()));
        // Takes the raw eventId, which is null at the app stage.
        Provider<MyAttendeeDataset> myAttendeeDatasetProvider =
                DoubleCheck.provider(() -> new MyAttendeeDataset(rpcApi, profileDatasetProvider.get(), eventId));
        // Adapts the implementation-typed provider to the interface the conversations injector
        // needs. Each get still yields a new presenter.
        Provider<ConversationListPresenter> conversationListPresenterProvider = conversationsProvider::get;
        // The factory is built with new rather than create, and the method reference evaluates it
        // once, here. Its members injector is given the event id provider, and each get builds a
        // new chat presenter.
        Provider<ChatPresenter> chatPresenterProvider = new ChatPresenterImpl_Factory(
                ChatPresenterImpl_MembersInjector.create(eventIdProvider), () -> context, () -> rpcApi,
                chatDatasetProvider, chatBlockDatasetProvider, briefcaseHelperProvider, myAttendeeDatasetProvider,
                appSettingsProvider, colorsCursorProvider, profileDatasetProvider)::get;
        // Conversations and chat each get their own presenter per injection.
        conversationsFragmentMembersInjector = ConversationsFragment_MembersInjector.create(conversationListPresenterProvider);
        chatFragmentMembersInjector = ChatFragment_MembersInjector.create(chatPresenterProvider);
        // Reads the colors cursor and the cursor on the shared app settings store.
        badgeFragmentMembersInjector = BadgeFragment_MembersInjector.create(colorsCursorProvider, appSettingsCursorProvider);
    }

    /**
     * Each inject method forwards to the injector field built in the constructor. Injecting the
     * same screen again gives it the same memoized objects but new presenters.
     */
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

    /**
     * No modal-specific injector exists, so only base app activity members are set.
     */
    @Override
    public void inject(ModalActivity activity) {
        baseAppActivityMembersInjector.injectMembers(activity);
    }

    /**
     * Only the members declared on BaseLogoutFragment are filled.
     */
    @Override
    public void inject(AppSettingsFragment fragment) {
        baseLogoutFragmentMembersInjector.injectMembers(fragment);
    }

    /**
     * Uses the same injector as the app settings fragment.
     */
    @Override
    public void inject(DevicesManageFragment fragment) {
        baseLogoutFragmentMembersInjector.injectMembers(fragment);
    }

    @Override
    public void inject(ProfileSettingsFragment fragment) {
        profileSettingsFragmentMembersInjector.injectMembers(fragment);
    }

    @Override
    public void inject(AddEmailFragment fragment) {
        addEmailFragmentMembersInjector.injectMembers(fragment);
    }

    @Override
    public void inject(ChangeEmailFragment fragment) {
        changeEmailFragmentMembersInjector.injectMembers(fragment);
    }

    /**
     * Filled through the abstract credentials fragment's injector, so it gets a new credentials
     * presenter.
     */
    @Override
    public void inject(ChangePasswordFragment fragment) {
        credentialsModifyFragmentMembersInjector.injectMembers(fragment);
    }

    @Override
    public void inject(ChangeEmailConfirmationFragment fragment) {
        changeEmailConfirmationFragmentMembersInjector.injectMembers(fragment);
    }

    /**
     * Filled through the base login fragment's injector.
     */
    @Override
    public void inject(SignInFragment fragment) {
        baseLoginFragmentMembersInjector.injectMembers(fragment);
    }

    @Override
    public void inject(AttendeeFilteredListFragment fragment) {
        attendeeFilteredListFragmentMembersInjector.injectMembers(fragment);
    }

    @Override
    public void inject(AttendeeFilterFragment fragment) {
        attendeeFilterFragmentMembersInjector.injectMembers(fragment);
    }

    @Override
    public void inject(SchedulePagerFragment fragment) {
        schedulePagerFragmentMembersInjector.injectMembers(fragment);
    }

    @Override
    public void inject(DayFragment fragment) {
        dayFragmentMembersInjector.injectMembers(fragment);
    }

    @Override
    public void inject(SessionFragment fragment) {
        sessionFragmentMembersInjector.injectMembers(fragment);
    }

    @Override
    public void inject(SessionPollsFragment fragment) {
        sessionPollsFragmentMembersInjector.injectMembers(fragment);
    }

    @Override
    public void inject(TimelineFragment fragment) {
        timelineFragmentMembersInjector.injectMembers(fragment);
    }

    @Override
    public void inject(EditMessageFragment fragment) {
        editMessageFragmentMembersInjector.injectMembers(fragment);
    }

    @Override
    public void inject(PostDetailsFragment fragment) {
        postDetailsFragmentMembersInjector.injectMembers(fragment);
    }

    @Override
    public void inject(PhotoDetailsFragment fragment) {
        photoDetailsFragmentMembersInjector.injectMembers(fragment);
    }

    @Override
    public void inject(EventCardFragment fragment) {
        eventCardFragmentMembersInjector.injectMembers(fragment);
    }

    @Override
    public void inject(EventFeatureBottomSheet fragment) {
        eventFeatureBottomSheetMembersInjector.injectMembers(fragment);
    }

    @Override
    public void inject(EventCodeFragment fragment) {
        eventCodeFragmentMembersInjector.injectMembers(fragment);
    }

    /**
     * Receives the presenter from the factory-backed provider, which is not cached in this graph.
     */
    @Override
    public void inject(NotificationsFragment fragment) {
        notificationsFragmentMembersInjector.injectMembers(fragment);
    }

    @Override
    public void inject(ConversationsFragment fragment) {
        conversationsFragmentMembersInjector.injectMembers(fragment);
    }

    /**
     * Each call gets a new chat presenter from the factory built in the constructor.
     */
    @Override
    public void inject(ChatFragment fragment) {
        chatFragmentMembersInjector.injectMembers(fragment);
    }

    @Override
    public void inject(BadgeFragment fragment) {
        // Fills only the badge screen's colors and settings cursors.
        badgeFragmentMembersInjector.injectMembers(fragment);
    }
}
