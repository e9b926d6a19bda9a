/*
 * Defines the ad-type and event codes for the ad-behaviour report and sends one report per call
 * through HabityApi.reportAd. The result observer ignores both success and error, so reports are
 * fire-and-forget. A failed report is neither retried nor surfaced.
 */
package org.cocos2dx.javascript.qtt;

import androidx.annotation.NonNull;

import cn.torsavex.manage.api.HabityApi;

import com.lanrorex.basebiz.api.ApiException;
import com.lanrorex.basebiz.api.ApiResponse;
import com.lanrorex.basebiz.api.ApiResultObserver;
import com.lanrorex.basebiz.api.bean.EmptyData;

public class QttAdLogger {
    //广告行为上报接口
    public static final String ADVTYPE_CP = "cp";//插屏广告
    public static final String ADVTYPE_FEED = "feed";//信息流广告
    public static final String ADVTYPE_REWARD_VIDEO = "jlsp";//视频广告
    public static final String ADVTYPE_DEEP_REWARD_VIDEO = "sdjlsp";//视频广告成功奖励接口
    public static final String ADVTYPE_SPLASH = "kp";//开屏广告
    public static final String ADVTYPE_BANNER = "banner";//横幅广告
    public static final String ADVTYPE_SPECIAL_REWARD = "super";//特殊奖励广告
    public static final String ADVTYPE_DEEP_INSPIRE = "inspire";//深度激励广告
    public static final String ADVTYPE_WITHDRAW = "withdraw";//提现

    public static final String EVENT_CLICK = "click";
    public static final String EVENT_SHOW = "show";
    public static final String EVENT_ERROR = "error";
    public static final String EVENT_SUCCESS = "success";

    /**
     * In every listener shown, eventParam carries the ad position id and msg carries a failure
     * reason or null. For example, a banner click sends ("banner", "click", posId, null).
     */
    public static void sendQttAdReport(String advType, String event, String eventParam, String msg) {
        HabityApi.reportAd(advType, event, eventParam, msg)
                .subscribe(new ApiResultObserver<ApiResponse<EmptyData>>(null, false) {
                    @Override
                    protected void onResult(@NonNull ApiResponse<EmptyData> response) {

                    }

                    @Override
                    protected void onError(@NonNull ApiException error) {
                    }
                });
    }

}
