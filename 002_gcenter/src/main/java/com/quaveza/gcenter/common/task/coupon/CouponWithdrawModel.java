package com.quaveza.gcenter.common.task.coupon;

/** A withdraw's answer: tomorrow's cash on success; tips and the coupons needed/owned on failure. */
public class CouponWithdrawModel {
    private float tomorrowCash;
    private String tips;
    private int needCoupon;
    private int ownCoupon;

    public float getTomorrowCash() {
        return tomorrowCash;
    }

    public String getTips() {
        return tips;
    }

    public int getNeedCoupon() {
        return needCoupon;
    }

    public int getOwnCoupon() {
        return ownCoupon;
    }
}
