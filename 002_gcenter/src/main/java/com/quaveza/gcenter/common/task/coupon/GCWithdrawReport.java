package com.quaveza.gcenter.common.task.coupon;

import com.quaveza.gcenter.base.utils.EventUtils;

import java.util.HashMap;

/** Events of a withdraw page: from (the page), the sell and each step's outcome. */
public class GCWithdrawReport {
    private static final String CATEGORY = "Task/Withdraw";

    public static void trackWithdrawPageShow(String from, String action) {
        track("withdraw_page", action, from, null, null);
    }

    public static void trackWithdrawSellSelect(String from, String sellId) {
        track("withdraw_sell", "select", from, sellId, null);
    }

    public static void trackWithdrawClick(String from, String sellId) {
        track("withdraw_button", "click", from, sellId, null);
    }

    public static void trackWithdrawLogin(String from, String sellId) {
        track("withdraw_login", "call", from, sellId, null);
    }

    public static void trackWithdrawLoginResult(String from, String sellId, int code, String msg) {
        track("withdraw_login", "result", from, sellId, code + ":" + msg);
    }

    public static void trackWithdrawBind(String from, String sellId) {
        track("withdraw_bind", "call", from, sellId, null);
    }

    public static void trackWithdrawBindResult(String from, String sellId, int code, String msg) {
        track("withdraw_bind", "result", from, sellId, code + ":" + msg);
    }

    /** success: 1 when the withdraw went through, 0 when it failed. */
    public static void trackWithdrawResult(String from, String sellId, int success, int code, String msg) {
        track("withdraw_result", success == 1 ? "success" : "failure", from, sellId, code + ":" + msg);
    }

    private static void track(String event, String action, String from, String sellId, String result) {
        HashMap<String, String> extra = new HashMap<>();
        extra.put("from", from);
        if (sellId != null) {
            extra.put("sell_id", sellId);
        }
        if (result != null) {
            extra.put("result", result);
        }
        EventUtils.trackEvent(CATEGORY, event, action, extra);
    }
}
