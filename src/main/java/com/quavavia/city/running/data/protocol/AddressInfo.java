/*
 * Holder of an address, extra address_info and a coordinate pair, all as strings, with getters,
 * setters and a quoting toString.
 */
package com.quavavia.city.running.data.protocol;

public class AddressInfo {

    private String address;
    private String address_info;
    /**
     * Coordinates are strings here, so any numeric use needs parsing, for example "116.4" to a
     * double.
     */
    private String longitude;
    private String latitude;

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getAddress_info() {
        return address_info;
    }

    public void setAddress_info(String address_info) {
        this.address_info = address_info;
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
        return "AddressInfo{" +
                "address='" + address + '\'' +
                ", address_info='" + address_info + '\'' +
                ", longitude='" + longitude + '\'' +
                ", latitude='" + latitude + '\'' +
                '}';
    }
}
