/*
 * Turns a feature of the current event into a content switch, always as a FRAGMENT kept on the
 * back stack. openFeature tests the feature's type in a fixed order and builds the matching
 * fragment. The attendees screen opens only after AttendeesProvider has loaded the filters the
 * event offers, so that branch switches content later and asynchronously while the others switch
 * at once.
 */
package com.brivivel.android.app.providers.datasets;

import com.brivivel.android.app.fragments.guide.AttendeeFilteredListFragment;
import com.brivivel.android.app.fragments.guide.FeatureListFragment;
import com.brivivel.android.app.fragments.schedule.SchedulePagerFragment;
import com.brivivel.android.app.fragments.timeline.TimelineFragment;
import com.brivivel.android.app.model.features.HasItems;
import com.brivivel.android.app.model.features.base.Feature;
import com.brivivel.android.app.model.features.guide.list.AttendeesFeature;
import com.brivivel.android.app.model.features.guide.ScheduleFeature;
import com.brivivel.android.app.model.features.guide.TimelineFeature;
import com.brivivel.android.app.ui.navigation.ContentSwitcher;
import com.brivivel.android.app.ui.navigation.ContentTypes;
import com.brivivel.android.app.ui.navigation.params.AttendeeFilteredListParams;
import com.brivivel.android.app.ui.navigation.params.BaseFragmentParams;

import rx.android.schedulers.AndroidSchedulers;
import timber.log.Timber;

/**
 * Opens the screens of the current event's features.
 */
public class NavigationProvider {

    /**
     * Source of the filters the attendees list starts with; the attendees branch of openFeature is
     * its only use here.
     */
    private final AttendeesProvider mAttendeesProvider;

    public NavigationProvider(AttendeesProvider attendeesProvider) {
        mAttendeesProvider = attendeesProvider;
    }

    /**
     * Opens the schedule by day, the timeline, the attendees with their filter, or the list of a feature's
     * items; a feature without a screen of its own stays closed.
     */
    public void openFeature(ContentSwitcher switcher, Feature feature) {
        // HasItems is tested after the three specific types, so a schedule, timeline or attendees
        // feature that also has items still opens its own screen rather than the generic item
        // list.
        if (feature instanceof ScheduleFeature) {
            switcher.switchContent(ContentTypes.FRAGMENT,
                    BaseFragmentParams.create(SchedulePagerFragment.newInstance((ScheduleFeature) feature), true));
        } else if (feature instanceof TimelineFeature) {
            switcher.switchContent(ContentTypes.FRAGMENT,
                    BaseFragmentParams.create(TimelineFragment.newInstance((TimelineFeature) feature), true));
        } else if (feature instanceof AttendeesFeature) {
            // The switch runs only when the filters arrive, and observeOn moves it to the main
            // thread because it changes the UI. If loading fails, only the error is logged and no
            // screen opens.
            mAttendeesProvider.loadAvailableFilters()
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(filters -> switcher.switchContent(ContentTypes.FRAGMENT, BaseFragmentParams.create(
                            AttendeeFilteredListFragment.newInstance(AttendeeFilteredListParams.forList(filters)), true)),
                            error -> Timber.e(error, "Attendee filters not loaded"));
        } else if (feature instanceof HasItems) {
            switcher.switchContent(ContentTypes.FRAGMENT,
                    BaseFragmentParams.create(FeatureListFragment.newInstance(feature), true));
        } else {
            // Unmatched features are only logged; the switcher is not called and the current
            // screen stays.
            Timber.w("No screen for feature %s of type %s", feature.id(), feature.type());
        }
    }
}
