// Stand-in for the Amap 3D map SDK's AMap (not served by any registry): keeps camera, markers and listeners; my-location fixes come from Android's LocationManager.
package com.amap.api.maps;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;

import java.util.ArrayList;
import java.util.List;

public class AMap {
    private final Context context;
    private final UiSettings uiSettings = new UiSettings();
    private final List<Marker> markers = new ArrayList<>();
    // the SDK's default camera
    private CameraPosition cameraPosition = new CameraPosition(new LatLng(39.90923, 116.397428), 10f);
    private MyLocationStyle myLocationStyle = new MyLocationStyle();
    private boolean myLocationEnabled;
    private boolean subscribed;
    private OnMyLocationChangeListener myLocationChangeListener;
    private OnMapLoadedListener mapLoadedListener;
    private OnInfoWindowClickListener infoWindowClickListener;
    private OnCameraChangeListener cameraChangeListener;

    private final LocationListener locationListener = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            // The SDK puts an error code and related keys into a fix's extras; here the bundle is
            // just empty, so a caller's getInt of the error code gets the default 0.
            if (location.getExtras() == null) {
                location.setExtras(new Bundle());
            }
            // The fix only reaches the listener: the camera never follows it, whatever the style,
            // while the SDK's following styles recentre the map.
            if (myLocationChangeListener != null) {
                myLocationChangeListener.onMyLocationChange(location);
            }
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
        }

        @Override
        public void onProviderEnabled(String provider) {
        }

        @Override
        public void onProviderDisabled(String provider) {
        }
    };

    AMap(Context context) {
        this.context = context;
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public void setMyLocationStyle(MyLocationStyle style) {
        this.myLocationStyle = style;
        if (subscribed) {
            // a new interval: subscribe again
            unsubscribe();
            subscribe();
        }
    }

    public void setMyLocationEnabled(boolean enabled) {
        myLocationEnabled = enabled;
        if (enabled) {
            subscribe();
        } else {
            unsubscribe();
        }
    }

    public void setOnMyLocationChangeListener(OnMyLocationChangeListener listener) {
        this.myLocationChangeListener = listener;
    }

    public void setOnMapLoadedListener(OnMapLoadedListener listener) {
        this.mapLoadedListener = listener;
    }

    public void setOnInfoWindowClickListener(OnInfoWindowClickListener listener) {
        this.infoWindowClickListener = listener;
    }

    public void setOnCameraChangeListener(OnCameraChangeListener listener) {
        this.cameraChangeListener = listener;
    }

    public CameraPosition getCameraPosition() {
        return cameraPosition;
    }

    public void moveCamera(CameraUpdate update) {
        cameraPosition = update.applyTo(cameraPosition);
        if (cameraChangeListener != null) {
            cameraChangeListener.onCameraChange(cameraPosition);
            cameraChangeListener.onCameraChangeFinish(cameraPosition);
        }
    }

    // no animation is drawn: the camera is simply moved
    public void animateCamera(CameraUpdate update) {
        moveCamera(update);
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(options) {
            @Override
            protected void onRemove() {
                markers.remove(this);
            }

            @Override
            protected void onInfoWindowClick() {
                if (markers.contains(this) && infoWindowClickListener != null) {
                    infoWindowClickListener.onInfoWindowClick(this);
                }
            }
        };
        markers.add(marker);
        return marker;
    }

    public ArrayList<Marker> addMarkers(ArrayList<MarkerOptions> optionsList, boolean moveToCenter) {
        ArrayList<Marker> added = new ArrayList<>();
        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        for (MarkerOptions options : optionsList) {
            added.add(addMarker(options));
            builder.include(options.getPosition());
        }
        if (moveToCenter && !added.isEmpty()) {
            moveCamera(CameraUpdateFactory.newLatLngBounds(builder.build(), 0));
        }
        return added;
    }

    public void clear() {
        markers.clear();
    }

    // nothing is drawn, so every marker counts as on screen
    public List<Marker> getMapScreenMarkers() {
        return new ArrayList<>(markers);
    }

    void notifyMapLoaded() {
        if (mapLoadedListener != null) {
            mapLoadedListener.onMapLoaded();
        }
    }

    // MapView lifecycle: the location subscription follows onResume/onPause/onDestroy
    void pause() {
        unsubscribe();
    }

    void resume() {
        if (myLocationEnabled) {
            subscribe();
        }
    }

    void destroy() {
        unsubscribe();
        markers.clear();
    }

    void restore(CameraPosition position) {
        this.cameraPosition = position;
    }

    private void subscribe() {
        if (subscribed) {
            return;
        }
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (manager == null) {
            return;
        }
        // Without permission the layer just gets no fixes, whereas the SDK passes a fix whose
        // extras carry an error code.
        try {
            for (String provider : manager.getProviders(true)) {
                // the passive provider only repeats the others' fixes
                if (!LocationManager.PASSIVE_PROVIDER.equals(provider)) {
                    manager.requestLocationUpdates(provider, myLocationStyle.getInterval(), 0f,
                            locationListener, Looper.getMainLooper());
                }
            }
            subscribed = true;
        } catch (SecurityException e) {
            // no location permission: the layer shows no position
            manager.removeUpdates(locationListener);
        }
    }

    private void unsubscribe() {
        if (!subscribed) {
            return;
        }
        subscribed = false;
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (manager != null) {
            manager.removeUpdates(locationListener);
        }
    }

    public interface OnMyLocationChangeListener {
        void onMyLocationChange(Location location);
    }

    public interface OnMapLoadedListener {
        void onMapLoaded();
    }

    public interface OnInfoWindowClickListener {
        void onInfoWindowClick(Marker marker);
    }

    public interface OnCameraChangeListener {
        void onCameraChange(CameraPosition position);

        void onCameraChangeFinish(CameraPosition position);
    }
}
