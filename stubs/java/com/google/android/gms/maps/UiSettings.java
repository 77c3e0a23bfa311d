/*
 * Stand-in for Google Maps (play-services-maps), which needs the Google Play services app.
 */
package com.google.android.gms.maps;

/**
 * What the user may do with a map.
 */
public class UiSettings {

    private boolean mMapToolbarEnabled = true;

    public void setMapToolbarEnabled(boolean enabled) {
        mMapToolbarEnabled = enabled;
    }
}
