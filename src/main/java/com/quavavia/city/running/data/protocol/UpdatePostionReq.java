/*
 * Holds a token and a point, given as longitude and latitude Strings, with getters, setters and a
 * toString.
 */
package com.quavavia.city.running.data.protocol;

/**
 * This class repeats PostionReq's two coordinate fields and adds token, but neither class extends
 * the other. Code that fills both must set each field separately.
 */
public class UpdatePostionReq {

    private String token;
    private String longitude;
    private String latitude;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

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
        return "UpdatePostionReq{" +
                "token='" + token + '\'' +
                ", longitude='" + longitude + '\'' +
                ", latitude='" + latitude + '\'' +
                '}';
    }
}
