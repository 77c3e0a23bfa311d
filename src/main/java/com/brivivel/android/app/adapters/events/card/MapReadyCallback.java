/*
 * Fills a MapView once it is ready by moving the camera to the card's coordinates and placing one
 * marker there. Each bind creates a new callback around the card being bound.
 */
package com.brivivel.android.app.adapters.events.card;

import com.brivivel.android.app.model.events.EventCard;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

final class MapReadyCallback implements OnMapReadyCallback {

    private final EventCard card;

    private MapReadyCallback(EventCard card) {
        this.card = card;
    }

    public static OnMapReadyCallback create(EventCard card) {
        return new MapReadyCallback(card);
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        // The MapView stays with a recycled holder, so markers from an earlier card are removed
        // first.
        googleMap.clear();
        googleMap.getUiSettings().setMapToolbarEnabled(false);
        LatLng location = new LatLng(card.lat(), card.lng());
        googleMap.moveCamera(CameraUpdateFactory.newLatLng(location));
        googleMap.addMarker(new MarkerOptions().position(location));
    }
}
