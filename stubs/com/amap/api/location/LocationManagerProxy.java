// Stand-in for the AMap location SDK (not served): on the device it reports one fix described by system properties.
package com.amap.api.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class LocationManagerProxy {

    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean gpsEnabled = true;
    private boolean destroyed;

    private LocationManagerProxy() {
    }

    /** A new manager for each call. */
    public static LocationManagerProxy getInstance(Context context) {
        return new LocationManagerProxy();
    }

    /** Whether GPS may be used; the fix here comes from system properties either way. */
    public void setGpsEnable(boolean enable) {
        gpsEnabled = enable;
    }

    /**
     * Delivers one fix to the listener through the main looper. It is read from the system
     * properties amap.lat, amap.lng (default 0), amap.city, amap.district, amap.street and
     * amap.address; without amap.city the fix carries AMapLocException.ERROR_CODE_NO_CITY. Does
     * nothing once destroyed.
     */
    public void requestLocationData(final String provider, long minTime, float minDistance,
            final AMapLocationListener listener) {
        if (destroyed) {
            return;
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                AMapLocation location = new AMapLocation(provider);
                location.setLatitude(Double.parseDouble(System.getProperty("amap.lat", "0")));
                location.setLongitude(Double.parseDouble(System.getProperty("amap.lng", "0")));
                location.setTime(System.currentTimeMillis());
                location.city = System.getProperty("amap.city");
                location.district = System.getProperty("amap.district");
                location.street = System.getProperty("amap.street");
                location.address = System.getProperty("amap.address");
                if (location.city == null) {
                    location.exception = new AMapLocException(AMapLocException.ERROR_CODE_NO_CITY);
                }
                listener.onLocationChanged(location);
            }
        });
    }

    /** Stops the running requests: fixes not yet delivered are dropped. */
    public void stop() {
        handler.removeCallbacksAndMessages(null);
    }

    /** Stops the running requests and takes no more. */
    public void destroy() {
        stop();
        destroyed = true;
    }
}
