/*
 * Shows a schedule feature as a ViewPager with tabs, one page per day, each page a DayFragment
 * nested in the child fragment manager. The feature's id and name travel in the arguments; the
 * name is the title, the id finds the feature again in the stage config. Once the view exists a
 * stream runs, through function objects, from the stage config to the feature and its days, and
 * each emitted list of days installs a new pager adapter on the main thread. The static helpers
 * carry the single steps of that path: config, schedule, days and a day's title.
 */
package com.brivivel.android.app.fragments.schedule;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.brivivel.android.app.R;
import com.brivivel.android.app.dagger.components.AppStageComponent;
import com.brivivel.android.app.fragments.base.BaseAppFragment;
import com.brivivel.android.app.model.config.AppStageConfig;
import com.brivivel.android.app.model.features.guide.ScheduleFeature;
import com.brivivel.android.app.model.features.items.Day;
import com.brivivel.android.app.providers.datasets.AppConfigsProvider;
import com.brivivel.android.app.utils.AppStageInjectable;

import org.threeten.bp.LocalDate;
import org.threeten.bp.format.DateTimeFormatter;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import timber.log.Timber;

/**
 * The schedule feature: a page per day, titled by its date, each listing the day's sessions.
 */
@SuppressWarnings("unchecked")
public class SchedulePagerFragment extends BaseAppFragment implements AppStageInjectable {

    /**
     * Only the id and the name are stored; the days are always read from the current stage config.
     */
    private static final String ARG_FEATURE_ID = "feature_id";
    private static final String ARG_FEATURE_NAME = "feature_name";

    @Inject AppConfigsProvider appConfigsProvider;

    private ViewPager mPager;

    public static SchedulePagerFragment newInstance(ScheduleFeature feature) {
        SchedulePagerFragment fragment = new SchedulePagerFragment();
        Bundle args = new Bundle();
        args.putString(ARG_FEATURE_ID, feature.id());
        args.putString(ARG_FEATURE_NAME, feature.name());
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_favorites_notes, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mPager = view.findViewById(R.id.pager);
        ((TabLayout) view.findViewById(R.id.tabs)).setupWithViewPager(mPager);
        // Deferred, so the config is only requested when the subscription starts, which
        // addSubscription does as the view is created.
        addSubscription(Observable.defer(SchedulePagerSupplier.create(this))
                .map(SchedulePagerStageFunc.create(this))
                .flatMap(SchedulePagerFeatureFunc.getInstance())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(days -> showDays((List<Day>) days),
                        error -> Timber.e((Throwable) error, "Schedule %s not loaded", featureId())));
    }

    @Override
    public String getTitle(Context context) {
        return getArguments().getString(ARG_FEATURE_NAME);
    }

    private String featureId() {
        return getArguments().getString(ARG_FEATURE_ID);
    }

    private void showDays(List<Day> days) {
        // Each new list of days replaces the whole adapter, so the pages and tabs follow the
        // latest schedule; child pages belong to this fragment's child fragment manager.
        mPager.setAdapter(new FragmentStatePagerAdapter(getChildFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // Pages are created on demand from the feature id and the day, so a DayFragment
                // never holds the schedule itself.
                return DayFragment.newInstance(featureId(), days.get(position));
            }

            @Override
            public int getCount() {
                // An empty list of days gives a pager with no pages and no tabs.
                return days.size();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return (CharSequence) SchedulePagerDayFunc.getInstance().call(days.get(position));
            }
        });
    }

    @Override
    public void injectMembers(AppStageComponent component) {
        component.inject(this);
    }

    /**
     * The feature of this screen in the stage config.
     */
    static ScheduleFeature scheduleOf(SchedulePagerFragment fragment, AppStageConfig config) {
        // The feature with this screen's id must be a ScheduleFeature, or the cast throws
        // ClassCastException.
        return (ScheduleFeature) config.data.feature(fragment.featureId());
    }

    static Observable<List<Day>> daysOf(ScheduleFeature feature) {
        // A single emission of the feature's days, exactly as getDays returns them.
        return Observable.just(feature.getDays());
    }

    /**
     * The schedule's days, worked out once subscribed to.
     */
    static Observable<List<Day>> deferredDaysOf(ScheduleFeature feature) {
        return Observable.defer(SchedulePagerFeatureLoader.create(feature));
    }

    /**
     * A day's page title.
     */
    static String dayTitle(Day day) {
        // The date must be an ISO date (year-month-day) or parsing throws; the title is a short
        // weekday name, the day of the month without padding and a short month name, in the
        // default locale.
        return LocalDate.parse(day.date).format(DateTimeFormatter.ofPattern("EEE, d MMM"));
    }

    static Observable<AppStageConfig> stageConfigOf(SchedulePagerFragment fragment) {
        // Reached from the stream's function objects, since appConfigsProvider is a field of the
        // fragment.
        return fragment.appConfigsProvider.config();
    }
}
