package com.quaveza.gcenter.common.task.coupon;

import java.util.List;

/** The withdraw page: the balance, the user's coupons, today's sells and the group sells. */
public class CouponSellModel {
    private String unitName;
    private int totalAmount;
    private float rmbAmount;
    private int couponCount;
    private List<TodayCouponSell> todayCouponSells;
    private List<CouponSell> couponSells;

    public String getUnitName() {
        return unitName;
    }

    public int getTotalAmount() {
        return totalAmount;
    }

    public float getRmbAmount() {
        return rmbAmount;
    }

    public int getCouponCount() {
        return couponCount;
    }

    public List<TodayCouponSell> getTodayCouponSells() {
        return todayCouponSells;
    }

    public List<CouponSell> getCouponSells() {
        return couponSells;
    }
}
