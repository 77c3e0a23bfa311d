package com.brivivel.android.app.model.config;

/**
 * The look of a stage: its home screen, its colours ("#rrggbb") and its header (kind, title,
 * subtitle, banner and icon URLs).
 */
public class Appearance {

    /**
     * This is how the home screen shows the features: as tiles or as a list.
     */
    public enum HomeType {
        tile, list
    }

    /**
     * How a header shows: texts on the background colour, an icon on it, an icon on its own
     * blurred image, or a banner image.
     */
    public enum HeaderType {
        text, icon_color, icon_icon, banner
    }

    /**
     * Any of these stays null where the config leaves it out.
     */
    private HomeType homeType;
    /**
     * Colours are kept as "#rrggbb" strings for callers to parse.
     */
    private String background;
    private String foreground;
    private HeaderType headerType;
    private String title;
    private String subtitle;
    private String banner;
    private String icon;

    public HomeType homeType() {
        return homeType;
    }

    public String background() {
        return background;
    }

    public String foreground() {
        return foreground;
    }

    public HeaderType headerType() {
        return headerType;
    }

    public String title() {
        return title;
    }

    public String subtitle() {
        return subtitle;
    }

    public String banner() {
        return banner;
    }

    public String icon() {
        return icon;
    }
}
