/*
 * Shows one schedule session, found again from the app config by the feature and session ids
 * stored in its arguments. onViewCreated starts two independent subscriptions. One reads the
 * config, pairs the schedule feature with the session's speakers, and fills the description and
 * speaker rows. The other asks PollsProvider for the session's polls, repeats the request after
 * each completion, reduces each list to a flag and a count, and updates the polls button. Both
 * injected providers must be set before the view is created, and every view update is moved to the
 * main thread first.
 */
package com.brivivel.android.app.fragments.schedule;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.brivivel.android.app.R;
import com.brivivel.android.app.dagger.components.AppStageComponent;
import com.brivivel.android.app.fragments.base.BaseAppFragment;
import com.brivivel.android.app.model.PollsListResponse;
import com.brivivel.android.app.model.config.AppStageConfig;
import com.brivivel.android.app.model.features.base.Feature;
import com.brivivel.android.app.model.features.guide.ScheduleFeature;
import com.brivivel.android.app.model.features.guide.list.SpeakersFeature;
import com.brivivel.android.app.model.features.items.Session;
import com.brivivel.android.app.model.features.items.Speaker;
import com.brivivel.android.app.model.timeline.quickpoll.QuickPollTimeLineItem;
import com.brivivel.android.app.providers.PollsProvider;
import com.brivivel.android.app.providers.datasets.AppConfigsProvider;
import com.brivivel.android.app.ui.navigation.ContentTypes;
import com.brivivel.android.app.ui.navigation.params.BaseFragmentParams;
import com.brivivel.android.app.utils.AppStageInjectable;
import com.brivivel.android.app.utils.Utils;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import timber.log.Timber;

/**
 * A session of the schedule: its time and place, its speakers from the speakers feature, and a
 * button to its polls that counts them and tells of one to answer, kept up to date.
 */
@SuppressWarnings("unchecked")
public class SessionFragment extends BaseAppFragment implements AppStageInjectable {

    /**
     * How often the polls are asked for again.
     */
    static final long UPDATE_SECONDS = 30;

    /**
     * Argument keys; the title is kept beside the ids so getTitle can answer without loading the
     * config.
     */
    private static final String ARG_FEATURE_ID = "feature_id";
    private static final String ARG_SESSION_ID = "session_id";
    private static final String ARG_TITLE = "title";

    @Inject AppConfigsProvider appConfigsProvider;
    @Inject PollsProvider pollsProvider;

    private TextView mDescription;
    private ViewGroup mSpeakers;
    private Button mPollsButton;

    /**
     * Only the feature id, the session's id and its title go into the arguments, not the Session
     * object, so the fragment can be rebuilt from its Bundle and looks the session up again.
     */
    public static SessionFragment newInstance(String featureId, Session session) {
        SessionFragment fragment = new SessionFragment();
        Bundle args = new Bundle();
        args.putString(ARG_FEATURE_ID, featureId);
        args.putString(ARG_SESSION_ID, session.id);
        args.putString(ARG_TITLE, session.title);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_session, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ((TextView) view.findViewById(R.id.title)).setText(getTitle(getContext()));
        mDescription = view.findViewById(R.id.description_text_view);
        mSpeakers = view.findViewById(R.id.speakers);
        mPollsButton = view.findViewById(R.id.polls_button);
        String sessionId = getArguments().getString(ARG_SESSION_ID);
        // sessionId is read once and captured here; the button, both subscriptions and their error
        // logs all use this same value.
        mPollsButton.setOnClickListener(button -> contentSwitcher().switchContent(ContentTypes.FRAGMENT,
                BaseFragmentParams.create(SessionPollsFragment.newInstance(sessionId), true)));

        // Both zip sources emit a single value: the feature lookup is a just and speakers() maps
        // one just. Each config emission therefore yields exactly one pair, which reaches
        // showSession on the main thread as Pair<ScheduleFeature, List<Speaker>>.
        addSubscription(appConfigsProvider.config()
                .flatMap(config -> Observable.zip(
                        Observable.just(config.data.feature(getArguments().getString(ARG_FEATURE_ID))),
                        speakers(config),
                        FeatureSpeakersZipFunc.getInstance()))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(pair -> showSession((Pair<ScheduleFeature, List<Speaker>>) pair),
                        error -> Timber.e((Throwable) error, "Session %s not loaded", sessionId)));
        // repeatWhen resubscribes only after a completion, on the schedule SessionUpdateFunc's
        // observable gives; an error skips it and ends this subscription in the log handler. For
        // each list, exists stops at the first poll matching its predicate and count gives the
        // size, e.g. three polls with one match zip to (true, 3); the filter decides which pairs
        // reach the button.
        addSubscription(pollsProvider.polls(sessionId)
                .repeatWhen(SessionUpdateFunc.getInstance())
                .map(SessionPollsResponseFunc.getInstance())
                .flatMap(polls -> Observable.zip(
                        Observable.from((List<QuickPollTimeLineItem>) polls).exists(SessionQuickPollFunc.getInstance()),
                        Observable.from((List<QuickPollTimeLineItem>) polls).count(),
                        BooleanIntegerZipFunc.getInstance()))
                .filter(SessionPairMapper.getInstance())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(pair -> showPolls((Pair<Boolean, Integer>) pair),
                        error -> Timber.e((Throwable) error, "Polls of session %s not loaded", sessionId)));
    }

