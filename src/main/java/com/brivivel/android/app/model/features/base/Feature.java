package com.brivivel.android.app.model.features.base;

/**
 * One feature of an event (schedule, speakers, exhibitors, ...), as listed by its stage config.
 */
public class Feature {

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
