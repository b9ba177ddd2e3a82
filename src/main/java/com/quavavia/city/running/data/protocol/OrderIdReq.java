/*
 * Wraps a single String order_id with a getter, a setter and a toString such as
 * OrderIdReq{order_id='42'}.
 */
package com.quavavia.city.running.data.protocol;

public class OrderIdReq {

    private String order_id;

    public String getOrder_id() {
        return order_id;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    @Override
    public String toString() {
        return "OrderIdReq{" +
                "order_id='" + order_id + '\'' +
                '}';
    }
}
