/*
 * Holds a price and a distance, both as Strings that are never parsed, with getters, setters and a
 * toString.
 */
package com.quavavia.city.running.data.protocol;

public class OrderPrice {

    private String price;
    /**
     * The class records no unit for either distance or price.
     */
    private String distance;

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    @Override
    public String toString() {
        return "OrderPrice{" +
                "price='" + price + '\'' +
                ", distance='" + distance + '\'' +
                '}';
    }
}
