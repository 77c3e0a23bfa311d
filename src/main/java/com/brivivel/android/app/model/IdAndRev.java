package com.brivivel.android.app.model;

/**
 * The id and revision the backend gave a record it stored.
 */
public class IdAndRev {

    /**
     * Both fields are filled only from the backend's reply; nothing here sets them.
     */
    public String id;
    public String rev;
}
