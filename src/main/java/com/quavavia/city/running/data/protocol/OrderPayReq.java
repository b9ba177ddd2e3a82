/*
 * Carries four String values, token, order_id, pay_code and coupon_id, each with a getter and
 * setter and all listed by toString.
 */
package com.quavavia.city.running.data.protocol;

public class OrderPayReq {

    private String token;
    private String order_id;
    /**
     * pay_code is free text, and this class enforces no set of allowed codes.
     */
    private String pay_code;
    /**
     * Nothing here requires coupon_id. It may stay null, and toString then shows coupon_id='null'.
     */
    private String coupon_id;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getOrder_id() {
        return order_id;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public String getPay_code() {
        return pay_code;
    }

    public void setPay_code(String pay_code) {
        this.pay_code = pay_code;
    }

    public String getCoupon_id() {
        return coupon_id;
    }

    public void setCoupon_id(String coupon_id) {
        this.coupon_id = coupon_id;
    }

    @Override
    public String toString() {
        return "OrderPayReq{" +
                "token='" + token + '\'' +
                ", order_id='" + order_id + '\'' +
                ", pay_code='" + pay_code + '\'' +
                ", coupon_id='" + coupon_id + '\'' +
                '}';
    }
}
