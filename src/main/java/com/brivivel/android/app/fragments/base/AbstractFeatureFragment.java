/*
 * Builds the list screen of one feature. onCreate reads the feature id, and onViewCreated finds
 * the views and wires the Rx streams: search queries into searchObs, layout passes into the
 * empty-view toggle, colours onto the search field, and config loading onto the progress bar. Each
 * stage config then goes to the subclass's subscribeSearch for the matching feature. When the view
 * goes, the first visible row is saved, and the list scrolls back to it when a config arrives for
 * the next view. All view subscriptions end in onDestroyView.
 */
package com.brivivel.android.app.fragments.base;

import android.content.Context;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.brivivel.android.app.R;
import com.brivivel.android.app.data.reductor.AppConfigs;
import com.brivivel.android.app.data.reductor.meta.AppearanceSettings;
import com.brivivel.android.app.model.config.AppStageConfig;
import com.brivivel.android.app.model.features.base.Feature;
import com.brivivel.android.app.mvp.notifications.NotificationsPresenter;
import com.brivivel.android.app.providers.datasets.AppConfigsProvider;
import com.brivivel.android.app.providers.datasets.AppSettingsProvider;
import com.brivivel.android.app.utils.AppMetadataHelper;
import com.brivivel.android.app.utils.AppStageInjectable;
import com.brivivel.android.app.widget.search.SearchView;
import com.yheriatovych.reductor.Cursor;
import com.yheriatovych.reductor.rx.RxStore;

import javax.inject.Inject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.subjects.BehaviorSubject;
import rx.subjects.PublishSubject;
import timber.log.Timber;

/**
 * A screen of one feature of the event, found by its id in the stage config: a search field over
 * a list, "nothing found" (a tap clears the search) when the list is empty, and a progress bar
 * while the config loads. The list keeps its place when the screen comes back.
 */
@SuppressWarnings("unchecked")
public abstract class AbstractFeatureFragment<T extends Feature> extends BaseAppFragment implements AppStageInjectable {

    /**
     * These are the keys of the Bundle that args builds; the id picks the feature out of the
     * config, and the name becomes the title.
     */
    static final String ARG_FEATURE_ID = "feature_id";
    static final String ARG_FEATURE_NAME = "feature_name";

    @Inject AppConfigsProvider appConfigsProvider;
    @Inject AppSettingsProvider appSettingsProvider;
    @Inject Cursor<AppearanceSettings.Colors> appColorsCursor;
    @Inject NotificationsPresenter notificationsPresenter;
    @Inject AppMetadataHelper metadataHelper;

    /**
     * Set in onCreate, so it is known before any config arrives through the streams set up in
     * onViewCreated.
     */
    String featureId;
    /**
     * The query typed into the search field.
     */
    protected final BehaviorSubject<String> searchObs = BehaviorSubject.create("");
    /**
     * Fires with null, since Void has no value, each time "nothing found" is tapped.
     */
    private final PublishSubject<Void> mResetSearch = PublishSubject.create();
    /**
     * Carries each completed layout pass of the list, pushed by its layout manager.
     */
    private final PublishSubject<RecyclerView.State> mListStates = PublishSubject.create();
    /**
     * Holds the first visible row from when the view last went; it is null until then, which skips
     * restoring.
     */
    private Long mScrollPosition;

    protected SearchView mSearchView;
    protected RecyclerView mRecyclerView;
    private View mEmptyView;
    private View mProgress;

