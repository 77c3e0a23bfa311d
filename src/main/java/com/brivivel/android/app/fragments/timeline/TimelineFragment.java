/*
 * Shows an event's timeline in a swipe-to-refresh list: photos the user is still posting come
 * first, then the items the TimelineProvider loads. A reload starts when the view is first shown,
 * on each pull and on each change the LocalTimelineManager reports. A newer reload cancels an
 * older one still running, and a failed load only stops the spinner. The camera button opens the
 * photo camera when the user is signed in and the sign-up screen otherwise. The feature passed to
 * newInstance supplies the title.
 */
package com.brivivel.android.app.fragments.timeline;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.brivivel.android.app.R;
import com.brivivel.android.app.adapters.timeline.BaseSocialContentAdapter;
import com.brivivel.android.app.adapters.timeline.TimeLineAdapter;
import com.brivivel.android.app.dagger.components.AppStageComponent;
import com.brivivel.android.app.fragments.base.BaseAppFragment;
import com.brivivel.android.app.fragments.camera.PhotoCameraFragment;
import com.brivivel.android.app.model.features.guide.TimelineFeature;
import com.brivivel.android.app.model.timeline.TimeLineItem;
import com.brivivel.android.app.providers.SocialProvider;
import com.brivivel.android.app.providers.TimelineProvider;
import com.brivivel.android.app.providers.timeline.LocalTimelineManager;
import com.brivivel.android.app.ui.navigation.ContentTypes;
import com.brivivel.android.app.utils.AppStageInjectable;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.subjects.PublishSubject;
import timber.log.Timber;

/**
 * The event's timeline feature: its items, newest first, below the photos the user is posting,
 * shown again on a pull and on each local change; the camera button takes a photo to post (after
 * signing in).
 */
public class TimelineFragment extends BaseAppFragment implements AppStageInjectable,
        BaseSocialContentAdapter.SocialAdapterContainer {

    private static final String ARG_FEATURE = "feature";

    @Inject TimelineProvider timelineProvider;
    @Inject LocalTimelineManager localTimelineManager;
    @Inject SocialProvider socialProvider;

    /**
     * Emits once per pull gesture. As a PublishSubject it keeps nothing, so only pulls made after
     * the subscription in onViewCreated start a reload.
     */
    private final PublishSubject<Void> mRefresh = PublishSubject.create();
    private SwipeRefreshLayout mRefreshLayout;

    public static TimelineFragment newInstance(TimelineFeature feature) {
        TimelineFragment fragment = new TimelineFragment();
        Bundle args = new Bundle();
        args.putParcelable(ARG_FEATURE, feature);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_timeline;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mRefreshLayout = view.findViewById(R.id.swipe_layout);
        RecyclerView list = view.findViewById(R.id.list);
        list.setLayoutManager(new LinearLayoutManager(getContext()));
        TimeLineAdapter adapter = new TimeLineAdapter(this, localTimelineManager);
        list.setAdapter(adapter);
        // Void can carry only null, so the emission itself is the signal.
        mRefreshLayout.setOnRefreshListener(() -> mRefresh.onNext(null));
        view.findViewById(R.id.camera_button).setOnClickListener(v -> openCamera());
        // startWith fires one load at once, so the list fills without waiting for a pull or a
        // change. switchMap drops a load still running when a new trigger arrives, so only the
        // newest result reaches the list.
        addSubscription(Observable.merge(mRefresh, localTimelineManager.changes())
                .startWith((Void) null)
                .switchMap(refresh -> timelineProvider.items()
                        .onErrorResumeNext(error -> {
                            // The error is logged and turned into a single null, so the outer
                            // stream stays alive for the next trigger; the subscriber reads null
                            // as keep the items already shown.
                            Timber.e(error, "Timeline not loaded");
                            return Observable.just(null);
                        }))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(items -> {
                    // The spinner is stopped for every result, failed or not, including loads that
                    // no pull started.
                    mRefreshLayout.setRefreshing(false);
                    if (items != null) {
                        // Posting photos are copied in first so they head the list: 2 uploading
                        // photos and 10 loaded items give 12 rows, with the photos at positions 0
                        // and 1.
                        List<TimeLineItem> shown = new ArrayList<>(localTimelineManager.getPostingPhotos());
                        shown.addAll(items);
                        adapter.setItems(shown);
                    }
                }));
    }

    private void openCamera() {
        if (socialProvider.isLoggedIn()) {
            getBaseActivity().switchContent(new PhotoCameraFragment());
        } else {
            contentSwitcher().switchContent(ContentTypes.SIGN_UP, null);
        }
    }

    @Override
    public void disableSwipeToRefresh(boolean disable) {
        // Passing true turns off the pull gesture; passing false turns it back on.
        mRefreshLayout.setEnabled(!disable);
    }

    @Override
    public String getTitle(Context context) {
        // Reads the feature back from the arguments, so the fragment must have been made through
        // newInstance.
        return ((TimelineFeature) getArguments().getParcelable(ARG_FEATURE)).name();
    }

    @Override
    public void injectMembers(AppStageComponent component) {
        component.inject(this);
    }
}
