package com.brivivel.android.app.model;

import java.io.Serializable;

/**
 * An image as the backend serves it: its original upload with the URL of its cropped form.
 */
public class Image implements Serializable {

    public Origin origin;

    /**
     * The URL to show the image from.
     */
    public String getURL() {
        // This throws NullPointerException where no origin was sent.
        return origin.cropUrl;
    }

    /**
     * The uploaded original.
     */
    public static class Origin implements Serializable {
        public String cropUrl;
    }
}
