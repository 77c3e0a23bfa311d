/*
 * Base of every event feature: it maps the config's type strings to feature subclasses and holds
 * the id, type, name and priority that all features share. JSON_TYPES gives that map to
 * TypeFieldAdapterFactory. For Android parceling, writeToParcel puts the whole object into the
 * parcel as one Serializable, and CREATOR reads it back. Because of this, a subclass and its own
 * fields travel too, as long as they are serializable.
 */
package com.brivivel.android.app.model.features.base;

import android.os.Parcel;
import android.os.Parcelable;

import com.brivivel.android.app.model.features.HasPriority;
import com.brivivel.android.app.model.features.guide.ScheduleFeature;
import com.brivivel.android.app.model.features.guide.TimelineFeature;
import com.brivivel.android.app.model.features.guide.list.AttendeesFeature;
import com.brivivel.android.app.model.features.guide.list.ExhibitorsFeature;
import com.brivivel.android.app.model.features.guide.list.PlacesFeature;
import com.brivivel.android.app.model.features.guide.list.SpeakersFeature;
import com.brivivel.android.app.model.features.guide.list.SponsorsFeature;
import com.brivivel.android.app.utils.TypeFieldAdapterFactory;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * One feature of an event (schedule, speakers, exhibitors, ...), as listed by its stage config.
 * Its "type" names the subclass that the JSON is read into. It travels in a parcel as its
 * serialized form.
 */
public class Feature implements HasPriority, Serializable, Parcelable {

    /**
     * Keys are the config's type strings. Only the seven types listed below have a subclass here.
     */
    private static final Map<String, Class<? extends Feature>> TYPES = new HashMap<>();

    static {
        TYPES.put("schedule", ScheduleFeature.class);
        TYPES.put("exhibitors", ExhibitorsFeature.class);
        TYPES.put("places", PlacesFeature.class);
        TYPES.put("attendees", AttendeesFeature.class);
        TYPES.put("speakers", SpeakersFeature.class);
        TYPES.put("sponsors", SponsorsFeature.class);
        TYPES.put("timeline", TimelineFeature.class);
    }

    /**
     * Declared after the static block, so TYPES is already filled when the factory receives it,
     * because static initializers run in textual order.
     */
    public static final TypeFieldAdapterFactory<Feature> JSON_TYPES = new TypeFieldAdapterFactory<>(Feature.class, TYPES);

    private String id;
    private String type;
    private String name;
    private int priority;

    public static final Creator<Feature> CREATOR = new Creator<Feature>() {
        @Override
        public Feature createFromParcel(Parcel source) {
            // The cast holds for any subclass, because readSerializable rebuilds the concrete
            // class that writeToParcel wrote.
            return (Feature) source.readSerializable();
        }

        @Override
        public Feature[] newArray(int size) {
            return new Feature[size];
        }
    };

    public String id() {
        return id;
    }

    public String type() {
        return type;
    }

    public String name() {
        return name;
    }

    @Override
    public int getPriority() {
        return priority;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes the runtime subclass, not only Feature's fields. For this to work, every object
        // reachable from its fields must be Serializable.
        dest.writeSerializable(this);
    }
}
