/*
 * Drives an AMap MapView: sets up the location layer and camera, places marker sets and fits the
 * camera around them, forwards Activity lifecycle calls to the view, and hands navigation off to
 * an installed map client app through an intent. The expected order is
 * setMyLocationChangeListener, then initMap, then markers; initMap leaves the location and load
 * callbacks unset if no listener was registered first. The style stored by initMap goes into every
 * navigation URI built by invokingGD, which a tap on a marker's info window triggers.
 */
package com.evtevia.gdmap;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.AppUtils;
import com.qh.fw.base.utils.BaseUtilsLog;
import com.qh.fw.base.utils.BaseUtilsToast;

import java.net.URISyntaxException;
import java.util.ArrayList;

public class MapManager {
    /**
     * Taken from the first MapView passed to initMap and kept; a later initMap with another view
     * still reuses this instance.
     */
    private AMap aMap;
    private MapView mMapView;
    //高德导航请求中的style参数
    private String style = "0";
    //获取一次定位
    private AMap.OnMyLocationChangeListener listener;
    //地图加载完成监听
    private AMap.OnMapLoadedListener mapLoadedListener;

    /**
     * 获取定位成功开始请求接口
     *
     * @param listener          定位变化监听
     * @param mapLoadedListener 地图加载完成监听
     */
    public void setMyLocationChangeListener(AMap.OnMyLocationChangeListener listener, AMap.OnMapLoadedListener mapLoadedListener) {
        this.listener = listener;
        this.mapLoadedListener = mapLoadedListener;
    }

    /**
     * 初始化地图
     *
     * @param mapView 地图
     * @param style   导航请求中的style参数
     */
    public void initMap(MapView mapView, String style) {
        this.mMapView = mapView;
        //初始化地图控制器对象
        if (aMap == null) {
            aMap = mapView.getMap();
        }
        this.style = style;
        // 自定义系统定位蓝点
        MyLocationStyle myLocationStyle = new MyLocationStyle();
        // 设置定位蓝点的Style
        myLocationStyle.myLocationType(1);
        //设置连续定位模式下的定位间隔，只在连续定位模式下生效，单次定位模式下不会生效。单位为毫秒。
        myLocationStyle.interval(2000);
        // 设置圆形的边框颜色
        myLocationStyle.strokeColor(Color.argb(0, 0, 0, 0));
        // 设置圆形的填充颜色
        myLocationStyle.radiusFillColor(Color.argb(0, 0, 0, 0));
        //设置定位蓝点的Style
        aMap.setMyLocationStyle(myLocationStyle);
        //默认定定位按钮
        aMap.getUiSettings().setMyLocationButtonEnabled(true);
        //是否允许显示定位图层
        aMap.setMyLocationEnabled(true);
        //设置缩放级别
        aMap.moveCamera(CameraUpdateFactory.zoomTo(13));
        // With no registered listener the method logs and returns here, after the location layer
        // and zoom are already set, so neither callback is attached.
        if (listener == null) {
            BaseUtilsLog.i("\u51fa\u9519\u5566\uff01\u8bf7\u5148\u8c03\u7528setMyLocationChangeListener()\u65b9\u6cd5");
            return;
        }
        //定位回调监听
        aMap.setOnMyLocationChangeListener(listener);
        // Reached only when the location listener is non-null; the load listener itself is not
        // checked.
        aMap.setOnMapLoadedListener(mapLoadedListener);
    }


    /**
     * markers
     *
     * @param list         需要添加的marker
     * @param moveToCenter 是否移动到中心
     */
    public void markers(ArrayList<MarkerOptions> list, boolean moveToCenter) {
        // Adds the options as markers; setAllMarkersShow then re-fits the camera to them, after
        // any centering that moveToCenter caused.
        aMap.addMarkers(list, moveToCenter);
        setAllMarkersShow(list);
        // Each call installs a fresh handler on the whole map, so tapping the info window of any
        // marker, from this batch or an earlier one, starts AMap navigation to that marker.
        aMap.setOnInfoWindowClickListener(new AMap.OnInfoWindowClickListener() {
            @Override
            public void onInfoWindowClick(Marker marker) {
                // Reads the coordinates back from the marker's options; a marker at 36.7, 119.1
                // yields lat=36.7&lon=119.1 in the URI.
                invokingGD(marker.getOptions().getPosition().latitude, marker.getOptions().getPosition().longitude, marker.getTitle());
            }
        });
    }

    /**
     * 传入MarkerOptions集合，直接让这些点显示到界面中。
     *
     * @param markerOptionsList 需要显示的marker
     */
    private void setAllMarkersShow(ArrayList<MarkerOptions> markerOptionsList) {
        LatLngBounds.Builder boundsBuilder = new LatLngBounds.Builder();
        // Each position widens the bounds, so the camera ends up framing the outermost markers.
        for (int i = 0; i < markerOptionsList.size(); i++) {
            boundsBuilder.include(markerOptionsList.get(i).getPosition());//把所有点都include进去（LatLng类型）
        }
        aMap.moveCamera(CameraUpdateFactory.newLatLngBounds(boundsBuilder.build(), 150));//第二个参数为四周留空宽度
    }

