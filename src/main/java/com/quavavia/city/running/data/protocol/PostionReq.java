/*
 * Holds one point as two Strings, longitude and latitude, with getters, setters and a toString.
 */
package com.quavavia.city.running.data.protocol;

public class PostionReq {

    private String longitude;
    /**
     * This class has the same two fields as Rider but shares no type with it, so converting
     * between them means copying each value.
     */
    private String latitude;

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    @Override
    public String toString() {
        return "PostionReq{" +
                "longitude='" + longitude + '\'' +
                ", latitude='" + latitude + '\'' +
                '}';
    }
}
