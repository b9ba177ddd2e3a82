/*
 * Shows an order's route on a map. The order details arrive as JSON in the "orderDetail" intent
 * extra and are parsed in onCreate. A MapManager then wraps the bound MapView, and once the map
 * has loaded the presenter is asked for the rider's position. The answer comes back in
 * onOrderRiderLatLnglResult, which draws the rider and, for some order types, the pickup and
 * delivery points. The pause, resume, save and destroy callbacks are passed on to the MapManager.
 */
package com.quavavia.city.running.ui.activity;

import android.location.Location;
import android.os.Bundle;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.amap.api.maps.AMap;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.MarkerOptions;
import com.google.gson.Gson;
import com.evtevia.gdmap.MapManager;
import com.qh.fw.base.ui.activity.BaseMVPActivity;
import com.qh.fw.base.utils.BaseUtilsLog;
import com.quavavia.city.running.R;
import com.quavavia.city.running.data.protocol.LatLng;
import com.quavavia.city.running.data.protocol.OrderDetailBean;
import com.quavavia.city.running.presenter.OrderTrackingPresenter;
import com.quavavia.city.running.presenter.view.OrderTrackingView;

import java.util.ArrayList;

/**
 * 订单轨迹
 */
public class OrderTrackingActivity extends BaseMVPActivity<OrderTrackingPresenter> implements OrderTrackingView {

    public static String TAG = OrderTrackingActivity.class.getSimpleName();

    @BindView(R.id.order_tracking_map)
    MapView mapView;

    private MapManager mapManager;

    private OrderDetailBean order;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        BaseUtilsLog.iTag("qh", "--onCreate");
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_tracking);
        ButterKnife.bind(this);
        // Must come before initMap, because the map-loaded callback reads order.
        getIntentData();
        initPresenter();
        // The MapView gets the saved state before MapManager takes it over in initMap.
        mapView.onCreate(savedInstanceState);
        initMap();
    }

    private void getIntentData() {
        // Gson turns the JSON extra into the order bean. Every later id, type and coordinate is
        // read from this object.
        order = new Gson().fromJson(getIntent().getStringExtra("orderDetail"), OrderDetailBean.class);

    }

    private void initPresenter() {
        mPresenter = new OrderTrackingPresenter();
        mPresenter.setmView(this);
    }

    private void initMap() {
        mapManager = new MapManager();

        // The location listener only logs; a fix without extras logs only itself.
        mapManager.setMyLocationChangeListener(new AMap.OnMyLocationChangeListener() {
            @Override
            public void onMyLocationChange(Location location) {
                BaseUtilsLog.i("qh", location.toString());
                if (location.getExtras() != null) {
                    BaseUtilsLog.i("qh", location.getExtras().toString());
                    BaseUtilsLog.i(TAG, location.getExtras().getString("citycode"));
                }
            }
        }, new AMap.OnMapLoadedListener() {
            @Override
            public void onMapLoaded() {
                // The rider request waits until the map has loaded, so the markers it leads to
                // always have a map to go on. The order id is turned into a string by
                // concatenation.
                mPresenter.getOrderRiderLatLng(order.getOrder_id() + "");
            }
        });
        // initMap runs after both listeners are set, so none of the early callbacks are missed.
        mapManager.initMap(mapView, "2");
    }

    @Override
    protected void onDestroy() {
        BaseUtilsLog.iTag("qh", "--onDestroy");
        super.onDestroy();
        // mapManager is assigned in initMap. The null check covers a lifecycle call made before
        // that point.
        if (mapManager != null) {
            mapManager.onDestroy();
        }
    }

    @Override
    public boolean useRxBus() {
        return true;
    }

    @Override
    protected void onPause() {
        BaseUtilsLog.iTag("qh", "--onPause");
        super.onPause();
        if (mapManager != null) {
            mapManager.onPause();
        }
    }


    @Override
    protected void onResume() {
        BaseUtilsLog.iTag("qh", "--onResume");
        super.onResume();
        if (mapManager != null) {
            mapManager.onResume();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        BaseUtilsLog.iTag("qh", "--onSaveInstanceState");
        super.onSaveInstanceState(outState);
        if (mapManager != null) {
            mapManager.onSaveInstanceState(outState);
        }
    }

    /***
     * @param latLng 骑手坐标
     */
    @Override
    public void onOrderRiderLatLnglResult(LatLng latLng) {

        // The rider marker always comes first. Order types "2", "3" and "4" add a pickup and a
        // delivery marker; any other type shows the rider alone.
        ArrayList<MarkerOptions> optionsArrayList = new ArrayList<>();
        // Coordinates come as strings and go through Double.parseDouble, so a non-numeric value
        // throws NumberFormatException. The rider marker has no title.
        MarkerOptions optionsRider = mapManager.getMarkerOptions(
                Double.parseDouble(latLng.getLatitude()),
                Double.parseDouble(latLng.getLongitude()),
                R.mipmap.icon_rider, false, "", "");
        optionsArrayList.add(optionsRider);

        // Types "2", "3" and "4" differ only in the pickup icon (map_gou, map_qu or map_fa). The
        // delivery marker always uses map_shou and the delivery address as its title.
        if ("2".equals(order.getOrder_type())) {
            MarkerOptions optionsA = mapManager.getMarkerOptions(
                    Double.parseDouble(order.getGet_address_latitude()),
                    Double.parseDouble(order.getGet_address_longitude()),
                    R.mipmap.map_gou, false, order.getGet_address(), "");
            MarkerOptions optionsB = mapManager.getMarkerOptions(
                    Double.parseDouble(order.getAddress_latitude()),
                    Double.parseDouble(order.getAddress_longitude()),
                    R.mipmap.map_shou, false, order.getAddress(), "");
            optionsArrayList.add(optionsA);
            optionsArrayList.add(optionsB);
        }

        if ("3".equals(order.getOrder_type())) {
            MarkerOptions optionsA = mapManager.getMarkerOptions(
                    Double.parseDouble(order.getGet_address_latitude()),
                    Double.parseDouble(order.getGet_address_longitude()),
                    R.mipmap.map_qu, false, order.getGet_address(), "");

            MarkerOptions optionsB = mapManager.getMarkerOptions(
                    Double.parseDouble(order.getAddress_latitude()),
                    Double.parseDouble(order.getAddress_longitude()),
                    R.mipmap.map_shou, false, order.getAddress(), "");

            optionsArrayList.add(optionsA);
            optionsArrayList.add(optionsB);

        }

        if ("4".equals(order.getOrder_type())) {
            MarkerOptions markerOptionsA = mapManager.getMarkerOptions(
                    Double.parseDouble(order.getGet_address_latitude()),
                    Double.parseDouble(order.getGet_address_longitude()),
                    R.mipmap.map_fa, false, order.getGet_address(), "");
            MarkerOptions markerOptionsB = mapManager.getMarkerOptions(
                    Double.parseDouble(order.getAddress_latitude()),
                    Double.parseDouble(order.getAddress_longitude()),
                    R.mipmap.map_shou, false, order.getAddress(), "");

            optionsArrayList.add(markerOptionsA);
            optionsArrayList.add(markerOptionsB);
        }

        // Hands the whole list to MapManager at once, with the rider marker first.
        mapManager.markers(optionsArrayList, false);
    }
}
