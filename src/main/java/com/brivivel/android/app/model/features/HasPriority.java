package com.brivivel.android.app.model.features;

/**
 * Something ordered by a priority that its stage config gives.
 */
public interface HasPriority {

    /**
     * The field is an int, so a priority that is never set is zero.
     */
    int getPriority();
}
