/*
 * Mutable holder for ten String values that describe one order: its id, its type, its status text,
 * its total price, and two places. Each place, get_address and address, is given as text plus a
 * longitude and a latitude. Every field has a plain getter and setter, and toString prints all ten
 * in declaration order. No value is parsed or checked here, so the coordinates and the price stay
 * exactly as the text that was set.
 */
package com.quavavia.city.running.data.protocol;

public class OrderDetailBean {

    private String order_id;
    private String order_type;
    /**
     * order_status_str is a String kept apart from order_type, and nothing in this class derives
     * one from the other.
     */
    private String order_status_str;
    private String total_price;
    private String get_address;
    /**
     * Each coordinate is stored in its own longitude or latitude String. A caller that builds a
     * map point must parse both and keep the order straight, because swapping the two setters
     * still compiles but puts the point somewhere else.
     */
    private String get_address_longitude;
    private String get_address_latitude;
    private String address;
    /**
     * This second coordinate pair belongs to address, not to get_address. The two pairs share no
     * state and are never compared here.
     */
    private String address_longitude;
    private String address_latitude;

    public String getOrder_id() {
        return order_id;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public String getOrder_type() {
        return order_type;
    }

    public void setOrder_type(String order_type) {
        this.order_type = order_type;
    }

    public String getOrder_status_str() {
        return order_status_str;
    }

    public void setOrder_status_str(String order_status_str) {
        this.order_status_str = order_status_str;
    }

    public String getTotal_price() {
        return total_price;
    }

    public void setTotal_price(String total_price) {
        this.total_price = total_price;
    }

    public String getGet_address() {
        return get_address;
    }

    public void setGet_address(String get_address) {
        this.get_address = get_address;
    }

    public String getGet_address_longitude() {
        return get_address_longitude;
    }

    public void setGet_address_longitude(String get_address_longitude) {
        this.get_address_longitude = get_address_longitude;
    }

    public String getGet_address_latitude() {
        return get_address_latitude;
    }

    public void setGet_address_latitude(String get_address_latitude) {
        this.get_address_latitude = get_address_latitude;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getAddress_longitude() {
        return address_longitude;
    }

    public void setAddress_longitude(String address_longitude) {
        this.address_longitude = address_longitude;
    }

    public String getAddress_latitude() {
        return address_latitude;
    }

    public void setAddress_latitude(String address_latitude) {
        this.address_latitude = address_latitude;
    }

    @Override
    public String toString() {
        return "OrderDetailBean{" +
                "order_id='" + order_id + '\'' +
                ", order_type='" + order_type + '\'' +
                ", order_status_str='" + order_status_str + '\'' +
                ", total_price='" + total_price + '\'' +
                ", get_address='" + get_address + '\'' +
                ", get_address_longitude='" + get_address_longitude + '\'' +
                ", get_address_latitude='" + get_address_latitude + '\'' +
                ", address='" + address + '\'' +
                ", address_longitude='" + address_longitude + '\'' +
                ", address_latitude='" + address_latitude + '\'' +
                '}';
    }
}
