/*
 * Acts as the single entry point through which the app requests each kind of ad and reward
 * activity, forwarding calls to an IAdManager implementation that is loaded by reflection when the
 * singleton is first built. When that class cannot be loaded the field stays null and isAdSupport
 * reports false; most entry points then either do nothing or report a failure to the caller's
 * callback. The usual path resolves a slot id from GCmsConfigManager by the option's index, builds
 * a dotted channel string, packs channel, user label and other extras into a Bundle from
 * GCFunLocationProxy, and hands off to the loaded manager, usually cast to IAdManager.CpcAd.
 * Reward video paths also choose among several slot overrides, read countdown settings from remote
 * config, and report the first eCPM value to the server until one report succeeds and is
 * remembered in preferences.
 */
package com.quaveza.gcenter.common.ads;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.norvarel.framework.core.common.App;
import com.norvarel.framework.core.utils.JSONUtils;
import com.norvarel.framework.core.utils.PreferenceUtil;
import com.norvarel.platform.log.LogUtils;
import com.quaveza.gcenter.base.ads.IAdCpmCallback;
import com.quaveza.gcenter.base.ads.IAdManager;
import com.quaveza.gcenter.base.api.base.BasicApiException;
import com.quaveza.gcenter.base.api.base.BasicResponse;
import com.quaveza.gcenter.base.api.base.IRequestCallback;
import com.quaveza.gcenter.base.interfaces.IBase1CallBack;
import com.quaveza.gcenter.base.proxy.GCFunLocationProxy;
import com.quaveza.gcenter.base.utils.EventUtils;
import com.quaveza.gcenter.common.api.GBaseApi;
import com.quaveza.gcenter.common.beans.GCRewardAdCpm;
import com.quaveza.gcenter.common.beans.GCStartModel;
import com.quaveza.gcenter.common.manager.GCConfigManager;
import com.quaveza.gcenter.common.manager.GCUserInfoManager;
import com.quaveza.gcenter.common.manager.GCmsConfigManager;
import com.quaveza.gcenter.sdk.ads.bean.FloatSpecialRewardBean;
import com.quaveza.gcenter.sdk.ads.bean.SmallAmoutWithDrawBean;
import com.quaveza.gcenter.sdk.ads.controller.ISmallVideoPlayController;
import com.quaveza.gcenter.sdk.ads.options.AggregateAdOption;
import com.quaveza.gcenter.sdk.ads.options.BannerAdOption;
import com.quaveza.gcenter.sdk.ads.options.DownloadOpenAdOption;
import com.quaveza.gcenter.sdk.ads.options.ExtraRewardResultOption;
import com.quaveza.gcenter.sdk.ads.options.FeedAdOption;
import com.quaveza.gcenter.sdk.ads.options.FloatSpecialRewardOption;
import com.quaveza.gcenter.sdk.ads.options.InterActionAdOption;
import com.quaveza.gcenter.sdk.ads.options.InteractivePageAdOption;
import com.quaveza.gcenter.sdk.ads.options.PullLiveAdOption;
import com.quaveza.gcenter.sdk.ads.options.RewardVideoOption;
import com.quaveza.gcenter.sdk.ads.options.SmallAmountWithDrawOption;
import com.quaveza.gcenter.sdk.ads.options.SmallVideoAdOption;
import com.quaveza.gcenter.sdk.impl.AdRewardVideoCallBackAdapter;
import com.quaveza.gcenter.sdk.interfaces.IAdBannerCallBack;
import com.quaveza.gcenter.sdk.interfaces.IAdDefaultCallBack;
import com.quaveza.gcenter.sdk.interfaces.IAdInterActionCallBack;
import com.quaveza.gcenter.sdk.interfaces.IAdRewardVideoCallBack;
import com.quaveza.gcenter.sdk.interfaces.IExtraRewardCallBack;
import com.quaveza.gcenter.sdk.interfaces.IWithDrawStateListener;

import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 广告入口
 */
public class AdManager {


    /**
     * Event name passed to reportGCSDKADEvent by showTurnoverKaAd for its load success and load
     * failure reports.
     */
    public static final String EVENT_KA_AD = "gcenter_ka_ad";

    /**
     * Static, yet assigned from the private constructor; the constructor runs only through the
     * Inner holder, so the field is written at most once per process. Null means the
     * implementation could not be loaded, and every isAdSupport check depends on that.
     */
    private static IAdManager adManager = null;

    /**
     * Loads the implementation by its fully qualified name, so it need not be present at build
     * time. Any failure is caught and leaves adManager null: the class being absent, the instance
     * not being an IAdManager, or no accessible no-argument constructor.
     */
    private AdManager() {
        try {
            Class<?> clz = Class.forName("com.quaveza.gcenter.ads.GCAdManagerWrapper");
            adManager = (IAdManager) clz.newInstance();
        } catch (Exception e) {
            // Only a console line is written on failure; callers find out through isAdSupport.
            System.out.println("ad not support");
        }
    }

    /**
     * Gate for most public methods; true exactly when the reflective load in the constructor
     * succeeded.
     */
    public boolean isAdSupport() {
        return adManager != null;
    }

    /**
     * 初始化
     *
     * @param application
     */
    public void init(Application application) {
        // With no implementation loaded, init returns silently and none of the ids below are read.
        if (isAdSupport()) {
            // Per-network app ids, the key pair for one network and the English app name all come
            // from GCConfigManager and travel under fixed string keys.
            Bundle extra = new Bundle();
            extra.putString("gdt_appid", GCConfigManager.getGdtAppId());
            extra.putString("cjs_appid", GCConfigManager.getCjsAppId());
            extra.putString("ks_appid", GCConfigManager.getKsAppId());
            extra.putString("appname", GCConfigManager.getAppNameEn());
            extra.putString("sigmobAppId", GCConfigManager.getSigmobAppId());
            extra.putString("sigmobAppKey", GCConfigManager.getSigmobAppKey());

            // The third argument is the alive_switch flag, which is true unless that config holds
            // an integer other than 1; see isAliveEnable.
            adManager.init(application, extra, isAliveEnable());
        }
    }

    private void initSigmob() {
    }

    /**
     * Default-text reward entry; when ads are unsupported it returns without calling the callback
     * at all, so the caller gets neither success nor failure.
     */
    public void showRewardAd(Activity activity, RewardVideoOption option, IAdRewardVideoCallBack adVideoCallBack) {
        if (isAdSupport()) {
            showRewardAd4cpc(activity, option, adVideoCallBack);
        }
    }

    /**
     * Lets the caller supply the dialog texts as JSON; a null descriptionsJson falls back to the
     * same default texts the three-argument form uses.
     */
    public void showRewardAd(Activity activity, RewardVideoOption option, JSONObject descriptionsJson, IAdRewardVideoCallBack adVideoCallBack) {
        if (isAdSupport()) {
            showRewardAd4cpc(activity, option, descriptionsJson, adVideoCallBack);
        }
    }

    /**
     * Reward video for the withdrawal-coupon flow; the caller gives the slot id directly instead
     * of an index, and an unsupported state again returns without a callback.
     */
    public void showCouponRewardAd(Activity activity, String slotId, RewardVideoOption option, IAdRewardVideoCallBack adVideoCallBack) {
        if (isAdSupport()) {
            showCouponRewardAd4cpc(activity, slotId, option, adVideoCallBack);
        }
    }

