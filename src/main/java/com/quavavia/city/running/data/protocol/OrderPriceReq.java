/*
 * Carries six String values: two coordinate pairs, one for get_address and one for address, plus
 * goods_weight and order_type. Each has a getter and setter, and toString prints them in
 * declaration order. The coordinate field names match those in OrderDetailBean and SongReq, so
 * these values can be copied across through accessors with the same names.
 */
package com.quavavia.city.running.data.protocol;

public class OrderPriceReq {

    /**
     * Each coordinate is a separate String, so a double must be turned into text before it is set;
     * for example, String.valueOf(113.26) gives "113.26". Nothing here checks the range.
     */
    private String get_address_longitude;
    private String get_address_latitude;
    private String address_longitude;
    private String address_latitude;
    /**
     * goods_weight is text as well, so a weight held as a number needs converting in the same way.
     */
    private String goods_weight;
    private String order_type;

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

    public String getGoods_weight() {
        return goods_weight;
    }

    public void setGoods_weight(String goods_weight) {
        this.goods_weight = goods_weight;
    }

    public String getOrder_type() {
        return order_type;
    }

    public void setOrder_type(String order_type) {
        this.order_type = order_type;
    }

    @Override
    public String toString() {
        return "OrderPriceReq{" +
                "get_address_longitude='" + get_address_longitude + '\'' +
                ", get_address_latitude='" + get_address_latitude + '\'' +
                ", address_longitude='" + address_longitude + '\'' +
                ", address_latitude='" + address_latitude + '\'' +
                ", goods_weight='" + goods_weight + '\'' +
                ", order_type='" + order_type + '\'' +
                '}';
    }
}
