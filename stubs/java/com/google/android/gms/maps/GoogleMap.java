/*
 * Stand-in for Google Maps (play-services-maps), which needs the Google Play services app: the
 * map keeps the camera target and the markers it is given.
 */
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;

/**
 * The map of a MapView: its camera and markers.
 */
public class GoogleMap {

    private final UiSettings mUiSettings = new UiSettings();
    private final List<MarkerOptions> mMarkers = new ArrayList<>();
    private CameraPosition mCameraPosition = new CameraPosition(null);

    GoogleMap() {
    }

    /**
     * Removes the markers.
     */
    public void clear() {
        mMarkers.clear();
    }

    public UiSettings getUiSettings() {
        return mUiSettings;
    }

    public void moveCamera(CameraUpdate update) {
        mCameraPosition = new CameraPosition(update.mTarget);
    }

    public CameraPosition getCameraPosition() {
        return mCameraPosition;
    }

    /**
     * Returns nothing, unlike Google Maps, which returns the Marker.
     */
    public void addMarker(MarkerOptions options) {
        mMarkers.add(options);
    }

    /**
     * The stand-in's own: the markers added since the last clear.
     */
    public List<MarkerOptions> getMarkers() {
        return new ArrayList<>(mMarkers);
    }
}
