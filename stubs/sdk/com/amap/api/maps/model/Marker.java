// Stand-in for the Amap 3D map SDK's Marker (not served by any registry): a marker on the map; performInfoWindowClick() stands for a tap on its info window.
package com.amap.api.maps.model;

public abstract class Marker {
    private final MarkerOptions options;

    // made by the map, which supplies what remove() and an info-window tap do
    protected Marker(MarkerOptions options) {
        this.options = options;
    }

    protected abstract void onRemove();

    protected abstract void onInfoWindowClick();

    public MarkerOptions getOptions() {
        return options;
    }

    public String getTitle() {
        return options.getTitle();
    }

    public LatLng getPosition() {
        return options.getPosition();
    }

    public void remove() {
        onRemove();
    }

    /**
     * Stand-in hook: a tap on this marker's info window (only shown when the options enable it).
     */
    public void performInfoWindowClick() {
        if (options.infoWindowEnable) {
            onInfoWindowClick();
        }
    }
}
