/*
 * Declares the inject entry points of one stage's object graph, one overload per activity or
 * fragment type, each of which fills that screen's injected fields from the graph. A stage is
 * either the app itself or one of its events. The implementation keeps one members injector per
 * overload and forwards each call to it. Some screens are filled only through a base-class
 * injector, so they receive just the members declared on that base class. Adding a screen type
 * means adding an overload here and a matching injector and forwarding method in the
 * implementation.
 */
package com.brivivel.android.app.dagger.components;

import com.brivivel.android.app.activities.GuideActivity;
import com.brivivel.android.app.activities.LogoutActivity;
import com.brivivel.android.app.activities.MainActivity;
import com.brivivel.android.app.activities.ModalActivity;
import com.brivivel.android.app.fragments.EventsHomeFragment;
import com.brivivel.android.app.fragments.EventsListFragment;
import com.brivivel.android.app.fragments.PhotoDetailsFragment;
import com.brivivel.android.app.fragments.PostDetailsFragment;
import com.brivivel.android.app.fragments.create_post.EditMessageFragment;
import com.brivivel.android.app.fragments.bookmarks.FavoritesNotesPagerFragment;
import com.brivivel.android.app.fragments.chat.BadgeFragment;
import com.brivivel.android.app.fragments.chat.ChatFragment;
import com.brivivel.android.app.fragments.chat.ConversationsFragment;
import com.brivivel.android.app.fragments.event.EventCardFragment;
import com.brivivel.android.app.fragments.event.EventCodeFragment;
import com.brivivel.android.app.fragments.event.EventFeatureBottomSheet;
import com.brivivel.android.app.fragments.guide.AttendeeFilteredListFragment;
import com.brivivel.android.app.fragments.guide.FeatureListFragment;
import com.brivivel.android.app.fragments.guide.GuideDashboardFragment;
import com.brivivel.android.app.fragments.guide.GuideItemFragment;
import com.brivivel.android.app.fragments.guide.filter.AttendeeFilterFragment;
import com.brivivel.android.app.fragments.profile.AddEmailFragment;
import com.brivivel.android.app.fragments.profile.ChangeEmailConfirmationFragment;
import com.brivivel.android.app.fragments.profile.ChangeEmailFragment;
import com.brivivel.android.app.fragments.profile.ChangePasswordFragment;
import com.brivivel.android.app.fragments.profile.SignInFragment;
import com.brivivel.android.app.fragments.schedule.DayFragment;
import com.brivivel.android.app.fragments.schedule.SchedulePagerFragment;
import com.brivivel.android.app.fragments.schedule.SessionFragment;
import com.brivivel.android.app.fragments.schedule.SessionPollsFragment;
import com.brivivel.android.app.fragments.settings.AppSettingsFragment;
import com.brivivel.android.app.fragments.settings.DevicesManageFragment;
import com.brivivel.android.app.fragments.settings.ProfileSettingsFragment;
import com.brivivel.android.app.fragments.slidingmenu.NotificationsFragment;
import com.brivivel.android.app.fragments.slidingmenu.SearchFragment;
import com.brivivel.android.app.fragments.timeline.TimelineFragment;

/**
 * The object graph of one stage: the app (no event id) or one of its events.
 */
public interface AppStageComponent {

    /**
     * In the shown implementation the main activity's injector is built around the base app
     * activity injector, so shared base members come from the same stage.
     */
    void inject(MainActivity activity);

    void inject(GuideActivity activity);

    void inject(LogoutActivity activity);

    void inject(GuideDashboardFragment fragment);

    void inject(EventsHomeFragment fragment);

    void inject(EventsListFragment fragment);

    void inject(FeatureListFragment fragment);

    void inject(GuideItemFragment fragment);

    void inject(SearchFragment fragment);

    void inject(FavoritesNotesPagerFragment fragment);

    /**
     * A modal activity has no injector of its own; the implementation fills only the members
     * declared on the base app activity.
     */
    void inject(ModalActivity activity);

    /**
     * App settings and device management share the base logout fragment's injector, so only fields
     * declared on that base class are set.
     */
    void inject(AppSettingsFragment fragment);

    void inject(DevicesManageFragment fragment);

    void inject(ProfileSettingsFragment fragment);

    void inject(AddEmailFragment fragment);

    void inject(ChangeEmailFragment fragment);

    /**
     * Password change uses the abstract credentials fragment's injector, while add-email and
     * change-email each have their own.
     */
    void inject(ChangePasswordFragment fragment);

    void inject(ChangeEmailConfirmationFragment fragment);

    /**
     * Sign-in is filled through the base login fragment's injector, which gives it the social
     * provider and the profile and events datasets.
     */
    void inject(SignInFragment fragment);

    void inject(AttendeeFilteredListFragment fragment);

    void inject(AttendeeFilterFragment fragment);

    void inject(SchedulePagerFragment fragment);

    void inject(DayFragment fragment);

    void inject(SessionFragment fragment);

    void inject(SessionPollsFragment fragment);

    void inject(TimelineFragment fragment);

    void inject(EditMessageFragment fragment);

    void inject(PostDetailsFragment fragment);

    void inject(PhotoDetailsFragment fragment);

    void inject(EventCardFragment fragment);

    void inject(EventFeatureBottomSheet fragment);

    void inject(EventCodeFragment fragment);

    void inject(NotificationsFragment fragment);

    void inject(ConversationsFragment fragment);

    void inject(ChatFragment fragment);

    /**
     * The badge screen receives only the colors cursor and the app settings cursor.
     */
    void inject(BadgeFragment fragment);
}
