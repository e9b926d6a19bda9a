/*
 * Tracks one rewarded video for a position and reports its outcome. onAdLoadSuccess saves the
 * rate, and onReward(0) marks the reward as earned, reports a show and posts the rate to the
 * server. onReward(1) reports a deep-reward success, asks the server for the extra reward and
 * answers the SDK with success or failure. The caller reads isRewarded and adRewardBean after the
 * ad, and onAdClose overwrites isRewarded with the SDK's final flag.
 */
package org.cocos2dx.javascript.qtt;

import android.util.Log;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;

import cn.torsavex.manage.api.HabityApi;

import com.blankj.utilcode.util.LogUtils;
import com.lanrorex.basebiz.AppManager;
import com.lanrorex.basebiz.account.AccountManager;
import com.lanrorex.basebiz.api.ApiException;
import com.lanrorex.basebiz.api.ApiResponse;
import com.lanrorex.basebiz.api.ApiResultObserver;
import com.quaveza.gcenter.sdk.GCenterSDK;
import com.quaveza.gcenter.sdk.ads.options.ExtraRewardResultOption;
import com.quaveza.gcenter.sdk.impl.AdRewardVideoCallBackAdapter;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

import org.cocos2dx.javascript.model.AdCollectBean;
import org.cocos2dx.javascript.model.AdRewardBean;

public class QttVideoAdListener extends AdRewardVideoCallBackAdapter {

    private String posId = "";
    /**
     * Set true by onReward(0) and then replaced by onAdClose's flag, so whichever of the two
     * callbacks runs last decides the value.
     */
    private boolean isRewarded = false;
    /**
     * Filled only when the deep-reward request succeeds; it stays null otherwise, or until that
     * response arrives.
     */
    private AdRewardBean adRewardBean;
    /**
     * Zero until onAdLoadSuccess runs; onReward(0) sends whatever value is stored at that moment.
     */
    private double rate;

    public AdRewardBean getAdRewardBean() {
        return adRewardBean;
    }


    public QttVideoAdListener(String posId) {
        this.posId = posId;
    }

    public boolean isRewarded() {
        return isRewarded;
    }

    @Override
    public void onAdLoadSuccess(final double rate) {
        // The adapter's own handling runs first, and then the rate is kept for the later show
        // callback.
        super.onAdLoadSuccess(rate);
        this.rate = rate;

    }

    @Override
    @CallSuper
    public void onAdLoadFailure(String reason) {
        QttAdLogger.sendQttAdReport(QttAdLogger.ADVTYPE_REWARD_VIDEO, QttAdLogger.EVENT_ERROR, posId, reason);
    }

    @Override
    @CallSuper
    public void onAdError(String errorMsg) {
        QttAdLogger.sendQttAdReport(QttAdLogger.ADVTYPE_REWARD_VIDEO, QttAdLogger.EVENT_ERROR, posId, errorMsg);
    }

    @Override
    @CallSuper
    public void onAdClose(boolean isReward) {
        // Overrides the value set in onReward(0). For example, reward 0 followed by close(false)
        // leaves isRewarded false.
        isRewarded = isReward;
    }

    @Override
    @CallSuper
    public void onAdShow() {
    }

    @Override
    @CallSuper
    public void onReward() {
    }


    /**
     * 0：视频播放完成；
     * 1：视频播放且广告交互有效触发；
     */
    @Override
    @CallSuper
    public void onReward(int adType) {
        LogUtils.w("qttad", "reward video onReward:" + adType);
        // Any adType other than 0 or 1 is only logged.
        if (adType == 1) {
            QttAdLogger.sendQttAdReport(QttAdLogger.ADVTYPE_DEEP_REWARD_VIDEO, QttAdLogger.EVENT_SUCCESS, posId, null);
            // Every path below (success, failed response or error) calls
            // requestRewardAdExtraReward once, so the SDK gets a result for this reward either
            // way.
            HabityApi.getDeepVideoReward()
                    .subscribe(new ApiResultObserver<ApiResponse<AdRewardBean>>(null, false) {
                        @Override
                        protected void onResult(@NonNull ApiResponse<AdRewardBean> response) {
                            ExtraRewardResultOption option = new ExtraRewardResultOption();
                            if (response.isSucceed()) {
                                // Stored only on success, for later reading through
                                // getAdRewardBean.
                                adRewardBean = response.getData();
                                option.rewardResult = ExtraRewardResultOption.RESULT_SUCCESS;
                            } else {
                                option.rewardResult = ExtraRewardResultOption.RESULT_FAILED;
                                option.errorMsg = "奖励发放失败";
                            }
                            GCenterSDK.getInstance().requestRewardAdExtraReward(option);
                        }

                        @Override
                        protected void onError(@NonNull ApiException error) {
                            ExtraRewardResultOption option = new ExtraRewardResultOption();
                            option.rewardResult = ExtraRewardResultOption.RESULT_FAILED;
                            option.errorMsg = "奖励发放失败";
                            GCenterSDK.getInstance().requestRewardAdExtraReward(option);
                        }
                    });
        } else if (adType == 0) {
            // The reward is granted locally as soon as the video completes, before the server call
            // below.
            isRewarded = true;
            QttAdLogger.sendQttAdReport(QttAdLogger.ADVTYPE_REWARD_VIDEO,QttAdLogger.EVENT_SHOW, posId, null);
            HabityApi.sendAdvVideoShowCallBackQtt(posId,rate)
                    .subscribe(new ApiResultObserver<ApiResponse<AdCollectBean>>(null, false) {
                        @Override
                        protected void onResult(@NonNull ApiResponse<AdCollectBean> response) {
                            // callback_flag is read only after isSucceedWithData passes, and a
                            // true flag fires one analytics registration event.
                            if (response.isSucceedWithData() && response.getData().callback_flag) {
                                Map<String, String> map = new HashMap<>();
                                map.put("userid", AccountManager.getInstance().getUid());
                                // Sends the analytics event __register with the current user's uid
                                // each time the server returns callback_flag true.
                                MobclickAgent.onEvent(AppManager.getApp(), "__register", map);
                                Log.e("register", "调用友盟注册事件");
                            }
                        }

                        @Override
                        protected void onError(@NonNull ApiException error) {

                        }
                    });


        }

    }


}