    /**
     * Resolves the slot, builds the extras bundle and calls the CpcAd reward-video loader. Slot
     * precedence, lowest to highest: the index lookup, then the configured divide slot, then the
     * first-day user slot. For example, index 3 maps to slot X; a divide slot Y with time 5
     * replaces X with Y; and if the user is on day zero with plays left, slot Z replaces Y, so Z
     * is requested.
     */
    private void showRewardAd4cpc(Activity activity, RewardVideoOption option, IAdRewardVideoCallBack adVideoCallBack) {
        LogUtils.i("GCenterSdkLog-ad", "RewardAd showRewardVideoAd");
        Bundle extra = GCFunLocationProxy.get().createExtraBundle();
        // A null option still yields an index: the literal text null, which is then used both for
        // the slot lookup and as the channel suffix.
        String index = option != null ? option.index : "null";
        JSONObject jsonObject = new JSONObject();
        try {
            // Default wording for the reward countdown and the close-confirmation dialog, keyed by
            // fixed names and serialized as one JSON string below.
            jsonObject.put("countdown_award_des", "可领奖励");
            jsonObject.put("close_dialog_title", "任务提示");
            jsonObject.put("close_dialog_des", "观看完整广告可获得奖励");
            jsonObject.put("close_dialog_exit_des", "放弃奖励");
            jsonObject.put("close_dialog_continue_btn_des", "继续观看");
            jsonObject.put("countdown_wait_des", "即将获得奖励");
            jsonObject.put("countdown_success_des", "奖励已到账");
            jsonObject.put("countdown_repeat_des", "不能重复领取奖励");
            jsonObject.put("countdown_fail_des", "领取奖励失败");
            // Both conversion button keys get the same caller text, and only when the option gives
            // a non-empty value; otherwise the keys are absent from the JSON.
            if (option != null && !TextUtils.isEmpty(option.extraRewardBtnText)) {
                jsonObject.put("conversion_dialog_lahuo_btn_des", option.extraRewardBtnText);
                jsonObject.put("conversion_dialog_laxin_btn_des", option.extraRewardBtnText);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        extra.putString("descriptions", jsonObject.toString());
        String adVideoAdSlotId = GCmsConfigManager.get().getVideoSlotIdByIndex(index);
        // A non-positive value, including the 0 returned when the config is missing or not a
        // number, leaves the countdown key out of the bundle.
        int countdownTime = getRewardCountdownTime();
        if (countdownTime > 0) {
            extra.putInt("countdown", countdownTime);
        }
        // countdown_style is written here from config and may be replaced below; a Bundle keeps
        // only the last value per key, so a positive per-slot time later turns it into 2.
        int rewardStyle = getRewardStyle();
        extra.putInt("countdown_style", rewardStyle);
        GCStartModel startModel = GCmsConfigManager.get().getGcStartModel();
        // The divide slot takes effect when it has either a slot id or a non-zero time. If only
        // the time is set, the slot id assigned here is empty, and the empty check further down
        // then ends the call with the slot-id failure.
        if (startModel != null && startModel.divideSlot != null) {
            if (!TextUtils.isEmpty(startModel.divideSlot.slotId) || startModel.divideSlot.time != 0) {
                // The auto-jump countdown is the divide slot's time as is, even when that time is
                // 0 because only a slot id was configured.
                extra.putInt("countdownAutoJump", startModel.divideSlot.time);
                extra.putBoolean("auto_jump", true);
                adVideoAdSlotId = startModel.divideSlot.slotId;
            }
        }
        // This call has a side effect: whenever it returns a slot it also increments the stored
        // first-day counter, so each reward request made on day zero spends one of the allowed
        // first-day plays.
        String userT0AdSlotId = getRewardUserT0AdSlotId();
        if (!TextUtils.isEmpty(userT0AdSlotId)) {
            adVideoAdSlotId = userT0AdSlotId;
        }
        // Finds a close-button time for the chosen slot. The loop does not stop at a match, so if
        // several entries share the slot id the last one wins; -1 means no entry and skips the
        // time-based settings.
        List<GCStartModel.AdRewardConfig> mList = GCmsConfigManager.get().getAdRewardConfig(activity);
        int time = -1;
        if (!mList.isEmpty()) {
            for (int i = 0; i < mList.size(); i++) {
                // The comparison is made on the entry's index field against the slot id chosen
                // above, not against the option's index.
                if (mList.get(i).index.equals(adVideoAdSlotId)) {
                    time = mList.get(i).time;
                }
            }
        }
        LogUtils.i("GCenterSdkLog-ad", "RewardAd index:" + index + "   slotId:" + adVideoAdSlotId);
        // Channel format: gmc.platform.category.appid.sp.source.sp_index. For example, platform P,
        // category C, app id A, source S and index 3 give gmc.P.C.A.sp.S.sp_3; the other ad
        // formats swap the sp segment for their own tag.
        StringBuilder builder = new StringBuilder();
        builder.append("gmc.")
                .append(GCConfigManager.getConfig().APP_PLATFORM).append(".")
                .append(GCmsConfigManager.get().getAdCategory()).append(".")
                .append(GCConfigManager.getAppId()).append(".sp.")
                .append(GCConfigManager.getConfig().GAME_SOURCE)
                .append(".sp_")
                .append(index);
        String adRewardVideoChannel = builder.toString();
        extra.putString("channel", adRewardVideoChannel);
        //提交app_id
        extra.putString("game_appid", GCConfigManager.getAppId());
        //提交user_label
        extra.putString("user_label", GCmsConfigManager.get().getUserLabel());
        // A positive per-slot time forces style 2 and sets showCloseTime; because these puts come
        // after the configured style, they replace it in this path.
        if (time > 0) {
            extra.putInt("countdown_style", 2);
            extra.putInt("showCloseTime", time);
        }
        // Orientation is forwarded only when an option exists; without one the key is absent from
        // the bundle.
        if (option != null) {
            int orientation = option.orientation;
            extra.putInt("rewardvideo_orientation", orientation);
        }
        // An empty slot after all overrides fails at once with a message and never reaches the
        // loader.
        if (!TextUtils.isEmpty(adVideoAdSlotId)) {
            // This repeats the public caller's support check; its else branch reports a loader
            // failure through the callback when the callback is non-null.
            if (isAdSupport()) {
                ((IAdManager.CpcAd) adManager).showRewardVideoAd(activity, option, adVideoAdSlotId, GCmsConfigManager.get().getAdGdtSlotId(),
                        extra, adVideoCallBack, new IAdCpmCallback() {
                            @Override
                            public void onGetEcpm(final int cpm, String convertorName) {
                                // Converts the reported cpm into a rate through the remote
                                // GCRewardAdCpm table, keyed by converter name. The five-decimal
                                // format is used only for the log line; the unrounded double goes
                                // to the callback.
                                GCRewardAdCpm gcRewardAdCpm = GCmsConfigManager.get().getGCRewardAdCpm();
                                if (gcRewardAdCpm != null) {
                                    double rate = gcRewardAdCpm.getRate(convertorName, cpm);
                                    DecimalFormat df = new DecimalFormat("#0.00000");
                                    String rateStr = df.format(rate);
                                    LogUtils.i("rewardAd", "ecpm = " + cpm + "，" + "rate = " + rateStr);
                                    // Only callbacks that extend AdRewardVideoCallBackAdapter
                                    // receive the rate; a plain IAdRewardVideoCallBack gets
                                    // nothing from this listener.
                                    if (adVideoCallBack instanceof AdRewardVideoCallBackAdapter) {
                                        ((AdRewardVideoCallBackAdapter) adVideoCallBack).onAdLoadSuccess(rate);
                                    }
                                } else {
                                    // Without a rate table the adapter still gets onAdLoadSuccess,
                                    // with -4.0 passed in place of a computed rate.
                                    if (adVideoCallBack instanceof AdRewardVideoCallBackAdapter) {
                                        ((AdRewardVideoCallBackAdapter) adVideoCallBack).onAdLoadSuccess(-4.0);
                                    }
                                }
                                // Negative cpm values are never reported. The preference
                                // key_pre_reward_cpm defaults to -1 and is written only after a
                                // successful report, so reporting repeats for each non-negative
                                // cpm until one report succeeds; a failed or cancelled report
                                // leaves the key unset.
                                if (cpm >= 0) {
                                    int localCpm = PreferenceUtil.getInt(activity, "key_pre_reward_cpm", -1);
                                    if (localCpm < 0) {
                                        GBaseApi.reportEcpm(activity, String.valueOf(cpm), new IRequestCallback<BasicResponse<Object>>() {
                                            @Override
                                            public void onSuccess(BasicResponse<Object> objectBasicResponse) {
                                                // Storing the cpm is what stops further reports,
                                                // since any stored value of 0 or more fails the
                                                // localCpm < 0 test on later calls.
                                                PreferenceUtil.putInt(activity, "key_pre_reward_cpm", cpm);
                                            }

                                            @Override
                                            public void onFailed(BasicApiException throwable) {

                                            }

                                            @Override
                                            public void onCancel() {

                                            }
                                        });
                                    }
                                }
                            }
                        });
            } else if (adVideoCallBack != null) {
                // Reached only when the loader is missing; the message goes to the caller through
                // onAdLoadFailure.
                adVideoCallBack.onAdLoadFailure("广告加载器空异常");
            }
        } else {
            if (adVideoCallBack != null) {
                adVideoCallBack.onAdLoadFailure("ad slotId is null");
            }
        }
    }

    /**
     * Same pipeline as the default-text overload with a caller-supplied JSON, but game_appid is
     * not written and the order of settings differs. Here the per-slot time is applied first and
     * the configured style after it, so the value from getRewardStyle is the one kept as
     * countdown_style.
     */
    private void showRewardAd4cpc(Activity activity, RewardVideoOption option, JSONObject jsonObject, IAdRewardVideoCallBack adVideoCallBack) {

        Bundle extra = GCFunLocationProxy.get().createExtraBundle();
        String index = option != null ? option.index : "null";
        // The index lookup runs before the JSON is prepared; the result is still subject to the
        // divide-slot and first-day overrides below.
        String adVideoAdSlotId = GCmsConfigManager.get().getVideoSlotIdByIndex(index);
        // Defaults are built only for a null argument; a supplied object is used as given.
        if (jsonObject == null) {
            jsonObject = new JSONObject();
            try {
                jsonObject.put("countdown_award_des", "可领奖励");
                jsonObject.put("close_dialog_title", "任务提示");
                jsonObject.put("close_dialog_des", "观看完整广告可获得奖励");
                jsonObject.put("close_dialog_exit_des", "放弃奖励");
                jsonObject.put("close_dialog_continue_btn_des", "继续观看");
                jsonObject.put("countdown_wait_des", "即将获得奖励");
                jsonObject.put("countdown_success_des", "奖励已到账");
                jsonObject.put("countdown_repeat_des", "不能重复领取奖励");
                jsonObject.put("countdown_fail_des", "领取奖励失败");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        try {
            // The conversion keys are put into whichever object is in use, so a JSONObject passed
            // in by the caller is modified in place and keeps these keys after the call.
            if (option != null && !TextUtils.isEmpty(option.extraRewardBtnText)) {
                jsonObject.put("conversion_dialog_lahuo_btn_des", option.extraRewardBtnText);
                jsonObject.put("conversion_dialog_laxin_btn_des", option.extraRewardBtnText);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        extra.putString("descriptions", jsonObject.toString());
        GCStartModel startModel = GCmsConfigManager.get().getGcStartModel();
        if (startModel != null && startModel.divideSlot != null) {
            if (!TextUtils.isEmpty(startModel.divideSlot.slotId) || startModel.divideSlot.time != 0) {
                extra.putInt("countdownAutoJump", startModel.divideSlot.time);
                extra.putBoolean("auto_jump", true);
                adVideoAdSlotId = startModel.divideSlot.slotId;
            }
        }
        // Spends one first-day play whenever it returns a slot, as in the other reward path.
        String userT0AdSlotId = getRewardUserT0AdSlotId();
        if (!TextUtils.isEmpty(userT0AdSlotId)) {
            adVideoAdSlotId = userT0AdSlotId;
        }
        // Same last-match-wins lookup of a close-button time for the chosen slot; -1 when nothing
        // matches.
        List<GCStartModel.AdRewardConfig> mList = GCmsConfigManager.get().getAdRewardConfig(activity);
        int time = -1;
        if (!mList.isEmpty()) {
            for (int i = 0; i < mList.size(); i++) {
                if (mList.get(i).index.equals(adVideoAdSlotId)) {
                    time = mList.get(i).time;
                }
            }
        }
        LogUtils.i("GCenterSdkLog-ad", "RewardAd index:" + index + "   slotId:" + adVideoAdSlotId);
        StringBuilder builder = new StringBuilder();
        builder.append("gmc.")
                .append(GCConfigManager.getConfig().APP_PLATFORM).append(".")
                .append(GCmsConfigManager.get().getAdCategory()).append(".")
                .append(GCConfigManager.getAppId()).append(".sp.")
                .append(GCConfigManager.getConfig().GAME_SOURCE)
                .append(".sp_")
                .append(index);
        String adRewardVideoChannel = builder.toString();
        extra.putString("channel", adRewardVideoChannel);
        extra.putString("user_label", GCmsConfigManager.get().getUserLabel());
        // showCloseTime stays in the bundle, but the style 2 written here is replaced a few lines
        // later by the configured style.
        if (time > 0) {
            extra.putInt("countdown_style", 2);
            extra.putInt("showCloseTime", time);
        }
        int countdownTime = getRewardCountdownTime();
        if (countdownTime > 0) {
            extra.putInt("countdown", countdownTime);
        }
        int rewardStyle = getRewardStyle();
        // Written after the per-slot block, so this configured style is the final countdown_style
        // in this overload.
        extra.putInt("countdown_style", rewardStyle);
        if (option != null) {
            int orientation = option.orientation;
            extra.putInt("rewardvideo_orientation", orientation);
        }
        // As in the other overload, an empty slot ends the call with the slot-id failure before
        // any loader call.
        if (!TextUtils.isEmpty(adVideoAdSlotId)) {
            if (isAdSupport()) {
                ((IAdManager.CpcAd) adManager).showRewardVideoAd(activity, option, adVideoAdSlotId, GCmsConfigManager.get().getAdGdtSlotId(),
                        extra, adVideoCallBack, new IAdCpmCallback() {
                            @Override
                            public void onGetEcpm(final int cpm, String convertorName) {
                                // Same eCPM handling as the default-text path: a computed rate
                                // when the table exists, -4.0 otherwise, then reporting until one
                                // report succeeds.
                                GCRewardAdCpm gcRewardAdCpm = GCmsConfigManager.get().getGCRewardAdCpm();
                                if (gcRewardAdCpm != null) {
                                    double rate = gcRewardAdCpm.getRate(convertorName, cpm);
                                    DecimalFormat df = new DecimalFormat("#0.00000");
                                    String rateStr = df.format(rate);
                                    LogUtils.i("rewardAd", "ecpm = " + cpm + "，" + "rate = " + rateStr);
                                    if (adVideoCallBack instanceof AdRewardVideoCallBackAdapter) {
                                        ((AdRewardVideoCallBackAdapter) adVideoCallBack).onAdLoadSuccess(rate);
                                    }
                                } else {
                                    if (adVideoCallBack instanceof AdRewardVideoCallBackAdapter) {
                                        ((AdRewardVideoCallBackAdapter) adVideoCallBack).onAdLoadSuccess(-4.0);
                                    }
                                }
                                // Shares the key_pre_reward_cpm preference with the other reward
                                // paths, so a success stored by any path stops reporting in all of
                                // them.
                                if (cpm >= 0) {
                                    int localCpm = PreferenceUtil.getInt(activity, "key_pre_reward_cpm", -1);
                                    if (localCpm < 0) {
                                        GBaseApi.reportEcpm(activity, String.valueOf(cpm), new IRequestCallback<BasicResponse<Object>>() {
                                            @Override
                                            public void onSuccess(BasicResponse<Object> objectBasicResponse) {
                                                PreferenceUtil.putInt(activity, "key_pre_reward_cpm", cpm);
                                            }

                                            @Override
                                            public void onFailed(BasicApiException throwable) {

                                            }

                                            @Override
                                            public void onCancel() {

                                            }
                                        });
                                    }
                                }
                            }
                        });
            } else if (adVideoCallBack != null) {
                adVideoCallBack.onAdLoadFailure("广告加载器空异常");
            }
        } else {
            if (adVideoCallBack != null) {
                adVideoCallBack.onAdLoadFailure("ad slotId is null");
            }
        }
    }

    /**
     * Coupon reward video: the slot comes straight from the caller and only the first-day slot can
     * replace it; divide slots are not consulted. This path has no empty-slot check, so whatever
     * slot id results is passed to the loader as is.
     */
    private void showCouponRewardAd4cpc(Activity activity, String slotId, RewardVideoOption option, IAdRewardVideoCallBack adVideoCallBack) {
        Bundle extra = GCFunLocationProxy.get().createExtraBundle();
        String adVideoAdSlotId = slotId;
        JSONObject jsonObject = new JSONObject();
        try {
            // Coupon wording replaces the generic reward texts; this JSON sets no close-dialog
            // title and no continue-button text, and adds two icon URLs.
            jsonObject.put("countdown_award_des", "可领提现券");
            jsonObject.put("close_dialog_des", "观看完整广告可获得提现券奖励");
            jsonObject.put("close_dialog_exit_des", "放弃提现券");
            jsonObject.put("countdown_wait_des", "提现券即将到账");
            jsonObject.put("countdown_success_des", "提现券已到账");
            jsonObject.put("countdown_repeat_des", "不能重复领提现券");
            jsonObject.put("countdown_fail_des", "加提现券失败");
            jsonObject.put("countdown_icon_light_url", "http://cdn.adstatic.example/nsdk/res/imgstatic/incite_video_voucher_light.png");
            jsonObject.put("countdown_icon_gray_url", "http://cdn.adstatic.example/nsdk/res/imgstatic/incite_video_voucher_grey.png");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        extra.putString("descriptions", jsonObject.toString());
        // Even a coupon request spends a first-day play when it is granted one.
        String userT0AdSlotId = getRewardUserT0AdSlotId();
        if (!TextUtils.isEmpty(userT0AdSlotId)) {
            adVideoAdSlotId = userT0AdSlotId;
        }
        List<GCStartModel.AdRewardConfig> mList = GCmsConfigManager.get().getAdRewardConfig(activity);
        int time = -1;
        if (!mList.isEmpty()) {
            for (int i = 0; i < mList.size(); i++) {
                if (mList.get(i).index.equals(adVideoAdSlotId)) {
                    time = mList.get(i).time;
                }
            }
        }
        // The log and the channel use the fixed index tixianquan in place of an option index.
        LogUtils.i("GCenterSdkLog-ad", "RewardAd index:tixianquan   slotId:" + adVideoAdSlotId);
        StringBuilder builder = new StringBuilder();
        // With platform P, category C, app id A and source S this yields
        // gmc.P.C.A.sp.S.sp_tixianquan.
        builder.append("gmc.")
                .append(GCConfigManager.getConfig().APP_PLATFORM).append(".")
                .append(GCmsConfigManager.get().getAdCategory()).append(".")
                .append(GCConfigManager.getAppId()).append(".sp.")
                .append(GCConfigManager.getConfig().GAME_SOURCE)
                .append(".sp_")
                .append("tixianquan");
        String adRewardVideoChannel = builder.toString();
        extra.putString("channel", adRewardVideoChannel);
        extra.putString("user_label", GCmsConfigManager.get().getUserLabel());
        if (time > 0) {
            extra.putInt("countdown_style", 2);
            extra.putInt("showCloseTime", time);
        }
        // Countdown and style are applied after the per-slot time, so the configured style again
        // ends up as countdown_style.
        int countdownTime = getRewardCountdownTime();
        if (countdownTime > 0) {
            extra.putInt("countdown", countdownTime);
        }
        int rewardStyle = getRewardStyle();
        extra.putInt("countdown_style", rewardStyle);
        if (option != null) {
            int orientation = option.orientation;
            extra.putInt("rewardvideo_orientation", orientation);
        }
        // Support is checked here rather than by slot; a missing loader reports failure through
        // the callback when it is non-null.
        if (isAdSupport()) {
            ((IAdManager.CpcAd) adManager).showRewardVideoAd(activity, option, adVideoAdSlotId, GCmsConfigManager.get().getAdGdtSlotId(),
                    extra, adVideoCallBack, new IAdCpmCallback() {
                        @Override
                        public void onGetEcpm(final int cpm, String convertorName) {
                            // Identical eCPM handling and reporting to the other two reward paths,
                            // sharing the same stored preference.
                            GCRewardAdCpm gcRewardAdCpm = GCmsConfigManager.get().getGCRewardAdCpm();
                            if (gcRewardAdCpm != null) {
                                double rate = gcRewardAdCpm.getRate(convertorName, cpm);
                                DecimalFormat df = new DecimalFormat("#0.00000");
                                String rateStr = df.format(rate);
                                LogUtils.i("rewardAd", "ecpm = " + cpm + "，" + "rate = " + rateStr);
                                if (adVideoCallBack instanceof AdRewardVideoCallBackAdapter) {
                                    ((AdRewardVideoCallBackAdapter) adVideoCallBack).onAdLoadSuccess(rate);
                                }
                            } else {
                                if (adVideoCallBack instanceof AdRewardVideoCallBackAdapter) {
                                    ((AdRewardVideoCallBackAdapter) adVideoCallBack).onAdLoadSuccess(-4.0);
                                }
                            }
                            // Non-negative cpm values trigger a report only while no earlier
                            // report has been stored.
                            if (cpm >= 0) {
                                int localCpm = PreferenceUtil.getInt(activity, "key_pre_reward_cpm", -1);
                                if (localCpm < 0) {
                                    GBaseApi.reportEcpm(activity, String.valueOf(cpm), new IRequestCallback<BasicResponse<Object>>() {
                                        @Override
                                        public void onSuccess(BasicResponse<Object> objectBasicResponse) {
                                            PreferenceUtil.putInt(activity, "key_pre_reward_cpm", cpm);
                                        }

                                        @Override
                                        public void onFailed(BasicApiException throwable) {

                                        }

                                        @Override
                                        public void onCancel() {

                                        }
                                    });
                                }
                            }
                        }
                    });
        } else {
            if (adVideoCallBack != null) {
                adVideoCallBack.onAdLoadFailure("广告加载器空异常");
            }
        }
    }

    /**
     * Returns a special slot only when the user's active-day count is 0 and the stored play count
     * is below the configured limit, incrementing the count as it grants. With a limit of 2, the
     * first two day-zero calls return the slot and store 1 and then 2; the third finds 2 < 2 false
     * and returns null.
     */
    private String getRewardUserT0AdSlotId() {
        if (GCmsConfigManager.get().getGCUserActiveDays() == 0) {
            // The counter lives in preferences under key_t0_ad_reward_count and is never reset by
            // this class, so once spent it stays spent.
            int count = PreferenceUtil.getInt(App.get(), "key_t0_ad_reward_count", 0);
            String userT0AdSlotId = GCmsConfigManager.get().getExtraAdSlotId("user_t0_slotid");
            LogUtils.i("rewardAd", "getRewardUserT0AdSlotId count = " + count + "，" + "userT0AdSlotId = " + userT0AdSlotId);
            // An empty slot config or a reached limit returns null and leaves the counter
            // unchanged; any active-day count other than zero skips this block entirely.
            if (!TextUtils.isEmpty(userT0AdSlotId) && count < GCmsConfigManager.get().getGCUserT0RewardAdCount()) {
                count += 1;
                PreferenceUtil.putInt(App.get(), "key_t0_ad_reward_count", count);
                return userT0AdSlotId;
            }
        }
        return null;
    }


    /**
     * Passes the option through when ads are supported; otherwise nothing happens and no result is
     * delivered.
     */
    public void requestRewardAdExtraReward(ExtraRewardResultOption option) {
        if (isAdSupport()) {
            adManager.requestRewardAdExtraReward(option);
        }
    }

    /**
     * 发送激励视频播放完的消息
     *
     * @param type
     * @param bundle
     */
    public void sendRewardMsg(int type, Bundle bundle) {
        // The reset runs only after the message has been handed over, and both calls are skipped
        // when ads are unsupported.
        if (isAdSupport()) {
            adManager.sendRewardMsg(type, bundle);
            adManager.resetRewardObj();
        }
    }


    /**
     * Reads reward_count_down as text; a null, empty or non-numeric value makes parseInt throw,
     * which is swallowed, so 0 results. For example 15 yields 15, while 15s yields 0.
     */
    private int getRewardCountdownTime() {
        String countdownTime = GCmsConfigManager.get().getExtraAdSlotId("reward_count_down");
        int i = 0;
        try {
            i = Integer.parseInt(countdownTime);
        } catch (Throwable throwable) {
        }
        return i;
    }

    /**
     * Like getRewardCountdownTime, but parsing is skipped for an empty value; any failure also
     * gives 0, which callers still write as countdown_style.
     */
    private int getRewardStyle() {
        int i = 0;
        String countdownStyle = GCmsConfigManager.get().getExtraAdSlotId("reward_count_down_style");
        if (!TextUtils.isEmpty(countdownStyle)) {
            try {
                i = Integer.parseInt(countdownStyle);
            } catch (Throwable throwable) {
            }
        }
        return i;
    }

    /**
     * Defaults to true: a missing or unparsable alive_switch keeps it on, while any integer turns
     * it on only if it equals 1, so 0 or 2 turn it off.
     */
    private boolean isAliveEnable() {
        boolean result = true;
        String alive = GCmsConfigManager.get().getExtraAdSlotId("alive_switch");
        if (!TextUtils.isEmpty(alive)) {
            try {
                result = Integer.parseInt(alive) == 1;
            } catch (Throwable throwable) {
            }
        }
        return result;
    }

    /**
     * 展示Banner广告
     *
     * @param container
     * @param slotId
     * @param gdtId
     * @param extra
     * @param bannerCallBack
     */
    public void showBannerAd(ViewGroup container, String slotId, String gdtId, Bundle extra, IAdBannerCallBack bannerCallBack) {
        // Lower-level banner call, used directly by callers and by the option overload;
        // banner_type is read on each call, so a config change applies to the next load.
        if (isAdSupport()) {
            boolean bannerAdForBanner = isBannerAdForBanner();
            adManager.loadBannerAd(container, slotId, gdtId, bannerAdForBanner, extra, bannerCallBack);
        } else {
            if (bannerCallBack != null) {
                bannerCallBack.onAdLoadFailure("广告加载器空异常");
            }
        }
    }

    public void loadSplashAd(String slotId, String gdtId, Bundle extra, IBase1CallBack<String> bannerCallBack) {
        if (isAdSupport()) {
            LogUtils.i("GCenterSdkLog-ad", "loadSplashAd");
            // Splash loading and showing are split: this call fetches with a slot and extras, and
            // showSplashAd renders later into a container. Both pass the splash_type flag as read
            // at the time of each call.
            adManager.loadSplashAd(slotId, gdtId, isSplashAdForFeed(), extra, bannerCallBack);
        } else {
            if (bannerCallBack != null) {
                // -100 is the code this class uses on the splash callbacks when no implementation
                // is loaded.
                bannerCallBack.onCallBack(-100, "广告加载器空异常");
            }
        }
    }

    public void showSplashAd(ViewGroup container, IBase1CallBack<String> bannerCallBack) {
        if (isAdSupport()) {
            LogUtils.i("GCenterSdkLog-ad", "showSplashAd");
            // Assumes a splash has already been loaded through loadSplashAd; this call only passes
            // the container and the current splash_type flag.
            adManager.showSplashAd(container, isSplashAdForFeed(), bannerCallBack);
        } else {
            if (bannerCallBack != null) {
                bannerCallBack.onCallBack(-100, "广告加载器空异常");
            }
        }
    }

    /**
     * Chains load and show: after a load success the show starts from inside the load callback,
     * and show codes are renumbered so the caller sees one sequence. If the loader reports 0 and 1
     * and the show then reports 1, the caller receives 0, 1 and 4.
     */
    public void loadAdShowSplashAd(ViewGroup container, String slotId, String gdtId, Bundle extra, IBase1CallBack<String> bannerCallBack) {
        if (isAdSupport()) {
            LogUtils.i("GCenterSdkLog-ad", "loadSplashAd");
            adManager.loadSplashAd(slotId, gdtId, isSplashAdForFeed(), extra,
                    new IBase1CallBack<String>() {
                        @Override
                        public void onCallBack(int code, String s) {
                            // 加载状态：0 开始，1 成功，2 失败；展示状态转为 3 点击，4 展示，5 展示失败
                            switch (code) {
                                case 0: {
                                    if (bannerCallBack != null) {
                                        bannerCallBack.onCallBack(0, "load start");
                                    }
                                    break;
                                }
                                case 1: {
                                    if (bannerCallBack != null) {
                                        bannerCallBack.onCallBack(1, "load success");
                                    }
                                    // The show uses the container captured from the outer call and
                                    // runs only on load code 1.
                                    adManager.showSplashAd(container, isSplashAdForFeed(), new IBase1CallBack<String>() {
                                        @Override
                                        public void onCallBack(int code, String s) {
                                            // The show's own codes 0, 1 and 2 become 3, 4 and 5,
                                            // keeping them apart from the load codes; any other
                                            // code from either stage is dropped without a
                                            // callback.
                                            switch (code) {
                                                case 0: {
                                                    if (bannerCallBack != null) {
                                                        bannerCallBack.onCallBack(3, "ad click");
                                                    }
                                                    break;
                                                }
                                                case 1: {
                                                    if (bannerCallBack != null) {
                                                        bannerCallBack.onCallBack(4, "ad show");
                                                    }
                                                    break;
                                                }
                                                case 2: {
                                                    if (bannerCallBack != null) {
                                                        bannerCallBack.onCallBack(5, "ad show failed");
                                                    }
                                                    break;
                                                }
                                            }
                                        }
                                    });
                                    break;
                                }
                                // A load failure ends the chain; showSplashAd is not called on
                                // this path.
                                case 2: {
                                    if (bannerCallBack != null) {
                                        bannerCallBack.onCallBack(2, "load failed");
                                    }
                                    break;
                                }
                            }
                        }
                    });
        } else {
            if (bannerCallBack != null) {
                bannerCallBack.onCallBack(-100, "广告加载器空异常");
            }
        }
    }

    /**
     * 初始化优惠券中心
     *
     * @param context
     * @param appKey
     */
    public void initCouponCenter(Context context, String appKey) {
        // Coupon center calls are direct pass-throughs; when ads are unsupported they do nothing
        // and report nothing.
        if (isAdSupport()) {
            adManager.initCouponCenter(context, appKey);
        }
    }

    /**
     * 打开优惠券中心
     *
     * @param context
     * @param pkgname
     * @param couponKey
     */
    public void openCouponCenter(Context context, String pkgname, String couponKey) {
        if (isAdSupport()) {
            adManager.openCouponCenter(context, pkgname, couponKey);
        }
    }

    /**
     * 是否信息流开屏还是联盟
     *
     * @return
     */
    private boolean isSplashAdForFeed() {
        // True only when splash_type is exactly the text 1; any other value, including empty or
        // missing, gives false.
        boolean result = false;
        String splashType = GCmsConfigManager.get().getExtraAdSlotId("splash_type");
        if (!TextUtils.isEmpty(splashType) && TextUtils.equals("1", splashType)) {
            result = true;
        }
        return result;
    }

    /**
     * banner_type 配置为 2 时返回 true
     *
     * @return
     */
    private boolean isBannerAdForBanner() {
        // Compares the text with 2 exactly, so values such as 02 or 2 with surrounding spaces give
        // false.
        boolean result = false;
        String splashType = GCmsConfigManager.get().getExtraAdSlotId("banner_type");
        if (!TextUtils.isEmpty(splashType) && TextUtils.equals("2", splashType)) {
            result = true;
        }
        return result;
    }

    /**
     * 展示微活动，带配置项
     *
     * @param activity
     * @param option
     * @param withDrawState
     */
    public void showSmallAmountWithDraw(Activity activity, SmallAmountWithDrawOption option, IWithDrawStateListener withDrawState) {
        // Builds the xetx channel, for example gmc.P.C.A.xetx.S.xetx_7 for index 7, or ending
        // xetx_null when no option is given, and forwards the option along with it.
        String index = option != null ? option.index : "null";
        StringBuilder builder = new StringBuilder();
        builder.append("gmc.")
                .append(GCConfigManager.getConfig().APP_PLATFORM).append(".")
                .append(GCmsConfigManager.get().getAdCategory()).append(".")
                .append(GCConfigManager.getAppId()).append(".xetx.")
                .append(GCConfigManager.getConfig().GAME_SOURCE)
                .append(".xetx_").
                append(index);
        String channel = builder.toString();
        gotoSmallAmountWithDraw(activity, channel, option, withDrawState);
    }

    /**
     * 展示微活动
     *
     * @param activity
     * @param withDrawState
     */
    public void showSmallAmountWithDraw(Activity activity, IWithDrawStateListener withDrawState) {
        // Passes an empty channel, which leaves the bean's channel unset, and a null option.
        gotoSmallAmountWithDraw(activity, "", null, withDrawState);
    }

    /**
     * 展示微活动
     *
     * @param activity
     * @param channel
     * @param withDrawState
     */
    private void gotoSmallAmountWithDraw(Activity activity, String channel, SmallAmountWithDrawOption option, IWithDrawStateListener withDrawState) {
        LogUtils.i("GCenterSdkLog-ad", "showSmallAmountWithDraw");
        if (isAdSupport()) {
            try {
                // The small_amount_withdraw config is a JSON string holding the slot id, two
                // integer flags and a nested tips object; an empty config fails at once through
                // onFail.
                String config = GCmsConfigManager.get().getExtraAdSlotId("small_amount_withdraw");
                if (TextUtils.isEmpty(config)) {
                    LogUtils.e("GCenterSdkLog-ad", "SmallAmountWithDraw ad config is null");
                    if (withDrawState != null) {
                        withDrawState.onFail();
                    }
                } else {
                    SmallAmoutWithDrawBean drawBean = new SmallAmoutWithDrawBean();
                    // Both package name fields are filled with the app's display label from
                    // getAppName; if the label lookup fails they get an empty string.
                    String appName = getAppName(activity.getApplicationContext());
                    drawBean.setAdslotid(JSONUtils.getString(config, "adslotid"));
                    drawBean.setPkgname(appName);
                    drawBean.setHoldUnfinishedTask(JSONUtils.getInt(config, "holdUnfinishedTask"));
                    drawBean.setUnlimitedReq(JSONUtils.getInt(config, "unlimitedReq"));
                    // The channel is set only when non-empty, so the no-option overload leaves the
                    // bean's channel field untouched.
                    if (!TextUtils.isEmpty(channel)) {
                        drawBean.setChannel(channel);
                    }
                    // tips is itself a JSON string inside the config, read field by field with
                    // JSONUtils.
                    String tips = JSONUtils.getString(config, "tips");
                    SmallAmoutWithDrawBean.TipsBean tipsBean = new SmallAmoutWithDrawBean.TipsBean();
                    tipsBean.setPkgname(appName);
                    tipsBean.setActive_name(JSONUtils.getString(tips, "active_name"));
                    tipsBean.setActive_name2(JSONUtils.getString(tips, "active_name2"));
                    tipsBean.setTitle_tip(JSONUtils.getString(tips, "title_tip"));
                    tipsBean.setPlay_tip(JSONUtils.getString(tips, "play_tip"));
                    tipsBean.setInstall_tip(JSONUtils.getString(tips, "install_tip"));
                    tipsBean.setDownload_tip(JSONUtils.getString(tips, "download_tip"));
                    tipsBean.setActiveRuleContent(JSONUtils.getString(tips, "activeRuleContent"));
                    drawBean.setTips(tipsBean);
                    ((IAdManager.CpcAd) adManager).showSmallAmountWithDraw(activity, drawBean, option, withDrawState);
                }
            } catch (Exception e) {
                // Any exception while reading the config or calling the loader, including a failed
                // cast to CpcAd, becomes a single onFail when a listener is given.
                e.printStackTrace();
                if (withDrawState != null) {
                    withDrawState.onFail();
                }
            }
        } else {
            LogUtils.i("GCenterSdkLog-ad", "showSmallAmountWithDraw， isAdSupport =  false");
            if (withDrawState != null) {
                withDrawState.onFail();
            }
        }
    }


    /**
     * 请求微活动领取额外的奖励
     *
     * @param option 返回请求结果的配置项
     */
    public void requestSmallAmountExtraReward(ExtraRewardResultOption option) {
        // Casts to CpcAd and passes the option through; with ads unsupported it does nothing and
        // no result is returned.
        if (isAdSupport()) {
            ((IAdManager.CpcAd) adManager).requestSmallAmountReward(option);
        }
    }

    /**
     * 展示悬浮特殊奖励
     *
     * @param activity 所在Activity
     * @param option   配置项
     * @param callBack 回调
     */
    public void showFloatSpecialReward(Activity activity, FloatSpecialRewardOption option, IExtraRewardCallBack callBack) {
        // With ads unsupported this only logs; the callback is not told.
        if (!isAdSupport()) {
            LogUtils.i("GCenterSdkLog-ad", "showFloatSpecialReward， isAdSupport =  false");
        } else {
            // No field of the reward bean is set here before it is passed along with the option.
            FloatSpecialRewardBean rewardBean = new FloatSpecialRewardBean();
            adManager.showFloatSpecialReward(activity, rewardBean, option, callBack);
        }

    }

    /**
     * 请求悬浮特殊奖励领取额外的奖励
     *
     * @param option 返回请求结果的配置项
     */
    public void requestFloatSpecialReward(ExtraRewardResultOption option) {
        if (isAdSupport()) {
            adManager.requestFloatSpecialReward(option);
        }
    }

    /**
     * 初始化锁屏
     */
    public void initScreenLockAd(Application application) {
        if (isAdSupport()) {
            Bundle extra = new Bundle();
            // keep_live_enable is forwarded as raw config text without parsing, unlike
            // alive_switch, which init turns into a boolean.
            extra.putString("keep_live_enable", GCmsConfigManager.get().getExtraAdSlotId("keep_live_enable"));
            ((IAdManager.CpcAd) adManager).initScreenLockAd(application, extra);
        }
    }

    /**
     * 展示插屏广告，容器由当前Activity创建
     *
     * @param activity              容器Ac
     * @param option                广告配置
     * @param adInterActionCallBack 回调
     */
    public void showInterActionAd(Activity activity, InterActionAdOption option, IAdInterActionCallBack adInterActionCallBack) {
        // Creates a FrameLayout on the activity that is not attached to any view here, and
        // delegates with it as the container.
        FrameLayout adContainer = new FrameLayout(activity);
        showInterActionAd(adContainer, option, adInterActionCallBack);
    }


    /**
     * 展示插屏广告，需要提供一个容器
     *
     * @param container             父容器
     * @param option                广告配置
     * @param adInterActionCallBack 回调
     */
    public void showInterActionAd(ViewGroup container, InterActionAdOption option, IAdInterActionCallBack adInterActionCallBack) {
        // Precondition: option must be non-null, because its index is read for logging before
        // anything else.
        LogUtils.i("GCenterSdkLog-ad", "showInterActionAd，index = " + option.index);
        if (isAdSupport()) {
            // An empty slot for the index fails with a message before any channel or bundle is
            // built.
            String slotId = GCmsConfigManager.get().getInteractionSlotId(option.index);
            if (TextUtils.isEmpty(slotId)) {
                if (adInterActionCallBack != null) {
                    adInterActionCallBack.onAdLoadFailure("广告id为空");
                }
            } else {
                String index = option != null ? option.index : "null";
                StringBuilder builder = new StringBuilder();
                // Interstitial channel uses the cp tag, for example gmc.P.C.A.cp.S.cp_2 for index
                // 2.
                builder.append("gmc.")
                        .append(GCConfigManager.getConfig().APP_PLATFORM).append(".")
                        .append(GCmsConfigManager.get().getAdCategory()).append(".")
                        .append(GCConfigManager.getAppId()).append(".cp.")
                        .append(GCConfigManager.getConfig().GAME_SOURCE)
                        .append(".cp_")
                        .append(index);
                String channel = builder.toString();
                Bundle extra = GCFunLocationProxy.get()
                        .createExtraBundle();
                extra.putString("channel", channel);
                extra.putString("user_label", GCmsConfigManager.get().getUserLabel());
                ((IAdManager.CpcAd) adManager).loadInterActionAd(container, slotId, GCmsConfigManager.get().getAdGdtSlotId(), extra, adInterActionCallBack);
            }
        } else {
            if (adInterActionCallBack != null) {
                adInterActionCallBack.onAdLoadFailure("广告加载器空异常");
            }
        }
    }

    /**
     * 展示Banner广告，需要提供一个容器
     *
     * @param container 父容器
     * @param option    广告配置
     * @param callBack  回调
     */
    public void showBannerAd(ViewGroup container, BannerAdOption option, IAdBannerCallBack callBack) {
        // Same non-null option precondition as showInterActionAd, since the index is logged first.
        LogUtils.i("GCenterSdkLog-ad", "showBannerAd，index = " + option.index);
        if (isAdSupport()) {
            // After resolving the slot and building the bn channel, this calls the lower-level
            // showBannerAd, which checks support again and adds the banner_type flag.
            String slotId = GCmsConfigManager.get().getBannerSlotIdByIndex(option.index);
            if (TextUtils.isEmpty(slotId)) {
                if (callBack != null) {
                    callBack.onAdLoadFailure("广告id为空");
                }
            } else {
                String index = option != null ? option.index : "null";
                StringBuilder builder = new StringBuilder();
                // Banner channel uses the bn tag, for example gmc.P.C.A.bn.S.bn_5 for index 5.
                builder.append("gmc.")
                        .append(GCConfigManager.getConfig().APP_PLATFORM).append(".")
                        .append(GCmsConfigManager.get().getAdCategory()).append(".")
                        .append(GCConfigManager.getAppId()).append(".bn.")
                        .append(GCConfigManager.getConfig().GAME_SOURCE)
                        .append(".bn_")
                        .append(index);
                String channel = builder.toString();
                Bundle extra = GCFunLocationProxy.get()
                        .createExtraBundle();
                extra.putString("channel", channel);
                extra.putString("user_label", GCmsConfigManager.get().getUserLabel());
                this.showBannerAd(container, slotId, GCmsConfigManager.get().getAdGdtSlotId(), extra, callBack);
            }
        } else {
            if (callBack != null) {
                callBack.onAdLoadFailure("广告加载器空异常");
            }
        }
    }

    /**
     * 展示信息流广告，需要提供一个容器
     *
     * @param container 父容器
     * @param option    广告配置
     * @param callback  回调
     */
    public void showFeedAd(ViewGroup container, FeedAdOption option, IAdDefaultCallBack callback) {
        // Requires a non-null option for the same logging reason; the feed slot comes from the
        // feed index lookup.
        LogUtils.i("GCenterSdkLog-ad", "showFeedAd，index = " + option.index);
        if (isAdSupport()) {
            String slotId = GCmsConfigManager.get().getFeedSlotIdByIndex(option.index);
            if (TextUtils.isEmpty(slotId)) {
                if (callback != null) {
                    callback.onAdLoadFailure("广告id为空");
                }
            } else {
                String index = option != null ? option.index : "null";
                StringBuilder builder = new StringBuilder();
                // Feed channel uses the fd tag, for example gmc.P.C.A.fd.S.fd_1 for index 1.
                builder.append("gmc.")
                        .append(GCConfigManager.getConfig().APP_PLATFORM).append(".")
                        .append(GCmsConfigManager.get().getAdCategory()).append(".")
                        .append(GCConfigManager.getAppId()).append(".fd.")
                        .append(GCConfigManager.getConfig().GAME_SOURCE)
                        .append(".fd_")
                        .append(index);
                String channel = builder.toString();
                Bundle extra = GCFunLocationProxy.get()
                        .createExtraBundle();
                extra.putString("channel", channel);
                extra.putString("user_label", GCmsConfigManager.get().getUserLabel());
                ((IAdManager.CpcAd) adManager).loadFeedAd(container, slotId, GCmsConfigManager.get().getAdGdtSlotId(), extra, callback);
            }
        } else {
            if (callback != null) {
                callback.onAdLoadFailure("广告加载器空异常");
            }
        }
    }

    /**
     * 展示小视频广告，需要提供一个容器
     *
     * @param container             父容器
     * @param option                广告配置
     * @param playController        播放控制器
     * @param adInterActionCallBack 回调
     */
    public void showSmallVideoAd(ViewGroup container, SmallVideoAdOption option, ISmallVideoPlayController playController, IAdDefaultCallBack adInterActionCallBack) {
        LogUtils.i("GCenterSdkLog-ad", "showSmallVideoAd，index = " + option.index);
        if (isAdSupport()) {
            // Small video ads take their slot from the fixed small_video_slotid key, so
            // option.index shapes only the channel and the log, not the slot.
            String slotId = GCmsConfigManager.get().getExtraAdSlotId("small_video_slotid");
            if (TextUtils.isEmpty(slotId)) {
                if (adInterActionCallBack != null) {
                    adInterActionCallBack.onAdLoadFailure("广告id为空");
                }
            } else {
                String index = option != null ? option.index : "null";
                StringBuilder builder = new StringBuilder();
                builder.append("gmc.")
                        .append(GCConfigManager.getConfig().APP_PLATFORM).append(".")
                        .append(GCmsConfigManager.get().getAdCategory()).append(".")
                        .append(GCConfigManager.getAppId()).append(".sv.")
                        .append(GCConfigManager.getConfig().GAME_SOURCE)
                        .append(".sv_")
                        .append(index);
                String channel = builder.toString();
                Bundle extra = GCFunLocationProxy.get()
                        .createExtraBundle();
                extra.putString("channel", channel);
                extra.putString("user_label", GCmsConfigManager.get().getUserLabel());
                ((IAdManager.CpcAd) adManager).loadSmallVideoAd(container, slotId, GCmsConfigManager.get().getAdGdtSlotId(), extra, playController, adInterActionCallBack);
            }
        } else {
            if (adInterActionCallBack != null) {
                adInterActionCallBack.onAdLoadFailure("广告加载器空异常");
            }
        }
    }

    /**
     * 展示拉活广告，需要提供一个容器
     *
     * @param container             父容器
     * @param option                广告配置
     * @param adInterActionCallBack 回调
     */
    public void showPullLiveAd(ViewGroup container, PullLiveAdOption option, IAdDefaultCallBack adInterActionCallBack) {
        LogUtils.i("GCenterSdkLog-ad", "showPullLiveAd，index = " + option.index);
        if (isAdSupport()) {
            // Pull-live slots come from their own index lookup; the channel uses the pl tag.
            String slotId = GCmsConfigManager.get().getPullLiveSlotIdByIndex(option.index);
            if (TextUtils.isEmpty(slotId)) {
                if (adInterActionCallBack != null) {
                    adInterActionCallBack.onAdLoadFailure("广告id为空");
                }
            } else {
                String index = option != null ? option.index : "null";
                StringBuilder builder = new StringBuilder();
                builder.append("gmc.")
                        .append(GCConfigManager.getConfig().APP_PLATFORM).append(".")
                        .append(GCmsConfigManager.get().getAdCategory()).append(".")
                        .append(GCConfigManager.getAppId()).append(".pl.")
                        .append(GCConfigManager.getConfig().GAME_SOURCE)
                        .append(".pl_")
                        .append(index);
                String channel = builder.toString();
                Bundle extra = GCFunLocationProxy.get()
                        .createExtraBundle();
                extra.putString("channel", channel);
                extra.putString("user_label", GCmsConfigManager.get().getUserLabel());
                ((IAdManager.CpcAd) adManager).loadPullLiveAd(container, slotId, GCmsConfigManager.get().getAdGdtSlotId(), extra, adInterActionCallBack);
            }
        } else {
            if (adInterActionCallBack != null) {
                adInterActionCallBack.onAdLoadFailure("广告加载器空异常");
            }
        }
    }

    /**
     * 展示聚合广告，需要提供一个容器
     *
     * @param container             父容器
     * @param option                广告配置
     * @param adInterActionCallBack 回调
     */
    public void showAggregateAd(ViewGroup container, AggregateAdOption option, IAdDefaultCallBack adInterActionCallBack) {
        LogUtils.i("GCenterSdkLog-ad", "showAggregateAd，index = " + option.index);
        if (isAdSupport()) {
            // The slot comes from the aggregate index lookup, and option.adCount is passed
            // straight to the loader; the channel uses the ag tag.
            String slotId = GCmsConfigManager.get().getAggregateSlotIdByIndex(option.index);
            if (TextUtils.isEmpty(slotId)) {
                if (adInterActionCallBack != null) {
                    adInterActionCallBack.onAdLoadFailure("广告id为空");
                }
            } else {
                String index = option != null ? option.index : "null";
                StringBuilder builder = new StringBuilder();
                builder.append("gmc.")
                        .append(GCConfigManager.getConfig().APP_PLATFORM).append(".")
                        .append(GCmsConfigManager.get().getAdCategory()).append(".")
                        .append(GCConfigManager.getAppId()).append(".ag.")
                        .append(GCConfigManager.getConfig().GAME_SOURCE)
                        .append(".ag_")
                        .append(index);
                String channel = builder.toString();
                Bundle extra = GCFunLocationProxy.get()
                        .createExtraBundle();
                extra.putString("channel", channel);
                extra.putString("user_label", GCmsConfigManager.get().getUserLabel());
                ((IAdManager.CpcAd) adManager).loadAggregateAd(container, option.adCount, slotId, GCmsConfigManager.get().getAdGdtSlotId(), extra, adInterActionCallBack);
            }

        } else {
            if (adInterActionCallBack != null) {
                adInterActionCallBack.onAdLoadFailure("广告加载器空异常");
            }
        }
    }

    /**
     * 展示互动页广告
     *
     * @param context
     * @param option  广告配置
     */
    public void shownInteractivePageAd(Context context, InteractivePageAdOption option) {
        // Here the config gives a page URL rather than a slot; an empty URL is only logged, and
        // with ads unsupported the method returns without any log.
        LogUtils.i("GCenterSdkLog-ad", "shownInteractivePageAd，index = " + option.index);
        if (isAdSupport()) {
            String url = GCmsConfigManager.get().getInteractivePageUrlByIndex(option.index);
            if (TextUtils.isEmpty(url)) {
                LogUtils.i("GCenterSdkLog-ad", "shownInteractivePageAd，failed, url is null");
            } else {
                String index = option != null ? option.index : "null";
                StringBuilder builder = new StringBuilder();
                builder.append("gmc.")
                        .append(GCConfigManager.getConfig().APP_PLATFORM).append(".")
                        .append(GCmsConfigManager.get().getAdCategory()).append(".")
                        .append(GCConfigManager.getAppId()).append(".itp.")
                        .append(GCConfigManager.getConfig().GAME_SOURCE)
                        .append(".itp_")
                        .append(index);
                // The channel is joined with an ampersand, so a configured URL page?a=1 with index
                // 4 becomes page?a=1&channel=gmc.P.C.A.itp.S.itp_4.
                String channel = builder.toString();
                // The channel is appended to the URL as text, with no encoding.
                url += "&channel=" + channel;
                //UI互动广告
                ((IAdManager.CpcAd) adManager).loadInteractivePageAd(context, url);
            }
        }
    }

    /**
     * 展示宝箱任务广告
     *
     * @param container
     * @param index
     * @param isDownload
     * @param adInterActionCallBack
     */
    public void showBoxAd(ViewGroup container, String index, boolean isDownload, boolean isRefresh, boolean isTaskDone, boolean isBoxRefresh, IAdDefaultCallBack adInterActionCallBack) {
        // Chooses between two fixed config keys by isDownload; with an empty slot nothing is
        // loaded and the callback is not invoked. The channel reuses the feed fd tag with the
        // caller's index.
        if (isAdSupport()) {
            String slotId = GCmsConfigManager.get().getExtraAdSlotId(isDownload ? "turnover_download_slotid" : "turnover_open_slotid");
            if (!TextUtils.isEmpty(slotId)) {
                StringBuilder builder = new StringBuilder();
                builder.append("gmc.")
                        .append(GCConfigManager.getConfig().APP_PLATFORM).append(".")
                        .append(GCmsConfigManager.get().getAdCategory()).append(".")
                        .append(GCConfigManager.getAppId()).append(".fd.")
                        .append(GCConfigManager.getConfig().GAME_SOURCE)
                        .append(".fd_")
                        .append(index);
                String channel = builder.toString();
                Bundle extra = GCFunLocationProxy.get()
                        .createExtraBundle();
                extra.putString("channel", channel);
                extra.putString("user_label", GCmsConfigManager.get().getUserLabel());
                extra.putString("user_label", GCmsConfigManager.get().getUserLabel());
                String downloadKey = isDownload ? "downApp" : "openApp";
                // treasure_task_key joins the member id with downApp or openApp; member 42 gives
                // 42downApp or 42openApp, separating members and task kinds.
                extra.putString("treasure_task_key", GCUserInfoManager.get().getMemberId() + downloadKey);
                // The three booleans go into the bundle unchanged as flags for the feed loader.
                extra.putBoolean("treasure_task_cache_ignore", isRefresh);
                extra.putBoolean("treasure_task_done", isTaskDone);
                extra.putBoolean("treasure_task_tree_reset", isBoxRefresh);
                ((IAdManager.CpcAd) adManager).loadFeedAd(container, slotId, GCmsConfigManager.get().getAdGdtSlotId(), extra, adInterActionCallBack);
            }

        } else {
            if (adInterActionCallBack != null) {
                adInterActionCallBack.onAdLoadFailure("广告加载器空异常");
            }
        }
    }

    /**
     * 增加KA广告接口
     *
     * @param activity
     * @param coin
     * @param withDrawState
     */
    public void showTurnoverKaAd(Activity activity, int coin, IWithDrawStateListener withDrawState) {
        // Builds a withdraw bean, taking only the slot id from the small_amount_withdraw config;
        // the unlimited-request flag is fixed at 1 and each tip text is generated from coin. Both
        // failure branches and both listener outcomes report a KA event.
        SmallAmoutWithDrawBean adModel = new SmallAmoutWithDrawBean();
        String config = GCmsConfigManager.get().getExtraAdSlotId("small_amount_withdraw");
        if (TextUtils.isEmpty(config)) {
            LogUtils.e("GCenterSdkLog-ad", "showTurnoverKaAd ad config is null");
            if (withDrawState != null) {
                withDrawState.onFail();
            }
            // With no config there is no slot id, so the failure report carries -1.
            reportGCSDKADEvent(EVENT_KA_AD, "load_fail", "-1", "KA广告加载失败");
        } else {
            String slotId = JSONUtils.getString(config, "adslotid");
            if (TextUtils.isEmpty(slotId)) {
                if (withDrawState != null) {
                    withDrawState.onFail();
                }
                // The slot is empty on this branch, so the event carries an empty slot id.
                reportGCSDKADEvent(EVENT_KA_AD, "load_fail", slotId, "KA广告加载失败");
            } else {
                adModel.setAdslotid(slotId);
                String appName = getAppName(activity.getApplicationContext());
                adModel.setAdslotid(slotId);
                adModel.setPkgname(appName);
                // Unlike the config-driven withdraw path, holdUnfinishedTask is never set here and
                // unlimitedReq is always 1.
                adModel.setUnlimitedReq(1);
                StringBuilder builder = new StringBuilder();
                builder.append("gmc.")
                        .append(GCConfigManager.getConfig().APP_PLATFORM).append(".")
                        .append(GCmsConfigManager.get().getAdCategory()).append(".")
                        .append(GCConfigManager.getAppId()).append(".xetx.")
                        .append(GCConfigManager.getConfig().GAME_SOURCE)
                        .append(".xetx_")
                        .append("box");
                String channel = builder.toString();
                adModel.setChannel(channel);
                SmallAmoutWithDrawBean.TipsBean tips = new SmallAmoutWithDrawBean.TipsBean();
                tips.setPkgname(appName);
                tips.setActive_name("或多次领取奖励资格");
                // coin is inserted through %s, so a coin of 50 puts 50 into the second name, the
                // title and each tip text.
                tips.setActive_name2(String.format("领取%s", coin));
                tips.setTitle_tip(String.format("激活领取%s", coin));
                tips.setPlay_tip(String.format("↑↑↑点击上方按钮\n还差1步解锁领取%s！", coin));
                tips.setInstall_tip(String.format("↑↑↑点击上方按钮\n下载安装APP并打开试玩1分钟\n即可解锁领取%s", coin));
                tips.setDownload_tip(String.format("↑↑↑点击上方按钮\n下载安装APP并打开试玩1分钟\n即可解锁领取%s", coin));
                adModel.setTips(tips);
                // Captured by the listener below so each event report names the slot that was
                // requested.
                final String newSlotId = slotId;
                // The wrapper listener calls the caller's listener first and then reports the KA
                // event for the outcome.
                gotoKaAd(activity, adModel, null, new IWithDrawStateListener() {
                    @Override
                    public void onComplete() {
                        if (withDrawState != null) {
                            withDrawState.onComplete();
                        }
                        reportGCSDKADEvent(EVENT_KA_AD, "load_success", newSlotId, "KA广告加载成功");
                    }

                    @Override
                    public void onFail() {
                        if (withDrawState != null) {
                            withDrawState.onFail();
                        }
                        reportGCSDKADEvent(EVENT_KA_AD, "load_fail", newSlotId, "KA广告加载失败");
                    }
                });
            }
        }
    }

    /**
     * 下载激活任务
     */
    public void showDownloadOpenAd(Activity activity, DownloadOpenAdOption option, IWithDrawStateListener withDrawState) {
        // Same bean construction as showTurnoverKaAd, but the texts use option.titleTips, the
        // channel ends with option.index, the option is forwarded, and no events are reported.
        SmallAmoutWithDrawBean adModel = new SmallAmoutWithDrawBean();
        String config = GCmsConfigManager.get().getExtraAdSlotId("small_amount_withdraw");
        if (TextUtils.isEmpty(config)) {
            LogUtils.e("GCenterSdkLog-ad", "showDownloadOpenAd,  ad config is null");
            if (withDrawState != null) {
                withDrawState.onFail();
            }
        } else {
            String slotId = JSONUtils.getString(config, "adslotid");
            if (TextUtils.isEmpty(slotId)) {
                if (withDrawState != null) {
                    withDrawState.onFail();
                }
            } else {
                adModel.setAdslotid(slotId);
                String appName = getAppName(activity.getApplicationContext());
                adModel.setAdslotid(slotId);
                adModel.setPkgname(appName);
                adModel.setUnlimitedReq(1);
                StringBuilder builder = new StringBuilder();
                builder.append("gmc.")
                        .append(GCConfigManager.getConfig().APP_PLATFORM).append(".")
                        .append(GCmsConfigManager.get().getAdCategory()).append(".")
                        .append(GCConfigManager.getAppId()).append(".xetx.")
                        .append(GCConfigManager.getConfig().GAME_SOURCE)
                        .append(".xetx_")
                        .append(option.index);
                String channel = builder.toString();
                adModel.setChannel(channel);
                SmallAmoutWithDrawBean.TipsBean tips = new SmallAmoutWithDrawBean.TipsBean();
                tips.setPkgname(appName);
                tips.setActive_name("或多次该任务");
                tips.setActive_name2(String.format("%s特权", option.titleTips));
                tips.setTitle_tip(String.format("激活%s特权", option.titleTips));
                tips.setPlay_tip(String.format("↑↑↑点击上方按钮\n还差1步解锁%s特权！", option.titleTips));
                tips.setInstall_tip(String.format("↑↑↑点击上方按钮\n下载安装APP并打开试玩1分钟\n即可解锁%s特权", option.titleTips));
                tips.setDownload_tip(String.format("↑↑↑点击上方按钮\n下载安装APP并打开试玩1分钟\n即可解锁%s特权", option.titleTips));
                adModel.setTips(tips);
                gotoKaAd(activity, adModel, option, withDrawState);
            }
        }
    }

    /**
     * Shared last step for both KA-style flows: an exception from the loader call becomes onFail,
     * and onFail is also sent when ads are unsupported.
     */
    private void gotoKaAd(Activity activity, SmallAmoutWithDrawBean drawBean, DownloadOpenAdOption option, IWithDrawStateListener withDrawState) {
        if (isAdSupport()) {
            try {
                ((IAdManager.CpcAd) adManager).showSmallAmountWithDraw(activity, drawBean, option, withDrawState);
            } catch (Exception e) {
                e.printStackTrace();
                if (withDrawState != null) {
                    withDrawState.onFail();
                }
            }
        } else {
            if (withDrawState != null) {
                withDrawState.onFail();
            }
        }
    }

    /**
     * Resolves the app's label resource through its own PackageInfo; any exception, including a
     * label given as literal text with no resource id, yields an empty string.
     */
    private String getAppName(Context context) {
        String result = "";
        try {
            PackageManager packageManager = context.getPackageManager();
            PackageInfo packageInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
            int labelRes = packageInfo.applicationInfo.labelRes;
            result = context.getResources().getString(labelRes);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Being static, it needs no instance; slot id and message travel in the extra map and are
     * passed to EventUtils.trackEventImmediate under the fixed NAGame/Sdk category.
     */
    public static void reportGCSDKADEvent(String event, String action, String slotId, String msg) {
        HashMap<String, String> extra = new HashMap<>();
        extra.put("slot_id", slotId);
        extra.put("slot_msg", msg);
        EventUtils.trackEventImmediate("NAGame/Sdk", event, action, extra);
    }

    /**
     * 单例对象
     */
    private static class Inner {
        /**
         * The holder class is initialized on the first call to get(), so the reflective load runs
         * lazily and only once, even when several threads make that first call together.
         */
        private static AdManager i = new AdManager();
    }

    /**
     * The instance exists even when no implementation loaded, so callers still rely on isAdSupport
     * or on the failure callbacks.
     */
    public static AdManager get() {
        return Inner.i;
    }
}
