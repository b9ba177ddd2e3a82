/*
 * Holds the coupons returned by getUserCoupon, split into a list of usable ones and a list of ones
 * that cannot be used.
 */
package com.quavavia.city.running.data.protocol;

import java.util.List;

public class CouponAll {

    /**
     * Either list stays null until a setter or the reply fills it, and toString then prints null.
     */
    private List<Coupon> can_use;
    private List<Coupon> can_not_use;

    public List<Coupon> getCan_use() {
        return can_use;
    }

    public void setCan_use(List<Coupon> can_use) {
        this.can_use = can_use;
    }

    public List<Coupon> getCan_not_use() {
        return can_not_use;
    }

    public void setCan_not_use(List<Coupon> can_not_use) {
        this.can_not_use = can_not_use;
    }

    @Override
    public String toString() {
        return "CouponAll{" +
                "can_use=" + can_use +
                ", can_not_use=" + can_not_use +
                '}';
    }
}
