package com.brivivel.android.app.model.features.base;

import com.brivivel.android.app.model.features.guide.ScheduleFeature;
import com.brivivel.android.app.model.features.guide.list.AttendeesFeature;
import com.brivivel.android.app.model.features.guide.list.ExhibitorsFeature;
import com.brivivel.android.app.model.features.guide.list.PlacesFeature;
import com.brivivel.android.app.model.features.guide.list.SpeakersFeature;
import com.brivivel.android.app.utils.TypeFieldAdapterFactory;

import java.util.HashMap;
import java.util.Map;

/**
 * One feature of an event (schedule, speakers, exhibitors, ...), as listed by its stage config.
 * Its "type" names the subclass that the JSON is read into.
 */
public class Feature {

    private static final Map<String, Class<? extends Feature>> TYPES = new HashMap<>();

    static {
        TYPES.put("schedule", ScheduleFeature.class);
        TYPES.put("exhibitors", ExhibitorsFeature.class);
        TYPES.put("places", PlacesFeature.class);
        TYPES.put("attendees", AttendeesFeature.class);
        TYPES.put("speakers", SpeakersFeature.class);
    }

    public static final TypeFieldAdapterFactory<Feature> JSON_TYPES = new TypeFieldAdapterFactory<>(Feature.class, TYPES);

    private String id;
    private String type;
    private String name;

    public String id() {
        return id;
    }

    public String type() {
        return type;
    }

    public String name() {
        return name;
    }
}
