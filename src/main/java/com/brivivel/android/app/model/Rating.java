package com.brivivel.android.app.model;

/**
 * A rating the user gives, in stars.
 */
public class Rating {

    /**
     * The value is final, so a changed rating needs a new Rating.
     */
    public final float value;

    public Rating(float value) {
        this.value = value;
    }
}
