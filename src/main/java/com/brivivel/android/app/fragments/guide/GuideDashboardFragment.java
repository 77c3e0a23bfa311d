/*
 * Shows the event's features as a tappable list of names, fed by appConfigsProvider.config(). Each
 * config that arrives on the main thread replaces the contents of mFeatures and refreshes the
 * adapter, which reads that same list for its count and its rows. A tap hands the row's feature
 * and the content switcher to navigationProvider.openFeature. Subclasses only choose the layout
 * manager through createLayoutManager, which is how the list variant reuses everything else.
 */
package com.brivivel.android.app.fragments.guide;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brivivel.android.app.R;
import com.brivivel.android.app.dagger.components.AppStageComponent;
import com.brivivel.android.app.fragments.base.BaseAppFragment;
import com.brivivel.android.app.model.features.base.Feature;
import com.brivivel.android.app.providers.datasets.AppConfigsProvider;
import com.brivivel.android.app.providers.datasets.NavigationProvider;
import com.brivivel.android.app.utils.AppStageInjectable;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;
import timber.log.Timber;

/**
 * Home of a guide whose appearance asks for tiles: the event's features, from its stage config,
 * in a grid; a tap opens one.
 */
public class GuideDashboardFragment extends BaseAppFragment implements AppStageInjectable {

    @Inject
    AppConfigsProvider appConfigsProvider;

    @Inject
    NavigationProvider navigationProvider;

    /**
     * Shared between the adapter and the config subscription; it is only changed on the main
     * thread, right before notifyDataSetChanged.
     */
    private final List<Feature> mFeatures = new ArrayList<>();
    /**
     * Created with the fragment rather than the view, so the same adapter and its rows' data
     * survive a recreated view.
     */
    private final RecyclerView.Adapter<RecyclerView.ViewHolder> mAdapter = new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_dashboard_feature, parent, false);
            // An empty anonymous subclass, because RecyclerView.ViewHolder is abstract and the row
            // needs no fields of its own.
            return new RecyclerView.ViewHolder(view) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            Feature feature = mFeatures.get(position);
            ((TextView) holder.itemView.findViewById(R.id.feature_name)).setText(feature.name());
            // The listener captures the feature bound at this position, so a rebind after a config
            // change sets a fresh listener.
            holder.itemView.setOnClickListener(view -> navigationProvider.openFeature(contentSwitcher(), feature));
        }

        @Override
        public int getItemCount() {
            return mFeatures.size();
        }
    };

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_guide_dashboard, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        RecyclerView features = view.findViewById(R.id.features);
        features.setLayoutManager(createLayoutManager());
        features.setAdapter(mAdapter);
        // The subscription is registered with the base through addSubscription; a failed load
        // leaves the previous features on screen and only logs the error.
        addSubscription(appConfigsProvider.config()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(config -> {
                    // Clearing before adding makes each config a full replacement, so a feature
                    // dropped from the config disappears from the grid.
                    mFeatures.clear();
                    mFeatures.addAll(config.data.features);
                    mAdapter.notifyDataSetChanged();
                }, error -> Timber.e(error, "Features not loaded")));
    }

    /**
     * Grid of two columns; GuideDashboardListFragment overrides this to show one feature per line.
     */
    protected RecyclerView.LayoutManager createLayoutManager() {
        return new GridLayoutManager(getContext(), 2);
    }

    @Override
    public void injectMembers(AppStageComponent component) {
        component.inject(this);
    }
}
