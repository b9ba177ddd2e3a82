// Stand-in for the Amap 3D map SDK's BitmapDescriptor (not served by any registry): a marker icon, kept as its resource id.
package com.amap.api.maps.model;

public class BitmapDescriptor {
    // nothing is drawn, so the drawable is not decoded
    private final int resourceId;

    BitmapDescriptor(int resourceId) {
        this.resourceId = resourceId;
    }
}
