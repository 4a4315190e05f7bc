// Stand-in for the AMap 2D map SDK (not served): makes marker images.
package com.amap.api.maps2d.model;

public class BitmapDescriptorFactory {

    /** The image of a drawable resource. */
    public static BitmapDescriptor fromResource(int resourceId) {
        return new BitmapDescriptor(resourceId);
    }
}
