package com.brivivel.android.app.model.config;

/**
 * The look of a stage: its home screen and its colours ("#rrggbb").
 */
public class Appearance {

    public enum HomeType {
        tile, list
    }

    private HomeType homeType;
    private String background;
    private String foreground;

    public HomeType homeType() {
        return homeType;
    }

    public String background() {
        return background;
    }

    public String foreground() {
        return foreground;
    }
}
