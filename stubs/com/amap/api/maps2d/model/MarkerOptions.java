// Stand-in for the AMap 2D map SDK (not served): what a new marker looks like and where it stands.
package com.amap.api.maps2d.model;

public class MarkerOptions {

    LatLng position;
    String title;
    String snippet;
    BitmapDescriptor icon;

    public MarkerOptions position(LatLng position) {
        this.position = position;
        return this;
    }

    /** Sets the title of the info window. */
    public MarkerOptions title(String title) {
        this.title = title;
        return this;
    }

    /** Sets the text under the title in the info window. */
    public MarkerOptions snippet(String snippet) {
        this.snippet = snippet;
        return this;
    }

    public MarkerOptions icon(BitmapDescriptor icon) {
        this.icon = icon;
        return this;
    }
}
