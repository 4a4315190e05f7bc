// Stand-in for the AMap 2D map SDK (not served): the view that holds an AMap; it draws no tiles.
package com.amap.api.maps2d;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class MapView extends FrameLayout {

    private AMap map;

    public MapView(Context context) {
        super(context);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Null until onCreate(Bundle) has run. */
    public AMap getMap() {
        return map;
    }

    /** From the activity's onCreate: makes the map. */
    public void onCreate(Bundle savedInstanceState) {
        if (map == null) {
            map = new AMap();
        }
    }

    /** From the activity's onResume. */
    public void onResume() {
        map.onResume();
    }

    /** From the activity's onPause; nothing is running that needs pausing. */
    public void onPause() {
    }

    /** From the activity's onDestroy. */
    public void onDestroy() {
        map.onDestroy();
    }

    /** From the activity's onSaveInstanceState; the map keeps no state across activities. */
    public void onSaveInstanceState(Bundle outState) {
    }
}
