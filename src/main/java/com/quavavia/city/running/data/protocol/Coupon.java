/*
 * Coupon record holding an id, an integer type, a condition, a float amount, start and end times
 * and unavailability causes, with accessors and a toString.
 */
package com.quavavia.city.running.data.protocol;

public class Coupon {

    private String coupon_id;
    /**
     * An int, unlike the string fields, so it reads 0 when never set.
     */
    private int coupon_type;
    private String condition;
    /**
     * A float that defaults to 0.0 and is printed unquoted by toString, so an amount of 5 shows as
     * money=5.0.
     */
    private float money;
    /**
     * Start and end times stay strings; no date parsing happens here.
     */
    private String use_start_time;
    private String use_end_time;
    private String unavailability_causes;

    public String getCoupon_id() {
        return coupon_id;
    }

    public void setCoupon_id(String coupon_id) {
        this.coupon_id = coupon_id;
    }

    public int getCoupon_type() {
        return coupon_type;
    }

    public void setCoupon_type(int coupon_type) {
        this.coupon_type = coupon_type;
    }

    public String getCondition() {
        return condition;
    }

    public void setCondition(String condition) {
        this.condition = condition;
    }

    public float getMoney() {
        return money;
    }

    public void setMoney(float money) {
        this.money = money;
    }

    public String getUse_start_time() {
        return use_start_time;
    }

    public void setUse_start_time(String use_start_time) {
        this.use_start_time = use_start_time;
    }

    public String getUse_end_time() {
        return use_end_time;
    }

    public void setUse_end_time(String use_end_time) {
        this.use_end_time = use_end_time;
    }

    public String getUnavailability_causes() {
        return unavailability_causes;
    }

    public void setUnavailability_causes(String unavailability_causes) {
        this.unavailability_causes = unavailability_causes;
    }

    @Override
    public String toString() {
        // Quotes the string fields but not coupon_type or money, so a missing string shows as
        // 'null' while the numbers show their defaults.
        return "Coupon{" +
                "coupon_id='" + coupon_id + '\'' +
                ", coupon_type=" + coupon_type +
                ", condition='" + condition + '\'' +
                ", money=" + money +
                ", use_start_time='" + use_start_time + '\'' +
                ", use_end_time='" + use_end_time + '\'' +
                ", unavailability_causes='" + unavailability_causes + '\'' +
                '}';
    }
}
