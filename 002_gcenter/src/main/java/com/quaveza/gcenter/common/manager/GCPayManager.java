package com.quaveza.gcenter.common.manager;

import android.app.Activity;
import android.text.TextUtils;

import com.quaveza.gcenter.base.api.base.BasicApiException;
import com.quaveza.gcenter.base.api.base.BasicResponse;
import com.quaveza.gcenter.base.api.base.IRequestCallback;
import com.quaveza.gcenter.common.api.GBaseApi;
import com.quaveza.gcenter.common.beans.GCPayOrderModel;
import com.quaveza.gcenter.common.platform.IPlatform;
import com.quaveza.gcenter.common.utils.GCWebTools;
import com.quaveza.gcenter.sdk.entities.GCPayInfo;
import com.quaveza.gcenter.sdk.interfaces.IPayCallBack;

import java.util.HashMap;

/**
 * Pays an order: the game centre makes the order, the pay service's cashier page takes it, and on
 * the next resume the order's state is asked at PAY_RESULT_QUERY_URL and reported.
 */
public class GCPayManager {
    public static final int PAY_SUCCESS = 1;
    public static final int PAY_UNPAID = 2;
    public static final int PAY_ERROR = -1;
    private static final GCPayManager INSTANCE = new GCPayManager();
    private String pendingOrderId;
    private IPayCallBack pendingCallBack;
    private Activity pendingActivity;

    public static GCPayManager getInstance() {
        return INSTANCE;
    }

    /** platform is where a market build would pay; the game centre pays for its own platform. */
    public void pay(Activity activity, GCPayInfo info, IPlatform platform, IPayCallBack callBack, boolean isMoneyNoAliA) {
        if (callBack == null) {
            return;
        }
        if (activity == null || info == null) {
            callBack.payResult(PAY_ERROR, "支付参数错误");
            return;
        }
        if (!GCUserInfoManager.get().isLogin()) {
            callBack.payResult(PAY_ERROR, "请先登录");
            return;
        }
        HashMap<String, String> params = new HashMap<>(info.toHashMap());
        GCmsConfigManager cms = GCmsConfigManager.get();
        params.put("pay_app_id", cms.getPayAppId());
        params.put("pay_scene_id", cms.getPaySceneId());
        params.put("pay_user_type", cms.getPayUserType());
        params.put("pay_product_name", cms.getPayProductName());
        params.put("pay_hide_way", cms.getPayHideWay());
        params.put("pay_hide_coin", cms.getPayHideCoin());
        params.put("no_ali_auth", isMoneyNoAliA ? "1" : "0");
        GBaseApi.createPayOrder(activity, params, new IRequestCallback<BasicResponse<GCPayOrderModel>>() {
            @Override
            public void onSuccess(BasicResponse<GCPayOrderModel> response) {
                if (response.data == null || TextUtils.isEmpty(response.data.order_id) || TextUtils.isEmpty(response.data.cashier_url)) {
                    callBack.payResult(PAY_ERROR, "下单失败");
                    return;
                }
                pendingOrderId = response.data.order_id;
                pendingCallBack = callBack;
                pendingActivity = activity;
                GCWebTools.openWebActivity(activity, false, response.data.cashier_url);
            }

            @Override
            public void onFailed(BasicApiException e) {
                callBack.payResult(PAY_ERROR, "下单失败:" + e.message);
            }

            @Override
            public void onCancel() {
                callBack.payResult(PAY_ERROR, "下单取消");
            }
        });
    }

    /** Back from the cashier: asks whether the pending order was paid and reports it once. */
    public void onResume() {
        if (pendingOrderId == null) {
            return;
        }
        String orderId = pendingOrderId;
        IPayCallBack callBack = pendingCallBack;
        Activity activity = pendingActivity;
        pendingOrderId = null;
        pendingCallBack = null;
        pendingActivity = null;
        GBaseApi.queryPayOrder(activity, GCConfigManager.getConfig().PAY_RESULT_QUERY_URL, orderId, new IRequestCallback<BasicResponse<GCPayOrderModel>>() {
            @Override
            public void onSuccess(BasicResponse<GCPayOrderModel> response) {
                boolean paid = response.data != null && response.data.paid;
                callBack.payResult(paid ? PAY_SUCCESS : PAY_UNPAID, paid ? "支付成功" : "未支付");
            }

            @Override
            public void onFailed(BasicApiException e) {
                callBack.payResult(PAY_ERROR, "支付结果查询失败:" + e.message);
            }

            @Override
            public void onCancel() {
                callBack.payResult(PAY_ERROR, "支付结果查询取消");
            }
        });
    }
}
