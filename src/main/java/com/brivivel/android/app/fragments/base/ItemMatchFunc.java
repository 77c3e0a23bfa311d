/*
 * Predicate for one query, used by FeatureSearchFunc's filter. An item matches when Utils.match
 * accepts the query against the item itself. For a GroupedFeature that is currently grouped, it
 * can also match against the name of the item's group.
 */
package com.brivivel.android.app.fragments.base;

import com.brivivel.android.app.R;
import com.brivivel.android.app.model.features.GroupedFeature;
import com.brivivel.android.app.model.features.base.Feature;
import com.brivivel.android.app.model.features.items.GroupedItem;
import com.brivivel.android.app.model.features.items.SearchableItem;
import com.brivivel.android.app.utils.Utils;

final class ItemMatchFunc implements rx.functions.Func1 {
    private final SearchableFeatureFragment searchFragment;
    private final String query;
    private final Feature feature;

    private ItemMatchFunc(SearchableFeatureFragment searchFragment, String query, Feature feature) {
        this.searchFragment = searchFragment;
        this.query = query;
        this.feature = feature;
    }

    public static rx.functions.Func1 create(SearchableFeatureFragment searchFragment, String query, Feature feature) {
        return new ItemMatchFunc(searchFragment, query, feature);
    }

    @Override
    public Object call(Object object) {
        // Every item must be a SearchableItem, or this cast fails.
        boolean coincidence = Utils.match(query, (SearchableItem) object);

        // an item that does not match itself may still match by its group name
        if (!coincidence && feature instanceof GroupedFeature && ((GroupedFeature) feature).isGrouped()) {
            // In the grouped case every item must also be a GroupedItem.
            String groupName = ((GroupedFeature) feature).getGroupName((GroupedItem) object);

            // An item with no group is matched against the localized uncategorized label, so a
            // query matching that label keeps every ungrouped item.
            if (null == groupName) {
                groupName = searchFragment.getString(R.string.uncategorized);
            }

            coincidence = Utils.match(query, groupName);
        }
        return coincidence;
    }
}
