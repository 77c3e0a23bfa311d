/*
 * Declares the contract for the screen of one featured feature of an event card. The presenter is
 * given a feature, and the View receives the app colours and that feature's items as speakers,
 * sponsors or exhibitors.
 */
package com.brivivel.android.app.mvp.events;

import com.brivivel.android.app.data.reductor.meta.AppearanceSettings;
import com.brivivel.android.app.model.features.base.Feature;
import com.brivivel.android.app.model.features.guide.list.ExhibitorsFeature;
import com.brivivel.android.app.model.features.guide.list.SpeakersFeature;
import com.brivivel.android.app.model.features.guide.list.SponsorsFeature;
import com.brivivel.android.app.mvp.Presenter;

/**
 * All the items of one featured feature of an event's card.
 */
public interface EventFeaturePresenter extends Presenter<EventFeaturePresenter.View> {

    void init(Feature feature);

    interface View {
        void setAppColors(AppearanceSettings.Colors appColors);

        void onShowSpeakers(SpeakersFeature speakersFeature);

        void onShowSponsors(SponsorsFeature sponsorsFeature);

        void onShowExhibitors(ExhibitorsFeature exhibitorsFeature);
    }
}