    /**
     * 获取MarkerOptions
     *
     * @param latitude          纬度
     * @param longitude         经度
     * @param drawable          图标
     * @param isShowInfoWindow  是否显示详细
     * @param title             标题
     * @param mSnippet          未使用
     * @return MarkerOptions
     */
    public MarkerOptions getMarkerOptions(double latitude, double longitude, int drawable, boolean isShowInfoWindow, String title, String mSnippet) {
        MarkerOptions markerOptions = new MarkerOptions();
        LatLng latlng = new LatLng(latitude, longitude);
        // Builds the icon from the drawable resource id and sets position and title in one chain;
        // the title later reaches invokingGD when the info window is tapped.
        markerOptions.icon(BitmapDescriptorFactory.fromResource(drawable))
          .position(latlng)
          .title(title);
        markerOptions.infoWindowEnable(isShowInfoWindow);
        return markerOptions;
    }

    /**
     * 销毁
     */
    public void onDestroy() {
        // All four lifecycle forwarders check mMapView, so calling them before initMap does
        // nothing.
        if (mMapView != null) {
            mMapView.onDestroy();
        }
    }

    /**
     * 重新绘制
     */
    public void onResume() {
        if (mMapView != null) {
            mMapView.onResume();
        }
    }

    public void onPause() {
        if (mMapView != null) {
            mMapView.onPause();
        }
    }

    public void onSaveInstanceState(Bundle outState) {
        if (mMapView != null) {
            mMapView.onSaveInstanceState(outState);
        }
    }

    /**
     * 高德地图导航
     *
     * @param locateLatitude  纬度
     * @param locateLongitude 经度
     * @param adress          地址
     */
    public void invokingGD(double locateLatitude, double locateLongitude, String adress) {
        BaseUtilsLog.i("\u9ad8\u5fb7\u5730\u56fe\u5bfc\u822a\u8bf7\u6c42uri\uff1aandroidamap://navi?sourceApplication=rider&lat=" + locateLatitude + "&lon=" + locateLongitude + "&dev=2&style=" + style);
        Intent intent = new Intent(
                "android.intent.action.VIEW",
                Uri.parse("androidamap://navi?sourceApplication=rider&lat="
                        + locateLatitude + "&lon=" + locateLongitude
                        + "&dev=2&style=" + style));
        // Pinning the package makes only the AMap client app handle the intent.
        intent.setPackage("com.autonavi.minimap");
        // The install check comes before the launch, so a missing client gets a short toast
        // instead of a start attempt.
        if (isInstallByread("com.autonavi.minimap")) {
            ActivityUtils.startActivity(intent);
            BaseUtilsLog.i("\u9ad8\u5fb7\u5730\u56fe\u5ba2\u6237\u7aef\u5df2\u7ecf\u5b89\u88c5");
        } else {
            BaseUtilsToast.showShort("\u8bf7\u5148\u5b89\u88c5\u9ad8\u5fb7\u5730\u56fe\u5ba2\u6237\u7aef");
        }
    }

    /**
     * 百度地图
     *
     * @param locateLatitude  纬度
     * @param locateLongitude 经度
     * @param adress          目的地
     */
    public void invokingBD(double locateLatitude, double locateLongitude, String adress) {
        Intent intent = null;
        try {
            // Parses an intent: URI whose fragment names the bdapp scheme and the target package;
            // the destination is URI-encoded, while the origin coordinates go in as raw numbers.
            intent = Intent.getIntent("intent://map/direction?" +
                    "origin=latlng:" + locateLatitude + "," + locateLongitude + "|name:\u6211\u7684\u4f4d\u7f6e" +
                    "&destination=" + Uri.encode(adress) +
                    "&mode=driving" +
                    "&region=\u6f4d\u574a" +
                    "&referer=Autohome|GasStation#Intent;scheme=bdapp;package=com.baidu.BaiduMap;end");
        } catch (URISyntaxException e) {
            e.printStackTrace();
        }

        // Same install check as in invokingGD, against the package named in the URI fragment.
        if (isInstallByread("com.baidu.BaiduMap")) {
            ActivityUtils.startActivity(intent);
            BaseUtilsLog.i("\u767e\u5ea6\u5730\u56fe\u5ba2\u6237\u7aef\u5df2\u7ecf\u5b89\u88c5");
        } else {
            BaseUtilsToast.showShort("\u6ca1\u6709\u5b89\u88c5\u767e\u5ea6\u5730\u56fe\u5ba2\u6237\u7aef");
        }
    }

    /**
     * 检测某包是否安装在手机上
     *
     * @param packagename 包名
     * @return 是否安装
     */
    private boolean isInstallByread(String packagename) {
        return AppUtils.isAppInstalled(packagename);
    }
}
