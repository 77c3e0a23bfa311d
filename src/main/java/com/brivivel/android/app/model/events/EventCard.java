package com.brivivel.android.app.model.events;

import com.brivivel.android.app.model.Image;
import com.brivivel.android.app.model.config.Appearance;

import java.io.Serializable;

/**
 * What an event shows of itself in lists and on its card: name, dates ("yyyy-MM-dd"), venue,
 * icon, banner and the kind of header.
 */
public class EventCard implements Serializable {

    private String name;
    private String startDate;
    private String endDate;
    private String venue;
    private Image icon;
    private Image banner;
    private Appearance.HeaderType header;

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
}
