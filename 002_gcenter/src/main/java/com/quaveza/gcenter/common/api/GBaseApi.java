package com.quaveza.gcenter.common.api;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.quaveza.gcenter.base.api.base.BasicApi;
import com.quaveza.gcenter.base.api.base.BasicResponse;
import com.quaveza.gcenter.base.api.base.IRequestCallback;
import com.quaveza.gcenter.base.helper.GCDomainHelper;
import com.quaveza.gcenter.common.beans.GCMarketTokenModel;
import com.quaveza.gcenter.common.beans.GCNoticeModel;
import com.quaveza.gcenter.common.beans.GCOpenIdModel;
import com.quaveza.gcenter.common.beans.GCPayOrderModel;
import com.quaveza.gcenter.common.beans.GCStartModel;
import com.quaveza.gcenter.common.beans.GTicketModel;
import com.quaveza.gcenter.common.beans.GTokenModel;
import com.quaveza.gcenter.common.manager.GCUserInfoManager;
import com.quaveza.gcenter.common.platform.PlatformUserInfo;
import com.quaveza.gcenter.common.sign.SevenDaySignModel;

import java.util.HashMap;

/** The game-centre API: start config, the login token chain, and the small reports. */
public class GBaseApi extends BasicApi {

    /** A path on the game-centre host. */
    public static String url(String path) {
        return GCDomainHelper.getGameApiHost() + path;
    }

    public static void getGameStartConfig(Context context, IRequestCallback<BasicResponse<GCStartModel>> callback) {
        callMethod(url("/x/gapp/start"), getHeaders(context), getNameValuePair(context, null), callback, GCStartModel.class);
    }

    /** A market login exchanged for the game centre's token. */
    public static void getToken(Activity activity, PlatformUserInfo userInfo, IRequestCallback<BasicResponse<GCMarketTokenModel>> callback) {
        HashMap<String, String> params = new HashMap<>();
        params.put("market_uid", userInfo.getUid());
        params.put("market_token", userInfo.getToken());
        callMethod(url("/x/gapp/market/token"), getHeaders(activity), getNameValuePair(activity, params), callback, GCMarketTokenModel.class);
    }

    /** 10001: the token has expired. */
    public static void getGToken(Activity activity, String token, boolean isGuest, IRequestCallback<BasicResponse<GTokenModel>> callback) {
        HashMap<String, String> params = new HashMap<>();
        params.put("token", token);
        params.put("is_guest", isGuest ? "1" : "0");
        callMethod(url("/x/gapp/g-token"), getHeaders(activity), getNameValuePair(activity, params), callback, GTokenModel.class);
    }

    public static void getTicket(Activity activity, String gToken, IRequestCallback<BasicResponse<GTicketModel>> callback) {
        HashMap<String, String> params = new HashMap<>();
        params.put("g_token", gToken);
        callMethod(url("/x/gapp/ticket"), getHeaders(activity), getNameValuePair(activity, params), callback, GTicketModel.class);
    }

    public static void getOpenId(Activity activity, String ticket, IRequestCallback<BasicResponse<GCOpenIdModel>> callback) {
        HashMap<String, String> params = new HashMap<>();
        params.put("ticket", ticket);
        callMethod(url("/x/gapp/open-id"), getHeaders(activity), getNameValuePair(activity, params), callback, GCOpenIdModel.class);
    }

    public static void reportEcpm(Context context, String cpm, IRequestCallback<BasicResponse<Object>> callback) {
        HashMap<String, String> params = new HashMap<>();
        params.put("cpm", cpm);
        params.put("g_token", GCUserInfoManager.get().getGToken());
        callMethod(url("/x/gapp/ecpm/report"), getHeaders(context), getNameValuePair(context, params), callback, Object.class);
    }

    public static void getNoticeList(Context context, IRequestCallback<BasicResponse<GCNoticeModel>> callback) {
        HashMap<String, String> params = new HashMap<>();
        params.put("g_token", GCUserInfoManager.get().getGToken());
        callMethod(url("/x/gapp/notice/list"), getHeaders(context), getNameValuePair(context, params), callback, GCNoticeModel.class);
    }

    public static void sendNoticeShowEvent(Context context, String noticeId, IRequestCallback<BasicResponse<Object>> callback) {
        HashMap<String, String> params = new HashMap<>();
        params.put("notice_id", noticeId);
        params.put("g_token", GCUserInfoManager.get().getGToken());
        callMethod(url("/x/gapp/notice/show"), getHeaders(context), getNameValuePair(context, params), callback, Object.class);
    }

    public static void createPayOrder(Context context, HashMap<String, String> params, IRequestCallback<BasicResponse<GCPayOrderModel>> callback) {
        params.put("g_token", GCUserInfoManager.get().getGToken());
        callMethod(url("/x/gapp/pay/order"), getHeaders(context), getNameValuePair(context, params), callback, GCPayOrderModel.class);
    }

    /** queryUrl is the configured PAY_RESULT_QUERY_URL; empty means the game centre's own. */
    public static void queryPayOrder(Context context, String queryUrl, String orderId, IRequestCallback<BasicResponse<GCPayOrderModel>> callback) {
        HashMap<String, String> params = new HashMap<>();
        params.put("order_id", orderId);
        callMethod(TextUtils.isEmpty(queryUrl) ? url("/x/gapp/pay/query") : queryUrl, getHeaders(context), getNameValuePair(context, params), callback, GCPayOrderModel.class);
    }

    public static void getSevenSign(Context context, IRequestCallback<BasicResponse<SevenDaySignModel>> callback) {
        HashMap<String, String> params = new HashMap<>();
        params.put("g_token", GCUserInfoManager.get().getGToken());
        callMethod(url("/x/gapp/sign/info"), getHeaders(context), getNameValuePair(context, params), callback, SevenDaySignModel.class);
    }

    /** Claims today's reward; answers the updated days. */
    public static void doSevenSign(Context context, IRequestCallback<BasicResponse<SevenDaySignModel>> callback) {
        HashMap<String, String> params = new HashMap<>();
        params.put("g_token", GCUserInfoManager.get().getGToken());
        callMethod(url("/x/gapp/sign/do"), getHeaders(context), getNameValuePair(context, params), callback, SevenDaySignModel.class);
    }
}
