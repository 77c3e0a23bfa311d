/*
 * Adapts a flat list of feature rows to a RecyclerView. Rows are FeatureSection headers, each
 * followed by FeatureItem wrappers that carry the section's type. updateItems replaces everything
 * with one section, and subclasses add several sections through addSection. Binding sets the
 * section title and calls bindSeeAll, which is hidden here and shown by subclasses. Item rows get
 * a title and a subtitle.
 */
package com.brivivel.android.app.adapters.events.card.features;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brivivel.android.app.R;
import com.brivivel.android.app.utils.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists a feature's items under their section's title.
 */
public class EventFeaturesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int TYPE_SECTION = 0;
    private static final int TYPE_ITEM = 1;

    /**
     * FeatureSections, each followed by its FeatureItems.
     */
    protected final List<Object> mRows = new ArrayList<>();

    /**
     * Shows the section with the items in place of what was shown.
     */
    public void updateItems(FeatureSection section, List<?> items) {
        mRows.clear();
        // Any earlier rows are dropped first, so this shows only the one section.
        addSection(section, items);
        notifyDataSetChanged();
    }

    protected void addSection(FeatureSection section, List<?> items) {
        mRows.add(section);
        for (Object item : items) {
            // Each raw item is wrapped with its section's type, so the item rows can find their
            // title and subtitle.
            mRows.add(new FeatureItem(section.type(), item));
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Only FeatureSection rows are headers; every other row is treated as a FeatureItem when
        // it is bound.
        return mRows.get(position) instanceof FeatureSection ? TYPE_SECTION : TYPE_ITEM;
    }

    @Override
    public int getItemCount() {
        return mRows.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(viewType == TYPE_SECTION
                ? R.layout.adapter_item_feature_section : R.layout.adapter_item_feature, parent, false);
        // ViewHolder is abstract, so an empty anonymous subclass wraps the view; lookups happen in
        // onBindViewHolder.
        return new RecyclerView.ViewHolder(view) { };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Object row = mRows.get(position);
        if (row instanceof FeatureSection) {
            ((TextView) holder.itemView.findViewById(R.id.section_title)).setText(((FeatureSection) row).title());
            // Subclasses decide here whether a section's "see all" is shown and what clicking it
            // does.
            bindSeeAll(holder.itemView.findViewById(R.id.section_see_all), (FeatureSection) row);
        } else {
            ((TextView) holder.itemView.findViewById(R.id.item_title)).setText(((FeatureItem) row).title());
            // Subtitle goes through Utils.setValueOrHide with its view, as the speaker rows do.
            Utils.setValueOrHide(((FeatureItem) row).subtitle(), holder.itemView.findViewById(R.id.item_subtitle));
        }
    }

    /**
     * All the items show here: no "see all".
     */
    protected void bindSeeAll(View seeAll, FeatureSection section) {
        // GONE frees the link's space in the header layout.
        seeAll.setVisibility(View.GONE);
    }
}
