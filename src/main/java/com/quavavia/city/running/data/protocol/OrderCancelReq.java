/*
 * Pairs a token with an order_id, both Strings, behind getters and setters. toString prints both
 * and shows the text null for any field never set.
 */
package com.quavavia.city.running.data.protocol;

public class OrderCancelReq {

    private String token;
    private String order_id;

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

    @Override
    public String toString() {
        return "OrderCancelReq{" +
                "token='" + token + '\'' +
                ", order_id='" + order_id + '\'' +
                '}';
    }
}
