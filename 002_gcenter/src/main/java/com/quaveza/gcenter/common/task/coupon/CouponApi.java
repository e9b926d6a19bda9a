package com.quaveza.gcenter.common.task.coupon;

import android.content.Context;

import com.quaveza.gcenter.base.api.base.BasicApi;
import com.quaveza.gcenter.base.api.base.BasicResponse;
import com.quaveza.gcenter.base.api.base.IRequestCallback;
import com.quaveza.gcenter.common.api.GBaseApi;
import com.quaveza.gcenter.common.manager.GCUserInfoManager;

import java.util.HashMap;

/** The withdraw page's calls. */
public class CouponApi extends BasicApi {
    public static void getCouponSellInfo(Context context, IRequestCallback<BasicResponse<CouponSellModel>> callback) {
        callMethod(GBaseApi.url("/x/gapp/coupon/sells"), getHeaders(context), getNameValuePair(context, userParams()), callback, CouponSellModel.class);
    }

    /**
     * Withdraws sell sellId (index: the day of a group sell, 1-based) the tpWay way. Failures:
     * 600015/600016/600018 with tips, 600017 not enough coupons (needCoupon, ownCoupon), 10003 login.
     */
    public static void couponWithdraw(Context context, int sellId, int tpWay, int index, IRequestCallback<BasicResponse<CouponWithdrawModel>> callback) {
        HashMap<String, String> params = userParams();
        params.put("sell_id", String.valueOf(sellId));
        params.put("tp_way", String.valueOf(tpWay));
        params.put("index", String.valueOf(index));
        callMethod(GBaseApi.url("/x/gapp/coupon/withdraw"), getHeaders(context), getNameValuePair(context, params), callback, CouponWithdrawModel.class);
    }

    private static HashMap<String, String> userParams() {
        HashMap<String, String> params = new HashMap<>();
        params.put("g_token", GCUserInfoManager.get().getGToken());
        return params;
    }
}
