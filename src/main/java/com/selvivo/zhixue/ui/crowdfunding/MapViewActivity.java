/*
 * Shows one project location on an AMap 2D map with a marker. The coordinates come from the intent
 * extras addx and addy, which default to 0, and go through LatLngConverter.bd09ToGcj02. The
 * converted point is used for both the marker and the MapLoadedCallback, which also gets the map.
 * The MapView is forwarded onCreate, onResume, onPause, onSaveInstanceState and onDestroy from the
 * matching activity callbacks.
 */
package com.selvivo.zhixue.ui.crowdfunding;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.model.BitmapDescriptor;
import com.amap.api.maps2d.model.BitmapDescriptorFactory;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.Marker;
import com.amap.api.maps2d.model.MarkerOptions;
import com.selvivo.zhixue.NoBarBaseActivity;
import com.selvivo.zhixue.R;
import com.selvivo.zhixue.helper.LatLngConverter;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

public class MapViewActivity extends NoBarBaseActivity {

    @ViewInject(R.id.ms_a_map_view)
    MapView mapView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_map_view);
        ViewUtils.inject(this);
        Intent intent = getIntent();
        String theme = intent.getStringExtra("theme");
        String address = intent.getStringExtra("address");
        // The MapView gets its own onCreate, with the saved state, before its map is fetched
        // below.
        mapView.onCreate(savedInstanceState);
        ViewUtils.inject(this);
        Double addx = getIntent().getDoubleExtra("addx",0);
        Double addy = getIntent().getDoubleExtra("addy",0);
        // LatLng takes latitude first, so addy is the latitude and addx the longitude; if both
        // extras are missing, the point is built from 0, 0 before conversion.
        LatLng latLng = LatLngConverter.bd09ToGcj02(new LatLng(addy,addx));
        AMap aMap = mapView.getMap();
        aMap.setMapType(1);
        aMap.setOnMapLoadedListener(new MapLoadedCallback(this,aMap,latLng));
        BitmapDescriptor bitmap = BitmapDescriptorFactory.fromResource(R.drawable.project_map);
        MarkerOptions options = new MarkerOptions();
        options.position(latLng);
        // The marker is added in every case. theme and address are set on it, and marker.showInfoWindow() is
        // called, only when both are non-empty.
        boolean showInfoWindow = false;
        if(!TextUtils.isEmpty(theme) && !TextUtils.isEmpty(address)){
            options.title(theme);
            options.snippet(address);
            showInfoWindow = true;
        }
        options.icon(bitmap);
        // addMarker returns the Marker object that is needed to open its info window.
        Marker marker = aMap.addMarker(options);
        if(showInfoWindow) {
            marker.showInfoWindow();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mapView.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
    }


    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);
    }
}
