/*
 * Wraps an AMap location client for either continuous or single-shot positioning, and delivers
 * each fix to the listener given at construction. init must run first, because it creates the
 * client and the option object that start, startOnce, stop and destroy all use, and it attaches
 * the listener. start and startOnce share one option object, so each call sets the once-only flag
 * again before pushing the options to the client and starting.
 */
package com.evtevia.gdmap;

import android.content.Context;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;

public class MapLocationManager {
    private AMapLocationClient mLocationClient = null;
    private AMapLocationClientOption mapLocationClientOption;
    //监听
    private AMapLocationListener listener;

    /**
     * Stores the listener only; it is attached to the client later, in init.
     */
    public MapLocationManager(AMapLocationListener listener) {
        this.listener = listener;
    }

    /**
     * 初始化AMapLocationClientOption对象
     */
    public void init(Context applicationContext) {
        mLocationClient = new AMapLocationClient(applicationContext);
        mapLocationClientOption = new AMapLocationClientOption();
        //设置定位模式为高精度模式，Battery_Saving为低功耗模式，Device_Sensors是仅设备模式
        mapLocationClientOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //设置定位监听
        mLocationClient.setLocationListener(listener);
    }

    /**
     * @param millis 定位间隔，单位毫秒
     */
    public void start(long millis) {
        //设置定位间隔,单位毫秒
        mapLocationClientOption.setInterval(millis);
        //连续定位
        mapLocationClientOption.setOnceLocation(false);
        //设置定位参数
        mLocationClient.setLocationOption(mapLocationClientOption);
        //启动定位
        mLocationClient.startLocation();
    }

    /**
     * 获取单次定位
     */
    public void startOnce() {
        //true表示只定位一次
        mapLocationClientOption.setOnceLocation(true);
        // Asks the single-shot fix to use the latest available result; only this method sets it,
        // and start leaves it as it is.
        mapLocationClientOption.setOnceLocationLatest(true);
        //设置定位参数
        mLocationClient.setLocationOption(mapLocationClientOption);
        //启动定位
        mLocationClient.startLocation();
    }

    /**
     * 暂停定位
     */
    public void stop() {
        //停止定位
        mLocationClient.stopLocation();
    }

    /**
     * 销毁定位
     */
    public void destroy() {
        //销毁定位客户端，同时销毁本地定位服务
        mLocationClient.onDestroy();
    }
}
