/*
 * A single Robolectric test walks MapManager through a map screen. It puts a MapView in an
 * activity and registers my-location and map-loaded listeners. It checks that initMap leads to the
 * load callback and that a simulated GPS fix reaches the my-location listener with extras
 * attached. It then adds two markers and taps the second marker's info window twice. The first
 * tap, with no navigation app present, must show a toast. The second tap, after a fake app is
 * registered for the scheme, must start an intent aimed at that package. Finally it checks the
 * query parameters of the route that invokingBD starts.
 */
package com.evtevia.gdmap;

import android.Manifest;
import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Looper;

import com.amap.api.maps.AMap;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

// MapManager on a laid-out MapView: my location, map loaded, markers and navigation.
@RunWith(RobolectricTestRunner.class)
public class MapManagerTest {

    @Test
    public void mapShowsMyLocationAndMarkerTapAsksForTheMapApp() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        // setup runs the activity through create, start and resume, so it can host the map view.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        MapView mapView = new MapView(activity);
        activity.setContentView(mapView);
        // A null bundle means there is no saved map state to restore.
        mapView.onCreate(null);

        final List<Location> myLocations = new ArrayList<>();
        final boolean[] loaded = {false};
        MapManager mapManager = new MapManager();
        mapManager.setMyLocationChangeListener(new AMap.OnMyLocationChangeListener() {
            @Override
            public void onMyLocationChange(Location location) {
                myLocations.add(location);
            }
        }, new AMap.OnMapLoadedListener() {
            @Override
            public void onMapLoaded() {
                loaded[0] = true;
            }
        });
        // The second argument is passed as given; the test relies only on initMap leading to
        // onMapLoaded once the looper idles.
        mapManager.initMap(mapView, "2");
        // Idling delivers queued callbacks, including onMapLoaded, before the assertion.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(loaded[0]);

        LocationManager locationManager = (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(36.70);
        fix.setLongitude(119.16);
        fix.setTime(10_000);
        // The fix is sent through the system LocationManager, and MapManager's listener must pick
        // it up after idling.
        shadowOf(locationManager).simulateLocation(fix);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, myLocations.size());
        // the activities read the extras of each fix
        assertNotNull(myLocations.get(0).getExtras());

        ArrayList<MarkerOptions> options = new ArrayList<>();
        options.add(mapManager.getMarkerOptions(36.70, 119.16, android.R.drawable.star_on, true, "rider", ""));
        options.add(mapManager.getMarkerOptions(36.72, 119.18, android.R.drawable.star_off, true, "shop", ""));
        // The second option, at 36.72, 119.18, is the marker whose info window is tapped below.
        mapManager.markers(options, true);
        List<Marker> markers = mapView.getMap().getMapScreenMarkers();
        assertEquals(2, markers.size());

        // the Amap app is not installed here
        markers.get(1).performInfoWindowClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The toast text is compared exactly; this branch runs while no activity answers the map
        // app's scheme.
        assertTrue(ShadowToast.showedCustomToast("\u8bf7\u5148\u5b89\u88c5\u9ad8\u5fb7\u5730\u56fe\u5ba2\u6237\u7aef", android.R.id.message));

        // once installed, the tap opens its navigation to the marker
        install("com.autonavi.minimap", "androidamap");
        markers.get(1).performInfoWindowClick();
        // getNextStartedActivity consumes the recorded intent, so each check reads the intent
        // started by the tap or call just before it.
        Intent navi = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("com.autonavi.minimap", navi.getPackage());
        // The marker's latitude comes back as the string "36.72" in the URI's lat parameter.
        assertEquals("36.72", navi.getData().getQueryParameter("lat"));

        // Baidu's route: driving, in the region
        install("com.baidu.BaiduMap", "bdapp");
        // Called directly, without a marker tap, once the second app is registered.
        mapManager.invokingBD(36.72, 119.18, "shop");
        Uri route = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getData();
        assertEquals("driving", route.getQueryParameter("mode"));
        // The region is compared against a fixed escaped string.
        assertEquals("\u6f4d\u574a", route.getQueryParameter("region"));
    }

    /** A map app whose activity opens this scheme. */
    private static void install(String pkg, String scheme) throws Exception {
        // The activity name is the package plus ".Navi"; only the package and the scheme matter to
        // the intent resolution checked above.
        ComponentName navi = new ComponentName(pkg, pkg + ".Navi");
        ShadowPackageManager pm = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        // A VIEW filter with the DEFAULT category and the given scheme makes intents that use that
        // scheme resolve to this activity.
        pm.addActivityIfNotPresent(navi);
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataScheme(scheme);
        pm.addIntentFilterForActivity(navi, filter);
    }
}
