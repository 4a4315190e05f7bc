// Stand-in for the AMap 2D map SDK (not served): the map of a MapView, holding its camera and markers.
package com.amap.api.maps2d;

import android.os.Handler;
import android.os.Looper;

import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.Marker;
import com.amap.api.maps2d.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;

public class AMap {

    /** Told when the map has loaded. */
    public interface OnMapLoadedListener {
        void onMapLoaded();
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<Marker> markers = new ArrayList<>();
    private int mapType = 1;
    private LatLng target;
    private float zoom = 10f;
    private OnMapLoadedListener loadedListener;
    private boolean loaded;

    AMap() {
    }

    /** Sets the map type (1 is the normal map). */
    public void setMapType(int mapType) {
        this.mapType = mapType;
    }

    /** Sets the listener told once the map has loaded. */
    public void setOnMapLoadedListener(OnMapLoadedListener listener) {
        loadedListener = listener;
    }

    /** Moves the camera. */
    public void moveCamera(CameraUpdate update) {
        if (update.target != null) {
            target = update.target;
        }
        if (!Float.isNaN(update.zoom)) {
            zoom = update.zoom;
        }
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(options);
        markers.add(marker);
        return marker;
    }

    /** The map loads when its view is first resumed; the listener hears of it through the main looper. */
    void onResume() {
        if (loaded) {
            return;
        }
        loaded = true;
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (loadedListener != null) {
                    loadedListener.onMapLoaded();
                }
            }
        });
    }

    void onDestroy() {
        handler.removeCallbacksAndMessages(null);
        loadedListener = null;
        markers.clear();
    }
}
