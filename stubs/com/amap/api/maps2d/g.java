// Stand-in for the AMap 2D map SDK (not served): told when the map has loaded.
package com.amap.api.maps2d;

public interface g {

    /** The map has loaded. */
    void a();
}
