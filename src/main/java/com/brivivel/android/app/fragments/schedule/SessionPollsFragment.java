/*
 * Lists a session's quick polls and sends the votes made in the list. Two subscriptions are linked
 * through mRefresh. Votes taken from the adapter's update requests are sent one at a time, and
 * each finished send pushes a refresh. The list subscription starts with one refresh of its own,
 * and each refresh switches it to a new polls stream that repeats after every completion, sorted
 * newest first on the main thread.
 */
package com.brivivel.android.app.fragments.schedule;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.brivivel.android.app.R;
import com.brivivel.android.app.adapters.timeline.BaseSocialContentAdapter;
import com.brivivel.android.app.adapters.timeline.TimeLineAdapter;
import com.brivivel.android.app.dagger.components.AppStageComponent;
import com.brivivel.android.app.fragments.base.BaseAppFragment;
import com.brivivel.android.app.model.PollsListResponse;
import com.brivivel.android.app.model.timeline.quickpoll.QuickPollTimeLineItem;
import com.brivivel.android.app.providers.PollsProvider;
import com.brivivel.android.app.utils.AppStageInjectable;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.subjects.PublishSubject;
import timber.log.Timber;

/**
 * The quick polls of a session, newest first, kept up to date: each is answered once, and shows
 * the votes of its answers after.
 */
@SuppressWarnings("unchecked")
public class SessionPollsFragment extends BaseAppFragment implements AppStageInjectable {

    private static final String ARG_SESSION_ID = "session_id";

    @Inject PollsProvider pollsProvider;

    /**
     * Reload signal, fed by the vote subscription and read by the list subscription; a
     * PublishSubject drops signals sent before anyone subscribes, which is why the list uses
     * startWith for its first load.
     */
    private final PublishSubject<Void> mRefresh = PublishSubject.create();

    public static SessionPollsFragment newInstance(String sessionId) {
        SessionPollsFragment fragment = new SessionPollsFragment();
        Bundle args = new Bundle();
        args.putString(ARG_SESSION_ID, sessionId);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        RecyclerView list = new RecyclerView(getContext());
        // Giving the code-built list an id lets Android save and restore its scroll state, which
        // views without ids don't get.
        list.setId(R.id.list);
        list.setLayoutManager(new LinearLayoutManager(getContext()));
        return list;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The cast below relies on onCreateView having returned the RecyclerView itself.
        TimeLineAdapter adapter = new TimeLineAdapter();
        ((RecyclerView) view).setAdapter(adapter);
        // Each update request is turned, step by step, into a (poll id, answer id) pair. concatMap
        // waits for one send to finish before the next, so votes go out in request order, and
        // every value a send emits, success or logged failure, pushes a reload.
        addSubscription(adapter.updateRequests()
                .map(UpdateRequestMapper.getInstance())
                .map(TimeLineItemFunc.create(adapter))
                .map(SessionPollsItemMapper.getInstance())
                .concatMap(vote -> send((Pair<String, String>) vote))
                .subscribe(counted -> mRefresh.onNext(null)));
        // switchMap unsubscribes the previous polls stream, with its repeat timer, whenever a new
        // signal comes, so at most one stream is active at a time.
        addSubscription(mRefresh.startWith((Void) null)
                .switchMap(SessionPollsRefreshFunc.create(this))
                .map(PollsResponseMapper.getInstance())
                .flatMap(polls -> Observable.from((List<QuickPollTimeLineItem>) polls).toSortedList(SessionPollsFragment::newestFirst))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(polls -> adapter.setItems((List<?>) polls),
                        error -> Timber.e((Throwable) error, "Polls of session %s not loaded", sessionId())));
    }

    @Override
    public String getTitle(Context context) {
        return context.getString(R.string.polls);
    }

    @Override
    public void injectMembers(AppStageComponent component) {
        component.inject(this);
    }

    private String sessionId() {
        return getArguments().getString(ARG_SESSION_ID);
    }

    private static int newestFirst(Object one, Object other) {
        // The comparison runs other against one, giving descending order: stamps 100 and 200 give
        // 200.compareTo(100) > 0, so the poll stamped 200 comes first. The function must return a
        // non-null Long.
        Func1 timeStamp = QuickPollTimeStampFunc.getInstance();
        return ((Long) timeStamp.call(other)).compareTo((Long) timeStamp.call(one));
    }

    /**
     * Sends a vote (poll id, answer id); a refused one is logged, and the polls shown again tell
     * what the backend counted.
     */
    private Observable<Void> send(Pair<String, String> vote) {
        // Each value from the vote request becomes one null signal, and onErrorReturn swaps a
        // failure for a single null, so one refused vote doesn't end the vote subscription.
        return pollsProvider.vote(vote.first, vote.second)
                .map(counted -> (Void) null)
                .onErrorReturn(error -> {
                    Timber.e(error, "Vote on poll %s not counted", vote.first);
                    return null;
                });
    }

    /**
     * The polls, asked for again a while after each answer.
     */
    private Observable<PollsListResponse> polls() {
        // defer runs the loader on every subscription, so each repeat issues a fresh request
        // instead of reusing the first one.
        return Observable.defer(SessionPollsLoader.create(this)).repeatWhen(SessionUpdateFunc.getInstance());
    }

    static Integer positionOf(BaseSocialContentAdapter.UpdateRequest request) {
        return request.position;
    }

    /**
     * The refresh value is ignored; each call builds a new repeating polls stream.
     */
    static Observable<PollsListResponse> reloadPolls(SessionPollsFragment fragment, Void refresh) {
        return fragment.polls();
    }

    static List<QuickPollTimeLineItem> quickPollsOf(PollsListResponse response) {
        return response.quickPolls;
    }

    /**
     * The vote the poll's row chose: its id and the answer.
     */
    static Pair<String, String> voteOf(QuickPollTimeLineItem poll) {
        return Pair.create(poll.id, poll.myAnswer);
    }

    static Observable<PollsListResponse> fetchPolls(SessionPollsFragment fragment) {
        // One polls request for the session id stored in the arguments, made through the injected
        // provider.
        return fragment.pollsProvider.polls(fragment.sessionId());
    }
}
