/*
 * Fills a FeatureListFragment's injected fields in two steps: first whatever its supertype
 * declares, through the supertype's injector, then its own two helpers. The providers are asked
 * for a value on every injection, so what each fragment receives depends on how those providers
 * are scoped.
 */
package com.brivivel.android.app.fragments.guide;

import com.brivivel.android.app.persistance.BriefcaseHelper;
import com.brivivel.android.app.providers.ReminderHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets FeatureListFragment's injected fields, its base's through the base's injector.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class FeatureListFragment_MembersInjector implements MembersInjector<FeatureListFragment> {

    // Raw MembersInjector for the supertype's fields, hence the unchecked and rawtypes warnings
    // kept quiet on the class.
    private final MembersInjector supertypeInjector;
    private final Provider<BriefcaseHelper> briefcaseHelperProvider;
    private final Provider<ReminderHelper> reminderHelperProvider;

    public FeatureListFragment_MembersInjector(MembersInjector supertypeInjector,
                                               Provider<BriefcaseHelper> briefcaseHelperProvider,
                                               Provider<ReminderHelper> reminderHelperProvider) {
        this.supertypeInjector = supertypeInjector;
        this.briefcaseHelperProvider = briefcaseHelperProvider;
        this.reminderHelperProvider = reminderHelperProvider;
    }

    @Override
    public void injectMembers(FeatureListFragment instance) {
        // The supertype goes first so that base fields are in place before this class's own fields
        // are set.
        supertypeInjector.injectMembers(instance);
        instance.briefcaseHelper = briefcaseHelperProvider.get();
        instance.reminderHelper = reminderHelperProvider.get();
    }
}
