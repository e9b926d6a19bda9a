package com.quaveza.gcenter.common.task.coupon;

import java.util.List;

/** A group sell: withdrawn over several days (its item sells). */
public class CouponSell {
    private int sellId;
    private float cashAmount;
    private int couponCount;
    private int isLock;
    private String tips;
    private List<CouponItemSell> itemSells;

    public int getSellId() {
        return sellId;
    }

    public float getCashAmount() {
        return cashAmount;
    }

    public int getCouponCount() {
        return couponCount;
    }

    public int getIsLock() {
        return isLock;
    }

    public String getTips() {
        return tips;
    }

    public List<CouponItemSell> getItemSells() {
        return itemSells;
    }
}
