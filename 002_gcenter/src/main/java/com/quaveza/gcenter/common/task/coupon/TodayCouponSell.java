package com.quaveza.gcenter.common.task.coupon;

/** A sell of today's; count is how many are left (0 locks it). */
public class TodayCouponSell {
    private int sellId;
    private float cashAmount;
    private int count;
    private String tips;

    public int getSellId() {
        return sellId;
    }

    public float getCashAmount() {
        return cashAmount;
    }

    public int getCount() {
        return count;
    }

    public String getTips() {
        return tips;
    }
}
