/*
 * Base for feature screens whose items can be searched. The searchObs query stream drives two
 * subscriptions, both released when the view is destroyed. One turns each changed query into a
 * list and hands it to bindList; the other reports queries once they have settled.
 */
package com.brivivel.android.app.fragments.base;

import android.os.Bundle;
import android.view.View;

import com.brivivel.android.app.keen.KeenHelper;
import com.brivivel.android.app.model.config.AppStageConfig;
import com.brivivel.android.app.model.features.HasItems;
import com.brivivel.android.app.model.features.HasPriority;
import com.brivivel.android.app.model.features.base.Feature;
import com.brivivel.android.app.model.features.items.SearchableItem;

import java.util.List;
import java.util.concurrent.TimeUnit;

public abstract class SearchableFeatureFragment
        <Z extends SearchableItem & HasPriority, T extends Feature & HasItems<Z>>
            extends AbstractFeatureFragment<T> {
    @Override
    protected void subscribeSearch(T feature, AppStageConfig config) {
        // distinctUntilChanged skips a repeated identical query. Each list is built by
        // FeatureSearchFunc and delivered to bindList.
        unsubscribeOnDestroyView(searchObs
                .distinctUntilChanged()
                .flatMap(FeatureSearchFunc.create(this, feature))
                .subscribe(BindListAction.create(this, feature), SearchErrorLogger.getInstance()));
    }

    @Override
    public void onViewCreated(View v, Bundle savedInstanceState) {
        super.onViewCreated(v, savedInstanceState);

        KeenHelper keenHelper = getBaseActivity().getKeenHelper();

        // Example: typing "ca" and then "cat" within two seconds reports only "cat". Clearing the
        // field reports nothing, and typing "cat" again next is dropped, because the empty query
        // is filtered out before distinctUntilChanged.
        unsubscribeOnDestroyView(searchObs
                .debounce(2L, TimeUnit.SECONDS)
                .filter(NonEmptyQueryFunc.getInstance())
                .distinctUntilChanged()
                .subscribe(FeatureSearchReporter.create(this, keenHelper), SearchListenErrorLogger.getInstance()));
    }

    /**
     * Receives the full item list, a filtered list, or an empty list when the feature has no
     * items.
     */
    public abstract void bindList(List<Z> list, T feature);
}
