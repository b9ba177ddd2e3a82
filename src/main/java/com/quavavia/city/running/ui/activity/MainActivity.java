/*
 * Runs the home screen: a map that starts tracking the device once location permission is granted,
 * and a set of entries that open the other screens. Each location update is saved to shared
 * preferences, uploaded through the presenter, and used to request nearby riders. The rider list
 * that comes back redraws the markers on the map. The mai, qu and song entries all open
 * SongActivity and differ only in the int that songFlag() publishes on RxBus when that screen
 * registers.
 */
package com.quavavia.city.running.ui.activity;

import android.Manifest;
import android.location.Location;
import android.os.Bundle;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.maps.AMap;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.MarkerOptions;
import com.evtevia.gdmap.GdSPConstants;
import com.evtevia.gdmap.MapManager;
import com.hwangjr.rxbus.annotation.Produce;
import com.hwangjr.rxbus.annotation.Tag;
import com.qh.fw.base.ui.activity.BaseMVPActivity;
import com.qh.fw.base.ui.activity.PermissionLisenter;
import com.qh.fw.base.utils.BaseUtilsActivity;
import com.qh.fw.base.utils.BaseUtilsLog;
import com.qh.fw.base.utils.BaseUtilsSP;
import com.quavavia.city.running.R;
import com.quavavia.city.running.data.protocol.Rider;
import com.quavavia.city.running.data.protocol.UserInfo;
import com.quavavia.city.running.global.AppSPConstants;
import com.quavavia.city.running.global.RxBusAction;
import com.quavavia.city.running.presenter.MainPresenter;
import com.quavavia.city.running.presenter.view.MainView;
import com.quavavia.city.running.utils.AppSPUtils;
import com.quavavia.city.running.utils.SaveUserInfoUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 主界面：地图、附近跑男、各功能入口
 */
public class MainActivity extends BaseMVPActivity<MainPresenter> implements MainView {

    public static final String TAG = MainActivity.class.getSimpleName();

    @BindView(R.id.main_map)
    MapView mapView;

    private MapManager mapManager;

    /**
     * 同城送界面模式，SongActivity 注册 RxBus 时由 songFlag() 取走
     */
    private int songFlag = SongActivity.SONG;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);
        initPresenter();
        // MapView needs onCreate with the saved state before any use of the map, so it is called
        // here, before the permission check, and the later map setup relies on it.
        mapView.onCreate(savedInstanceState);
        // 定位权限开启后再初始化地图
        checkPermissions("请开启定位权限，避免影响您的正常使用", 1,
                new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, new PermissionLisenter() {
                    @Override
                    public void onPermissionsGranted() {
                        initMap();
                    }
                });
        // The user profile is requested right away and does not wait for location permission.
        mPresenter.getUserData(AppSPUtils.getToken(), "1");
    }

    private void initPresenter() {
        mPresenter = new MainPresenter();
        mPresenter.setmView(this);
    }

    private void initMap() {
        mapManager = new MapManager();
        mapManager.setMyLocationChangeListener(new AMap.OnMyLocationChangeListener() {
            @Override
            public void onMyLocationChange(Location location) {
                // Coordinates become strings by concatenation, so a longitude of 116.4 becomes
                // "116.4". They are stored and sent in that string form.
                String lng = location.getLongitude() + "";
                String lat = location.getLatitude() + "";
                BaseUtilsSP.put(AppSPConstants.APP_longitude, lng);
                BaseUtilsSP.put(AppSPConstants.APP_latitude, lat);
                // The city code comes from the location's extras bundle, not from a field of
                // Location.
                BaseUtilsSP.put(GdSPConstants.GD_citycode, location.getExtras().getString("citycode"));
                // Both requests run on every location change, so the rider markers are refreshed
                // each time the map reports a new position.
                mPresenter.updatePositon(AppSPUtils.getToken(), lng, lat);
                mPresenter.getNearByRiders(lng, lat);
            }
        }, new AMap.OnMapLoadedListener() {
            @Override
            public void onMapLoaded() {
                BaseUtilsLog.i(TAG, "地图加载完成");
            }
        });
        mapManager.initMap(mapView, "2");
    }

    /**
     * 帮我买 / 帮我取 / 帮我送 的模式，类型须为 int 才能送到 SongActivity.getFlag(int)
     */
    @Produce(tags = {@Tag(RxBusAction.MAIN_HOME_SONG)})
    public int songFlag() {
        return songFlag;
    }

    /**
     * The flag must be set before the activity starts, because SongActivity reads it through the
     * producer when it registers on the bus.
     */
    private void startSong(int flag) {
        songFlag = flag;
        BaseUtilsActivity.startActivity(SongActivity.class);
    }

    @OnClick(R.id.main_mai_tv)
    public void mai() {
        startSong(SongActivity.MAI);
    }

    @OnClick(R.id.main_qu_tv)
    public void qu() {
        startSong(SongActivity.QU);
    }

    @OnClick(R.id.main_song_tv)
    public void song() {
        startSong(SongActivity.SONG);
    }

    @OnClick(R.id.main_doing_tv)
    public void doing() {
        BaseUtilsActivity.startActivity(DoingActivity.class);
    }

    @OnClick(R.id.main_order_tv)
    public void order() {
        BaseUtilsActivity.startActivity(OrderActivity.class);
    }

    @OnClick(R.id.main_my_tv)
    public void my() {
        BaseUtilsActivity.startActivity(MyActivity.class);
    }

    @OnClick(R.id.main_message_tv)
    public void message() {
        BaseUtilsActivity.startActivity(MessageActivity.class);
    }

    @Override
    public boolean useRxBus() {
        return true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // mapManager stays null until permission is granted and initMap runs. That is why this
        // method and the other lifecycle methods check it first.
        if (mapManager != null) {
            mapManager.onResume();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mapManager != null) {
            mapManager.onPause();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mapManager != null) {
            mapManager.onDestroy();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (mapManager != null) {
            mapManager.onSaveInstanceState(outState);
        }
    }

    @Override
    public void onGetRidersResult(List<Rider> list) {
        // Each rider's latitude and longitude strings are parsed to doubles. A value that is not a
        // number makes parseDouble throw NumberFormatException.
        ArrayList<MarkerOptions> optionsArrayList = new ArrayList<>();
        for (Rider rider : list) {
            optionsArrayList.add(mapManager.getMarkerOptions(
                    Double.parseDouble(rider.getLatitude()),
                    Double.parseDouble(rider.getLongitude()),
                    R.mipmap.icon_rider, false, "", ""));
        }
        // 每次定位都重新请求，先清掉上一次的跑男
        mapView.getMap().clear();
        // 空列表不调用 markers()：没有点就无法计算显示范围
        if (!optionsArrayList.isEmpty()) {
            mapManager.markers(optionsArrayList, false);
        }
    }

    @Override
    public void onUpdatePositionResult() {
        BaseUtilsLog.i(TAG, "位置已上传");
    }

    @Override
    public void onGetUserDataResult(UserInfo userInfo) {
        // The profile data is passed to SaveUserInfoUtils; nothing on this screen displays it.
        SaveUserInfoUtils.save(userInfo);
    }
}
