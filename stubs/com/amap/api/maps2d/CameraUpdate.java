// Stand-in for the AMap 2D map SDK (not served): a change of the map's centre or zoom.
package com.amap.api.maps2d;

import com.amap.api.maps2d.model.LatLng;

public class CameraUpdate {

    /** Null when the centre stays. */
    final LatLng target;
    /** NaN when the zoom stays. */
    final float zoom;

    CameraUpdate(LatLng target, float zoom) {
        this.target = target;
        this.zoom = zoom;
    }
}