    @Override
    public String getTitle(Context context) {
        return getArguments().getString(ARG_TITLE);
    }

    @Override
    public void injectMembers(AppStageComponent component) {
        component.inject(this);
    }

    /**
     * The session's speakers, from the config's speakers feature.
     */
    private Observable<List<Speaker>> speakers(AppStageConfig config) {
        // The cast assumes the feature stored under this id is a ScheduleFeature; the same lookup
        // is made again for the zip in onViewCreated.
        ScheduleFeature schedule = (ScheduleFeature) config.data.feature(getArguments().getString(ARG_FEATURE_ID));
        SpeakersFeature speakers = null;
        // If several features are speakers features, the last one in the list wins; with none,
        // speakers stays null and is handed on as null.
        for (Feature feature : config.data.features) {
            if (feature instanceof SpeakersFeature) {
                speakers = (SpeakersFeature) feature;
            }
        }
        // The session's speakers field is wrapped as one value and mapped with the function built
        // from the speakers feature found above.
        return Observable.just(schedule.session(getArguments().getString(ARG_SESSION_ID)).speakers)
                .map(SessionSpeakersListFunc.create(speakers));
    }

    private void showSession(Pair<ScheduleFeature, List<Speaker>> scheduleAndSpeakers) {
        // The session is looked up in the emitted feature, so the time and place follow the latest
        // config.
        Session session = scheduleAndSpeakers.first.session(getArguments().getString(ARG_SESSION_ID));
        String time = getString(R.string.session_time, Utils.formatLocalTime(getContext(), session.startTime),
                Utils.formatLocalTime(getContext(), session.endTime));
        // A null or empty location shows the formatted start and end alone; otherwise
        // session_time_place gets both the time and the place.
        mDescription.setText(TextUtils.isEmpty(session.location) ? time : getString(R.string.session_time_place, time, session.location));
        // Rows are cleared first because every config emission runs this again and would otherwise
        // append a second set.
        mSpeakers.removeAllViews();
        // subscribe() takes no callbacks, so the mapping runs once per speaker only for what it
        // does with this fragment, and its results are dropped.
        addSubscription(Observable.from(scheduleAndSpeakers.second).map(SessionSpeakerFunc.create(this)).subscribe());
    }

    private TextView addSpeaker(Speaker speaker) {
        TextView row = new TextView(getContext());
        // A null position shows the bare name; any other value goes through speaker_position with
        // the name and the position.
        row.setText(speaker.position == null ? speaker.name : getString(R.string.speaker_position, speaker.name, speaker.position));
        // Each row is appended after those already present, so rows keep the order the speakers
        // arrive in.
        mSpeakers.addView(row);
        return row;
    }

    private void showPolls(Pair<Boolean, Integer> unansweredAndCount) {
        // The button is made visible only here, once a pair has passed the filter.
        mPollsButton.setVisibility(View.VISIBLE);
        // The flag picks the string and the count fills it, e.g. (true, 3) uses
        // session_polls_to_answer with 3 and (false, 3) uses session_polls with 3.
        mPollsButton.setText(getString(unansweredAndCount.first ? R.string.session_polls_to_answer : R.string.session_polls,
                unansweredAndCount.second));
    }

    static List<QuickPollTimeLineItem> quickPollsOf(PollsListResponse response) {
        // Returns the response's quickPolls field itself, so a null field passes through as null.
        return response.quickPolls;
    }

    /**
     * Asks for the polls again a while after each answer.
     */
    static Observable<?> delayedRepeat(Observable<? extends Void> completions) {
        // Each completion is shifted by UPDATE_SECONDS, so a request that completes at time t is
        // followed by a new one at t + 30 s; delay runs on RxJava's computation scheduler by
        // default.
        return completions.delay(UPDATE_SECONDS, TimeUnit.SECONDS);
    }

    /**
     * True for a poll this device has not answered.
     */
    static Boolean isUnanswered(QuickPollTimeLineItem poll) {
        // Any non-null myAnswer counts as answered.
        return poll.myAnswer == null;
    }

    /**
     * Gives code outside the class access to the private addSpeaker; mSpeakers is only set in
     * onViewCreated, so the view must exist.
     */
    static TextView addSpeakerRow(SessionFragment fragment, Speaker speaker) {
        return fragment.addSpeaker(speaker);
    }

    /**
     * The speakers of the ids, in their order, as the feature lists them.
     */
    static List<Speaker> speakersOf(SpeakersFeature feature, List<String> ids) {
        List<Speaker> speakers = new ArrayList<>();
        // A null feature or a null id list yields an empty list, never null.
        if (feature == null || ids == null) {
            return speakers;
        }
        // The ids drive the outer loop, so the result follows id order: ids [b, a] give speaker b,
        // then speaker a. Unknown ids add nothing, and a repeated id adds a speaker once per
        // matching pair.
        for (String id : ids) {
            for (Speaker speaker : feature.speakers()) {
                if (speaker.id.equals(id)) {
                    speakers.add(speaker);
                }
            }
        }
        return speakers;
    }

    /**
     * True where the session has polls.
     */
    static Boolean hasPolls(Pair<Boolean, Integer> unansweredAndCount) {
        // Only the count matters, e.g. (false, 0) is false and (false, 2) is true.
        return unansweredAndCount.second > 0;
    }
}
