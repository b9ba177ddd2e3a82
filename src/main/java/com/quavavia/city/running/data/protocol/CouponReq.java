/*
 * Three-string holder of token, type and order_price. The price stays text, so "12.50" is kept
 * exactly as given.
 */
package com.quavavia.city.running.data.protocol;

public class CouponReq {

    private String token;
    private String type;
    private String order_price;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getOrder_price() {
        return order_price;
    }

    public void setOrder_price(String order_price) {
        this.order_price = order_price;
    }

    @Override
    public String toString() {
        return "CouponReq{" +
                "token='" + token + '\'' +
                ", type='" + type + '\'' +
                ", order_price='" + order_price + '\'' +
                '}';
    }
}
