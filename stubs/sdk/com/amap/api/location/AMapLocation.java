// Stand-in for the Amap location SDK's AMapLocation (not served by any registry): an Android Location plus what callers read (error code, city code, address from the extras).
package com.amap.api.location;

import android.location.Location;
import android.os.Bundle;

public class AMapLocation extends Location {

    public AMapLocation(Location location) {
        super(location);
    }

    // fixes come from Android's LocationManager, so a delivered one is never an error
    public int getErrorCode() {
        return 0;
    }

    public String getCityCode() {
        return extra("citycode");
    }

    public String getAddress() {
        return extra("address");
    }

    private String extra(String key) {
        Bundle extras = getExtras();
        return extras == null ? "" : extras.getString(key, "");
    }
}
