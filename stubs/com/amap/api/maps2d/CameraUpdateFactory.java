// Stand-in for the AMap 2D map SDK (not served): makes camera updates.
package com.amap.api.maps2d;

import com.amap.api.maps2d.model.LatLng;

public class CameraUpdateFactory {

    /** Moves the centre to target. */
    public static CameraUpdate changeLatLng(LatLng target) {
        return new CameraUpdate(target, Float.NaN);
    }

    /** Sets the zoom level. */
    public static CameraUpdate zoomTo(float zoom) {
        return new CameraUpdate(null, zoom);
    }
}
