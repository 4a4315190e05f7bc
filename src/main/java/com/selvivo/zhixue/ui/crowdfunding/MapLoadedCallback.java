/*
 * Moves the 2D map to a given point and zooms it in once the map reports it has loaded. It first
 * centers the camera on the point, then sets zoom level 20 in a second camera update.
 */
package com.selvivo.zhixue.ui.crowdfunding;

import com.amap.api.maps2d.model.LatLng;

class MapLoadedCallback implements com.amap.api.maps2d.AMap.OnMapLoadedListener {
    final MapViewActivity activity;
    final com.amap.api.maps2d.AMap aMap;
    final LatLng latLng;

    MapLoadedCallback(MapViewActivity activity, com.amap.api.maps2d.AMap aMap, LatLng latLng) {
        this.activity = activity;
        this.aMap = aMap;
        this.latLng = latLng;
    }

    @Override
    public void onMapLoaded() {
        // Waiting for the load event means the camera is moved only after the map is ready.
        aMap.moveCamera(com.amap.api.maps2d.CameraUpdateFactory.changeLatLng(latLng));
        aMap.moveCamera(com.amap.api.maps2d.CameraUpdateFactory.zoomTo(20.0F));
    }
}
