/*
 * Mutable bean of seventeen String fields. It holds a token, order_type and the goods name and
 * weight. It also holds a get_address group (text, info, coordinates, sender name and mobile), an
 * address group (text, info, coordinates, consignee and consignee mobile) and a user note. Every
 * field has a plain getter and setter with no validation, and toString prints all seventeen in
 * declaration order. Its address and coordinate field names overlap those of OrderDetailBean,
 * OrderListBean and OrderPriceReq, so values can be copied across through accessors with the same
 * names.
 */
package com.quavavia.city.running.data.protocol;

public class SongReq {

    /**
     * Nothing in this class fills token, so the caller must set it or it stays null.
     */
    private String token;
    private String order_type;
    private String goods_name;
    /**
     * goods_weight and order_type also exist in OrderPriceReq. The classes are unrelated, so a
     * value set on one is not seen by the other.
     */
    private String goods_weight;
    private String get_address;
    /**
     * get_address_info is stored next to get_address, but neither is built from the other, so
     * setting one leaves the other unchanged.
     */
    private String get_address_info;
    /**
     * Each coordinate is stored as text, for example a value made with String.valueOf(double). No
     * range check stops a latitude above 90 from being stored.
     */
    private String get_address_longitude;
    private String get_address_latitude;
    private String send_user_name;
    private String send_user_mobile;
    private String address;
    /**
     * address_info and the address coordinates mirror the get_address group field for field.
     * Swapping the two groups compiles fine and shows up only as wrong data.
     */
    private String address_info;
    private String address_longitude;
    private String address_latitude;
    private String consignee;
    private String consignee_mobile;
    /**
     * user_note has no paired value. If it is left unset, toString prints it as user_note='null'.
     */
    private String user_note;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getOrder_type() {
        return order_type;
    }

    public void setOrder_type(String order_type) {
        this.order_type = order_type;
    }

    public String getGoods_name() {
        return goods_name;
    }

    public void setGoods_name(String goods_name) {
        this.goods_name = goods_name;
    }

    public String getGoods_weight() {
        return goods_weight;
    }

    public void setGoods_weight(String goods_weight) {
        this.goods_weight = goods_weight;
    }

    public String getGet_address() {
        return get_address;
    }

    public void setGet_address(String get_address) {
        this.get_address = get_address;
    }

    public String getGet_address_info() {
        return get_address_info;
    }

    public void setGet_address_info(String get_address_info) {
        this.get_address_info = get_address_info;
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

    public String getSend_user_name() {
        return send_user_name;
    }

    public void setSend_user_name(String send_user_name) {
        this.send_user_name = send_user_name;
    }

    public String getSend_user_mobile() {
        return send_user_mobile;
    }

    public void setSend_user_mobile(String send_user_mobile) {
        this.send_user_mobile = send_user_mobile;
    }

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

    public String getConsignee() {
        return consignee;
    }

    public void setConsignee(String consignee) {
        this.consignee = consignee;
    }

    public String getConsignee_mobile() {
        return consignee_mobile;
    }

    public void setConsignee_mobile(String consignee_mobile) {
        this.consignee_mobile = consignee_mobile;
    }

    public String getUser_note() {
        return user_note;
    }

    public void setUser_note(String user_note) {
        this.user_note = user_note;
    }

    @Override
    public String toString() {
        return "SongReq{" +
                "token='" + token + '\'' +
                ", order_type='" + order_type + '\'' +
                ", goods_name='" + goods_name + '\'' +
                ", goods_weight='" + goods_weight + '\'' +
                ", get_address='" + get_address + '\'' +
                ", get_address_info='" + get_address_info + '\'' +
                ", get_address_longitude='" + get_address_longitude + '\'' +
                ", get_address_latitude='" + get_address_latitude + '\'' +
                ", send_user_name='" + send_user_name + '\'' +
                ", send_user_mobile='" + send_user_mobile + '\'' +
                ", address='" + address + '\'' +
                ", address_info='" + address_info + '\'' +
                ", address_longitude='" + address_longitude + '\'' +
                ", address_latitude='" + address_latitude + '\'' +
                ", consignee='" + consignee + '\'' +
                ", consignee_mobile='" + consignee_mobile + '\'' +
                ", user_note='" + user_note + '\'' +
                '}';
    }
}
