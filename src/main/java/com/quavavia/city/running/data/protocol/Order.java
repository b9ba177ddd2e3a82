/*
 * Holds an order_id and a total_price as Strings, with accessors and a toString.
 */
package com.quavavia.city.running.data.protocol;

public class Order {

    private String order_id;
    /**
     * total_price is never parsed, so any arithmetic on it needs the caller to convert it first,
     * for example with new BigDecimal.
     */
    private String total_price;

    public String getOrder_id() {
        return order_id;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public String getTotal_price() {
        return total_price;
    }

    public void setTotal_price(String total_price) {
        this.total_price = total_price;
    }

    @Override
    public String toString() {
        return "Order{" +
                "order_id='" + order_id + '\'' +
                ", total_price='" + total_price + '\'' +
                '}';
    }
}
