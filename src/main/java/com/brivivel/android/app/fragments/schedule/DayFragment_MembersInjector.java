package com.brivivel.android.app.fragments.schedule;

import com.brivivel.android.app.persistance.BriefcaseHelper;
import com.brivivel.android.app.providers.ReminderHelper;
import com.brivivel.android.app.providers.datasets.AppConfigsProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets DayFragment's injected fields.
 */
public final class DayFragment_MembersInjector implements MembersInjector<DayFragment> {

    private final Provider<AppConfigsProvider> appConfigsProviderProvider;
    private final Provider<BriefcaseHelper> briefcaseHelperProvider;
    private final Provider<ReminderHelper> reminderHelperProvider;

    public DayFragment_MembersInjector(Provider<AppConfigsProvider> appConfigsProviderProvider,
                                       Provider<BriefcaseHelper> briefcaseHelperProvider,
                                       Provider<ReminderHelper> reminderHelperProvider) {
        this.appConfigsProviderProvider = appConfigsProviderProvider;
        this.briefcaseHelperProvider = briefcaseHelperProvider;
        this.reminderHelperProvider = reminderHelperProvider;
    }

    /**
     * The three fields are set from their providers. Each get() is asked anew per injection, so
     * whether instances are shared rests on the providers.
     */
    @Override
    public void injectMembers(DayFragment instance) {
        instance.appConfigsProvider = appConfigsProviderProvider.get();
        instance.briefcaseHelper = briefcaseHelperProvider.get();
        instance.reminderHelper = reminderHelperProvider.get();
    }
}
