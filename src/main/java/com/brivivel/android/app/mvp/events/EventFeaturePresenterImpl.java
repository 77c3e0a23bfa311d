/*
 * Sends a view the app colours, kept current from the colours cursor. On each attach it also sends
 * the stored feature once, through the one View method that matches its type.
 */
package com.brivivel.android.app.mvp.events;

import com.brivivel.android.app.data.reductor.meta.AppearanceSettings;
import com.brivivel.android.app.model.features.base.Feature;
import com.brivivel.android.app.model.features.guide.list.ExhibitorsFeature;
import com.brivivel.android.app.model.features.guide.list.SpeakersFeature;
import com.brivivel.android.app.model.features.guide.list.SponsorsFeature;
import com.brivivel.android.app.mvp.BasePresenter;
import com.yheriatovych.reductor.Cursor;
import com.yheriatovych.reductor.rx.RxStore;

import rx.android.schedulers.AndroidSchedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * Shows the stage's colours and the feature's items, by the feature's type.
 */
public class EventFeaturePresenterImpl extends BasePresenter<EventFeaturePresenter.View> implements EventFeaturePresenter {

    private final Cursor<AppearanceSettings.Colors> mColorsCursor;
    private Feature mFeature;

    public EventFeaturePresenterImpl(Cursor<AppearanceSettings.Colors> colorsCursor) {
        mColorsCursor = colorsCursor;
    }

    @Override
    public void init(Feature feature) {
        // Has to be set before attachView, since bindView dispatches on it.
        mFeature = feature;
    }

    @Override
    protected void bindView(View view, CompositeSubscription viewSubscription) {
        viewSubscription.add(RxStore.asObservable(mColorsCursor)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(view::setAppColors));
        // Speakers are tested before sponsors; any feature that is neither is cast to
        // ExhibitorsFeature.
        if (mFeature instanceof SpeakersFeature) {
            view.onShowSpeakers((SpeakersFeature) mFeature);
        } else if (mFeature instanceof SponsorsFeature) {
            view.onShowSponsors((SponsorsFeature) mFeature);
        } else {
            view.onShowExhibitors((ExhibitorsFeature) mFeature);
        }
    }
}
