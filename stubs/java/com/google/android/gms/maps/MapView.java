/*
 * Stand-in for Google Maps (play-services-maps), which needs the Google Play services app: a
 * plain view that draws no map and holds one GoogleMap, ready at once.
 */
package com.google.android.gms.maps;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * A view showing a map.
 */
public class MapView extends FrameLayout {

    private final GoogleMap mMap = new GoogleMap();

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void onCreate(Bundle savedInstanceState) {
    }

    /**
     * Hands the view's map to the callback.
     */
    public void getMapAsync(OnMapReadyCallback callback) {
        callback.onMapReady(mMap);
    }
}
