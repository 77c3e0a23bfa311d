package com.brivivel.android.app.model.events;

import com.brivivel.android.app.model.Image;
import com.brivivel.android.app.model.config.Appearance;
import com.brivivel.android.app.model.features.base.Feature;

import java.io.Serializable;
import java.util.List;

/**
 * What an event shows of itself in lists and on its card: name, dates ("yyyy-MM-dd"), venue,
 * icon, banner and the kind of header. The card adds its description, location, ticket link,
 * featured features, what joining asks for ("code", "password" or null for nothing) and whether
 * registration is closed, with the organiser's email.
 */
public class EventCard implements Serializable {

    private String name;
    /**
     * Dates stay "yyyy-MM-dd" strings; callers parse them.
     */
    private String startDate;
    private String endDate;
    private String venue;
    private Image icon;
    private Image banner;
    private Appearance.HeaderType header;
    private String about;
    private String address;
    /**
     * These are the venue coordinates, 0 where none were set.
     */
    private double lat;
    private double lng;
    private String ticketUrl;
    private String buttonTitle;
    private List<Feature> featuredFeatures;
    /**
     * "code" or "password" names what joining asks for; null asks for nothing.
     */
    private String protection;
    /**
     * Where registration is closed, contactEmail gives the organiser's address.
     */
    private boolean registrationClosed;
    private String contactEmail;

    public String name() {
        return name;
    }

    public String startDate() {
        return startDate;
    }

    public String endDate() {
        return endDate;
    }

    public String venue() {
        return venue;
    }

    public Image icon() {
        return icon;
    }

    public Image banner() {
        return banner;
    }

    public Appearance.HeaderType header() {
        return header;
    }

    public String about() {
        return about;
    }

    public String address() {
        return address;
    }

    public double lat() {
        return lat;
    }

    public double lng() {
        return lng;
    }

    /**
     * Ticketing is custom whenever a ticket URL was sent. Any non-null value counts.
     */
    public boolean hasCustomTicketing() {
        return ticketUrl != null;
    }

    public String ticketUrl() {
        return ticketUrl;
    }

    public String buttonTitle() {
        return buttonTitle;
    }

    public List<Feature> featuredFeatures() {
        // This may be null where the card lists no featured features.
        return featuredFeatures;
    }

    public String protection() {
        return protection;
    }

    public boolean registrationClosed() {
        return registrationClosed;
    }

    public String contactEmail() {
        return contactEmail;
    }
}
