/*
 * Stand-in for Google Maps (play-services-maps), which needs the Google Play services app.
 */
package com.google.android.gms.maps;

/**
 * Told once the map of a MapView is ready.
 */
public interface OnMapReadyCallback {

    void onMapReady(GoogleMap googleMap);
}
