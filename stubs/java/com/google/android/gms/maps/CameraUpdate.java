/*
 * Stand-in for Google Maps (play-services-maps), which needs the Google Play services app.
 */
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.LatLng;

/**
 * A move of a map's camera, made by CameraUpdateFactory.
 */
public final class CameraUpdate {

    final LatLng mTarget;

    CameraUpdate(LatLng target) {
        mTarget = target;
    }
}
