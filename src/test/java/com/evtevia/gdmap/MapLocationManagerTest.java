/*
 * Drives MapLocationManager with fixes simulated through Robolectric's shadow LocationManager and
 * records every AMapLocation its listener receives. setUp grants fine location, enables the GPS
 * provider and initialises a fresh manager for each test. fix builds a GPS fix and idles the main
 * looper, so delivery has happened before the assertions. The tests cover continuous updates, a
 * one-shot request and silence after stop or destroy.
 */
package com.evtevia.gdmap;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

// Fixes from Android's LocationManager reach MapLocationManager's listener.
@RunWith(RobolectricTestRunner.class)
public class MapLocationManagerTest {
    private LocationManager locationManager;
    /**
     * The listener fills this on the main looper; JUnit creates a new instance for each test, so
     * each test starts with an empty list.
     */
    private final List<AMapLocation> received = new ArrayList<>();
    private MapLocationManager manager;

    @Before
    public void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        // The permission and the enabled GPS provider are set before init at the end of setUp, so
        // the manager starts with location requests allowed.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        locationManager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(locationManager).setLocationEnabled(true);
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        manager = new MapLocationManager(new AMapLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation location) {
                received.add(location);
            }
        });
        manager.init(app);
    }

    private void fix(double latitude, long time) {
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(latitude);
        location.setLongitude(119.16);
        location.setTime(time);
        // Elapsed realtime follows the wall time given in milliseconds. For example, 12_000 ms
        // becomes 12_000_000_000 ns, so successive fixes move forward on both clocks.
        location.setElapsedRealtimeNanos(time * 1_000_000L);
        Bundle extras = new Bundle();
        // The city code travels in the fix's extras under GD_citycode; the first test expects it
        // back from getCityCode.
        extras.putString(GdSPConstants.GD_citycode, "0536");
        location.setExtras(extras);
        shadowOf(locationManager).simulateLocation(location);
        // Idling runs the queued listener callbacks before the caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void continuousDeliversEveryFix() {
        // The two fixes are 2000 ms apart against a 2000 ms interval, and both must arrive.
        manager.start(2000);
        fix(36.70, 10_000);
        fix(36.71, 12_000);

        assertEquals(2, received.size());
        assertEquals(36.71, received.get(1).getLatitude(), 1e-9);
        // Error code 0 marks a usable fix.
        assertEquals(0, received.get(1).getErrorCode());
        assertEquals("0536", received.get(1).getCityCode());
    }

    @Test
    public void onceDeliversOneFix() {
        manager.startOnce();
        fix(36.70, 10_000);
        // This second fix, 10 seconds later, must be dropped because the one-shot request ended
        // with the first fix.
        fix(36.71, 20_000);

        assertEquals(1, received.size());
        assertEquals(36.70, received.get(0).getLatitude(), 1e-9);
    }

    @Test
    public void nothingArrivesAfterStopOrDestroy() {
        manager.start(1000);
        fix(36.70, 10_000);
        // The fix at 36.71 after stop, and the fix at 36.72 after destroying the restarted
        // manager, must both be ignored; only 36.70 counts.
        manager.stop();
        fix(36.71, 20_000);
        manager.start(1000);
        manager.destroy();
        fix(36.72, 30_000);

        assertEquals(1, received.size());
    }
}
