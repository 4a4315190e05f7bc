// Stand-in for the AMap 2D map SDK (not served): a marker image, named by its drawable resource.
package com.amap.api.maps2d.model;

public class BitmapDescriptor {

    final int resourceId;

    BitmapDescriptor(int resourceId) {
        this.resourceId = resourceId;
    }
}
