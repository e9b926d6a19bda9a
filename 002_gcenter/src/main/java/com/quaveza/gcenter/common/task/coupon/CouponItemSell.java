package com.quaveza.gcenter.common.task.coupon;

/** One day of a group sell: its amount, the coupons it needs, its state and lock. */
public class CouponItemSell {
    private float amount;
    private int coupons;
    /** 0: not withdrawn yet. */
    private int status;
    private int isLock;

    public float getAmount() {
        return amount;
    }

    public int getCoupons() {
        return coupons;
    }

    public int getStatus() {
        return status;
    }

    public int getIsLock() {
        return isLock;
    }
}
