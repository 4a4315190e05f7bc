// Stand-in for the AMap 2D map SDK (not served): a marker on the map.
package com.amap.api.maps2d.model;

public class Marker {

    private final LatLng position;
    private final String title;
    private final String snippet;
    private final BitmapDescriptor icon;
    private boolean infoWindowShown;

    public Marker(MarkerOptions options) {
        position = options.position;
        title = options.title;
        snippet = options.snippet;
        icon = options.icon;
    }

    /** Shows the info window with the title and snippet. */
    public void showInfoWindow() {
        infoWindowShown = true;
    }
}
