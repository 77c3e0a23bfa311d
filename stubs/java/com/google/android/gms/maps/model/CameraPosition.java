/*
 * Stand-in for Google Maps (play-services-maps), which needs the Google Play services app.
 */
package com.google.android.gms.maps.model;

/**
 * Where a map's camera points.
 */
public final class CameraPosition {

    public final LatLng target;

    public CameraPosition(LatLng target) {
        this.target = target;
    }
}