    /**
     * Arguments for a screen of the feature.
     */
    public static Bundle args(Feature feature) {
        Bundle args = new Bundle();
        args.putString(ARG_FEATURE_ID, feature.id());
        args.putString(ARG_FEATURE_NAME, feature.name());
        return args;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        featureId = getArguments().getString(ARG_FEATURE_ID);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_feature_list, container, false);
    }

    @Override
    public void onViewCreated(View v, Bundle savedInstanceState) {
        super.onViewCreated(v, savedInstanceState);
        mSearchView = v.findViewById(R.id.search_view);
        mRecyclerView = v.findViewById(R.id.list);
        mEmptyView = v.findViewById(R.id.empty_view);
        mProgress = v.findViewById(R.id.progress);
        // The layout manager is subclassed only to report each finished layout, which is the
        // signal the empty view follows.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()) {
            @Override
            public void onLayoutCompleted(RecyclerView.State state) {
                super.onLayoutCompleted(state);
                mListStates.onNext(state);
            }
        });
        mEmptyView.setOnClickListener(FeatureClickListener.create(this));

        unsubscribeOnDestroyView(mSearchView.queries().subscribe(searchObs::onNext));
        unsubscribeOnDestroyView(mResetSearch.subscribe(SearchViewResetAction.create(mSearchView)));
        // distinctUntilChanged sets the visibility only when emptiness flips, not on every layout
        // pass.
        unsubscribeOnDestroyView(mListStates
                .map(ScrollStateFunc.getInstance())
                .distinctUntilChanged()
                .subscribe(empty -> mEmptyView.setVisibility((Boolean) empty ? View.VISIBLE : View.GONE)));
        // The colours and config streams switch to the main thread before they touch views.
        unsubscribeOnDestroyView(RxStore.asObservable(appColorsCursor)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ColorsAction.create(this)));
        // The progress bar follows the AppConfigs view state: it shows while the config is still
        // null and hides once the config has arrived.
        unsubscribeOnDestroyView(appConfigsProvider.states()
                .map(AppConfigs.State::viewState)
                .map(ViewStateLoadingFunc.getInstance())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(loading -> mProgress.setVisibility((Boolean) loading ? View.VISIBLE : View.GONE)));
        unsubscribeOnDestroyView(appConfigsProvider.config()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(StageConfigAction.create(this), error -> Timber.e(error, "Feature %s not loaded", featureId)));
    }

    @Override
    public void onDestroyView() {
        // The cast holds because onViewCreated installed a LinearLayoutManager; the position is
        // kept for the next view of this same fragment.
        mScrollPosition = (long) ((LinearLayoutManager) mRecyclerView.getLayoutManager()).findFirstVisibleItemPosition();
        super.onDestroyView();
    }

    @Override
    public String getTitle(Context context) {
        // Returns null when the arguments did not come from args.
        return getArguments().getString(ARG_FEATURE_NAME);
    }

    /**
     * Shows the feature's items for each query.
     */
    protected abstract void subscribeSearch(T feature, AppStageConfig config);

    private void applyColors(AppearanceSettings.Colors colors) {
        ViewCompat.setBackgroundTintList(mSearchView.findViewById(R.id.search_query), ColorStateList.valueOf(colors.background()));
    }

    private void onStageConfig(AppStageConfig config) {
        // Every feature whose id matches gets subscribeSearch, so duplicate ids subscribe more
        // than once, and no match leaves the list unfilled. This repeats for each config emitted.
        for (Feature feature : config.data.features) {
            if (feature.id().equals(featureId)) {
                subscribeSearch((T) feature, config);
            }
        }
        // Runs after subscribeSearch. scrollToPosition records the target for the list's next
        // layout, so a saved 12 makes row 12 visible once the items are laid out.
        if (mScrollPosition != null) {
            unsubscribeOnDestroyView(Observable.just(mScrollPosition)
                    .map(ScrollPositionFunc.create(mRecyclerView))
                    .subscribe());
        }
    }

    /**
     * These package-level static hooks let classes of this package reach the private methods
     * through a fragment passed in.
     */
    static void onColorsChanged(AbstractFeatureFragment fragment, AppearanceSettings.Colors colors) {
        fragment.applyColors(colors);
    }

    static void onStageConfigChanged(AbstractFeatureFragment fragment, AppStageConfig config) {
        fragment.onStageConfig(config);
    }

    /**
     * A tap on "nothing found" clears the search.
     */
    static void resetSearch(AbstractFeatureFragment fragment, View view) {
        fragment.mResetSearch.onNext(null);
    }

    /**
     * True where the list laid out no item.
     */
    static Boolean isEmpty(RecyclerView.State state) {
        return state.getItemCount() == 0;
    }

    /**
     * Scrolls the list to the position.
     */
    static Long scrollTo(RecyclerView recyclerView, Long position) {
        // Returns the position unchanged so the method can serve as a map step.
        recyclerView.scrollToPosition(position.intValue());
        return position;
    }

    /**
     * The ignored Void matches the event type of mResetSearch.
     */
    static void resetSearchView(SearchView searchView, Void ignored) {
        searchView.reset();
    }
}
