package com.brivivel.android.app.model;

/**
 * Whether a record is hidden (withdrawn), and why.
 */
public class Hidden {

    private boolean status;
    private String reason;

    /**
     * This builds a withdrawn record. A plain new Hidden() is the visible default, with status
     * false and reason null.
     */
    public static Hidden hidden(String reason) {
        Hidden hidden = new Hidden();
        hidden.status = true;
        hidden.reason = reason;
        return hidden;
    }

    public boolean status() {
        return status;
    }
}
