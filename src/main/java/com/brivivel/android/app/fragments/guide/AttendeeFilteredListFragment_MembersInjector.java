/*
 * Copies three dependencies into an AttendeeFilteredListFragment: the attendees source, the
 * briefcase helper and the reminder helper, each taken from its provider when injectMembers runs.
 */
package com.brivivel.android.app.fragments.guide;

import com.brivivel.android.app.persistance.BriefcaseHelper;
import com.brivivel.android.app.providers.ReminderHelper;
import com.brivivel.android.app.providers.datasets.AttendeesProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets AttendeeFilteredListFragment's injected fields.
 */
public final class AttendeeFilteredListFragment_MembersInjector implements MembersInjector<AttendeeFilteredListFragment> {

    /**
     * Held since construction and queried on every injection.
     */
    private final Provider<AttendeesProvider> attendeesProvider;
    private final Provider<BriefcaseHelper> briefcaseHelperProvider;
    private final Provider<ReminderHelper> reminderHelperProvider;

    public AttendeeFilteredListFragment_MembersInjector(Provider<AttendeesProvider> attendeesProvider,
                                                        Provider<BriefcaseHelper> briefcaseHelperProvider,
                                                        Provider<ReminderHelper> reminderHelperProvider) {
        this.attendeesProvider = attendeesProvider;
        this.briefcaseHelperProvider = briefcaseHelperProvider;
        this.reminderHelperProvider = reminderHelperProvider;
    }

    @Override
    public void injectMembers(AttendeeFilteredListFragment instance) {
        // The three fields are set in one pass, with no null check; briefcaseHelper and
        // reminderHelper both feed the bookmark controller built in onViewCreated.
        instance.attendeesProvider = attendeesProvider.get();
        instance.briefcaseHelper = briefcaseHelperProvider.get();
        instance.reminderHelper = reminderHelperProvider.get();
    }
}
