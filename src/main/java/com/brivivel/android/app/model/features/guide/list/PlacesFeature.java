package com.brivivel.android.app.model.features.guide.list;

import com.brivivel.android.app.model.features.items.Place;
import com.brivivel.android.app.model.features.GroupedListFeature;

/**
 * The event's places, in their kinds.
 */
public class PlacesFeature extends GroupedListFeature<Place> {
}
