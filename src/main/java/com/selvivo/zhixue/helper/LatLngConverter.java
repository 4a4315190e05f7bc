/*
 * Converts a BD-09 coordinate into GCJ-02 for the AMap LatLng type using a closed-form formula.
 */
package com.selvivo.zhixue.helper;

import com.amap.api.maps2d.model.LatLng;

/**
 * 百度地图转高德地图经纬度
 */
public class LatLngConverter {

    private static double angleFactor = 52.35987755982988;

    /**
     * 百度坐标转高德坐标
     */
    public static LatLng bd09ToGcj02(LatLng bd) {

        // The fixed offsets are removed first; radius and angle then get small sine and cosine
        // corrections before conversion back from polar form.
        double x = bd.longitude - 0.0065, y = bd.latitude - 0.006;
        double z = Math.sqrt(x * x + y * y) - 0.00002 * Math.sin(y * angleFactor);
        double theta = Math.atan2(y, x) - 0.000003 * Math.cos(x * angleFactor);
        double lon = z * Math.cos(theta);
        double lat = z * Math.sin(theta);
        return new LatLng(lat, lon);
    }
}
