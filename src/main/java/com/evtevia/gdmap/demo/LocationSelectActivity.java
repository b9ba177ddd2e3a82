/*
 * Lets the user pick a point by panning an AMap map, and takes as the selection whatever lies at
 * the map center when the camera stops. The first location fix moves the camera to the user once.
 * Every camera stop calls showAddress, which stores the center in target and shows a coordinate
 * string at once. A background Geocoder lookup then replaces that string if the same center is
 * still current. The confirm button returns target and address to the caller, and the map view
 * relies on each Activity lifecycle call being forwarded to it.
 */
package com.evtevia.gdmap.demo;

import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.qh.fw.base.utils.BaseUtilsLog;
import com.quavavia.city.running.R;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

/**
 * 地图选点：地图中心即所选位置，从当前位置开始；确定后以 resultCode 2 带回
 * latitude、longitude 和 address
 */
public class LocationSelectActivity extends AppCompatActivity {

    public static final String TAG = LocationSelectActivity.class.getSimpleName();

    private MapView mapView;

    private AMap aMap;

    private TextView addressTv;

    /**
     * 地图中心（所选位置）及其地址
     */
    private LatLng target;
    /**
     * Holds either the coordinate string written by showAddress or, once the lookup for the same
     * center returns, the first address line; confirm sends whichever is current.
     */
    private String address;

    /**
     * 只用第一次定位把地图移到当前位置，之后由用户拖动
     */
    private boolean located = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_location_select);

        mapView = findViewById(R.id.location_select_map);
        addressTv = findViewById(R.id.location_select_address_tv);
        // The map view gets the saved state here, before initMap touches the map.
        mapView.onCreate(savedInstanceState);

        initMap();

        findViewById(R.id.location_select_sure_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent data = new Intent();
                // target is already set when this runs, because initMap called showAddress with
                // the starting camera center.
                data.putExtra("latitude", target.latitude);
                data.putExtra("longitude", target.longitude);
                data.putExtra("address", address);
                setResult(2, data);
                finish();
            }
        });
    }

    private void initMap() {
        aMap = mapView.getMap();
        // 地图停下后，中心点即所选位置
        aMap.setOnCameraChangeListener(new AMap.OnCameraChangeListener() {
            @Override
            public void onCameraChange(CameraPosition position) {

            }

            @Override
            public void onCameraChangeFinish(CameraPosition position) {
                // Runs once per stop rather than on every frame of a drag, so one geocoding thread
                // starts per stop.
                showAddress(position.target);
            }
        });
        aMap.setOnMyLocationChangeListener(new AMap.OnMyLocationChangeListener() {
            @Override
            public void onMyLocationChange(Location location) {
                // Later fixes are ignored, so they never pull the camera back after the user has
                // panned away.
                if (!located) {
                    located = true;
                    aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(location.getLatitude(), location.getLongitude()), 16));
                }
            }
        });
        // Turns on the location layer whose fixes feed the listener above.
        aMap.setMyLocationEnabled(true);
        // Seeds target and the text with the starting center, so confirm works even before any
        // camera move or location fix.
        showAddress(aMap.getCameraPosition().target);
    }

    /**
     * 先以经纬度作地址，再在子线程里用 Geocoder 查地址，查到且中心未变时替换
     */
    private void showAddress(final LatLng latLng) {
        target = latLng;
        // Longitude comes first: latitude 39.9 with longitude 116.4 gives "116.400000,39.900000".
        // Locale.US keeps the decimal separator a dot on every device locale.
        address = String.format(Locale.US, "%.6f,%.6f", latLng.longitude, latLng.latitude);
        addressTv.setText(address);
        // With no geocoder backend, the coordinate string stays as the address.
        if (!Geocoder.isPresent()) {
            return;
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    List<Address> list = new Geocoder(LocationSelectActivity.this, Locale.CHINA)
                            .getFromLocation(latLng.latitude, latLng.longitude, 1);
                    // No result, or an address with no lines, leaves the coordinate string in
                    // place.
                    if (list == null || list.isEmpty() || list.get(0).getMaxAddressLineIndex() < 0) {
                        return;
                    }
                    final String line = list.get(0).getAddressLine(0);
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Reference comparison: a newer camera stop has put a different LatLng
                            // object into target, so a slower, older lookup is dropped instead of
                            // overwriting the newer center's address. It is also skipped once the
                            // Activity is finishing.
                            if (latLng == target && !isFinishing()) {
                                address = line;
                                addressTv.setText(line);
                            }
                        }
                    });
                } catch (IOException e) {
                    // After a failure the coordinate string stays on screen and is what confirm
                    // returns.
                    BaseUtilsLog.iTag(TAG, "地址查询失败：" + e.getMessage());
                }
            }
        }).start();
    }

    /**
     * These overrides forward each lifecycle step to the map view, matching the onCreate call
     * above.
     */
    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mapView.onDestroy();
    }
}
