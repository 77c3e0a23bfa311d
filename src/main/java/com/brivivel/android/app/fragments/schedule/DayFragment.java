/*
 * Shows one schedule day's sessions in a RecyclerView that it creates in code, knowing only a
 * feature id and the day's date from its arguments. A Day rebuilt from that date is turned into a
 * stream of session lists fed by appConfigsProvider.states(), so each new state of the app configs
 * can replace the list in place. A single SessionReminderController serves all rows' bookmarks,
 * and a row whose bookmark changes is redrawn with a payload instead of a full rebind. A tap on a
 * session opens SessionFragment for the same feature.
 */
package com.brivivel.android.app.fragments.schedule;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.brivivel.android.app.R;
import com.brivivel.android.app.adapters.delegates.SessionDelegate;
import com.brivivel.android.app.dagger.components.AppStageComponent;
import com.brivivel.android.app.data.reductor.AppConfigs;
import com.brivivel.android.app.fragments.base.BaseAppFragment;
import com.brivivel.android.app.model.config.AppStageConfig;
import com.brivivel.android.app.model.features.guide.ScheduleFeature;
import com.brivivel.android.app.model.features.items.Day;
import com.brivivel.android.app.model.features.items.Session;
import com.brivivel.android.app.persistance.BriefcaseHelper;
import com.brivivel.android.app.providers.ReminderHelper;
import com.brivivel.android.app.providers.datasets.AppConfigsProvider;
import com.brivivel.android.app.ui.navigation.ContentTypes;
import com.brivivel.android.app.ui.navigation.params.BaseFragmentParams;
import com.brivivel.android.app.utils.AppStageInjectable;
import com.brivivel.android.app.widget.controller.SessionReminderController;
import com.hannesdorfmann.adapterdelegates3.AdapterDelegatesManager;
import com.hannesdorfmann.adapterdelegates3.ListDelegationAdapter;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import timber.log.Timber;

/**
 * One day of the schedule: the sessions that start on it, by their start, each with its bookmark
 * (and reminder); a tap opens the session. The list follows changes of the stage config.
 */
@SuppressWarnings("unchecked")
public class DayFragment extends BaseAppFragment implements AppStageInjectable {

    /**
     * Only the feature id and the date string are stored; the schedule itself is read from the app
     * configs.
     */
    private static final String ARG_FEATURE_ID = "feature_id";
    private static final String ARG_DATE = "date";

    @Inject AppConfigsProvider appConfigsProvider;
    @Inject BriefcaseHelper briefcaseHelper;
    @Inject ReminderHelper reminderHelper;

    /**
     * A delegation adapter with one delegate, so every row is a session; its item list is filled
     * in place.
     */
    private ListDelegationAdapter<List<Object>> mAdapter;

    /**
     * Keeps only day.date, so the Day given here contributes nothing else to the page.
     */
    public static DayFragment newInstance(String featureId, Day day) {
        DayFragment fragment = new DayFragment();
        Bundle args = new Bundle();
        args.putString(ARG_FEATURE_ID, featureId);
        args.putString(ARG_DATE, day.date);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The view is a bare RecyclerView, which onViewCreated casts back; the id lets the system
        // save and restore the list's state.
        RecyclerView list = new RecyclerView(getContext());
        list.setId(R.id.list);
        list.setLayoutManager(new LinearLayoutManager(getContext()));
        return list;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Read once and captured by the click listener, so every opened session belongs to this
        // page's feature.
        String featureId = getArguments().getString(ARG_FEATURE_ID);
        SessionReminderController bookmarkController =
                new SessionReminderController(getContext(), briefcaseHelper, reminderHelper);
        // Ties the controller's subscriptions to this view, as every row uses it.
        unsubscribeOnDestroyView(bookmarkController);
        SessionDelegate sessions = SessionDelegate.scheduleSession(getContext(), bookmarkController, true, false);
        mAdapter = new ListDelegationAdapter<>(new AdapterDelegatesManager<List<Object>>().addDelegate(sessions));
        // Starts the adapter with an empty mutable list, which the subscription clears and fills
        // later; without it getItems() would give nothing to fill.
        mAdapter.setItems(new ArrayList<>());
        // Boolean.TRUE as payload lets the delegate redraw only what changed in that row.
        sessions.setItemsChangesListener(position -> mAdapter.notifyItemChanged(position, Boolean.TRUE));
        sessions.setClickListener(session -> contentSwitcher().switchContent(ContentTypes.FRAGMENT,
                BaseFragmentParams.create(SessionFragment.newInstance(featureId, session), true)));
        ((RecyclerView) view).setAdapter(mAdapter);

        // Rebuilds the Day from the date argument alone and, through DayFragmentDayFunc, turns it
        // into the stream of that day's sessions.
        unsubscribeOnDestroyView(Observable.just(new Day(getArguments().getString(ARG_DATE)))
                .flatMap(DayFragmentDayFunc.create(this))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(list -> {
                    mAdapter.getItems().clear();
                    mAdapter.getItems().addAll((List<Session>) list);
                    mAdapter.notifyDataSetChanged();
                }, error -> Timber.e((Throwable) error, "Day %s not loaded", getArguments().getString(ARG_DATE))));
    }

    @Override
    public void injectMembers(AppStageComponent component) {
        component.inject(this);
    }

    /**
     * The day's sessions, again on each change of the stage config.
     */
    private Observable<List<Session>> sessionsOf(Day day) {
        // Every app-config state is mapped to this page's schedule; null results are dropped, so
        // nothing is emitted before the schedule exists and each later state gives the same day's
        // sessions again.
        return appConfigsProvider.states()
                .map(DayAppConfigFunc.create(this))
                .filter(feature -> feature != null)
                .flatMap(feature -> Observable.just(day).map(ScheduleDayFunc.create((ScheduleFeature) feature)));
    }

    /**
     * This page's schedule in the stage config; null until the config has arrived.
     */
    static ScheduleFeature scheduleOf(DayFragment fragment, AppConfigs.State state) {
        // AppConfigFunc turns the state into the stage config, or null when none is loaded yet.
        AppStageConfig config = (AppStageConfig) AppConfigFunc.getInstance().call(state);
        // The feature id must name a ScheduleFeature, or the cast throws ClassCastException.
        return config == null ? null : (ScheduleFeature) config.data.feature(fragment.getArguments().getString(ARG_FEATURE_ID));
    }

    /**
     * Gives the stream's function objects access to the private sessionsOf.
     */
    static Observable<List<Session>> loadSessions(DayFragment fragment, Day day) {
        return fragment.sessionsOf(day);
    }

    /**
     * The day's own sessions are worked out by ScheduleFeature.sessionsOf.
     */
    static List<Session> sessionsIn(ScheduleFeature feature, Day day) {
        return feature.sessionsOf(day);
    }
}
