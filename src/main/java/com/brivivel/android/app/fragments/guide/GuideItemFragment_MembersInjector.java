/*
 * Fills GuideItemFragment's three injected fields, each from its own provider, with one get() per
 * field on each injection and no supertype step.
 */
package com.brivivel.android.app.fragments.guide;

import com.brivivel.android.app.persistance.BriefcaseHelper;
import com.brivivel.android.app.providers.ReminderHelper;
import com.brivivel.android.app.providers.datasets.AppConfigsProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets GuideItemFragment's injected fields.
 */
public final class GuideItemFragment_MembersInjector implements MembersInjector<GuideItemFragment> {

    /**
     * Unlike the other two providers, this one is named after the field without the Provider
     * suffix.
     */
    private final Provider<AppConfigsProvider> appConfigsProvider;
    private final Provider<BriefcaseHelper> briefcaseHelperProvider;
    private final Provider<ReminderHelper> reminderHelperProvider;

    public GuideItemFragment_MembersInjector(Provider<AppConfigsProvider> appConfigsProvider,
                                             Provider<BriefcaseHelper> briefcaseHelperProvider,
                                             Provider<ReminderHelper> reminderHelperProvider) {
        this.appConfigsProvider = appConfigsProvider;
        this.briefcaseHelperProvider = briefcaseHelperProvider;
        this.reminderHelperProvider = reminderHelperProvider;
    }

    @Override
    public void injectMembers(GuideItemFragment instance) {
        // The three fields are independent, so the order of these assignments does not matter.
        instance.appConfigsProvider = appConfigsProvider.get();
        instance.briefcaseHelper = briefcaseHelperProvider.get();
        instance.reminderHelper = reminderHelperProvider.get();
    }
}
