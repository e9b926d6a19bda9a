/*
 * Bridges calls from the Cocos JavaScript game to native Android UI: ads, loading dialogs,
 * navigation, toasts, action logging and guest login. Most public methods post a Runnable to the
 * UI thread, parse a JSON parameter string and act on the shared AppActivity.sInstance. They
 * answer JS by calling CocosBridge.jsCallbackSuccess or jsCallbackFail with the callback name JS
 * passed in. showAd is the dispatcher for ads: it maps the style field of an AdAttributeBean to a
 * show* handler, which may check a CloudControl flag or a random percentage and then passes a
 * listener to QttAdHelper or GCenterSDK; that listener's events produce the JS answer. The reward
 * flows add a HabityApi server round trip whose outcome is reported back to GCenterSDK, and the
 * only per-instance state is the toast cached by showToast.
 */
package org.cocos2dx.javascript.bridge.helper;

import android.content.DialogInterface;
import android.content.res.Configuration;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import cn.torsavex.manage.api.HabityApi;

import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.lanrorex.basebiz.AppManager;
import com.lanrorex.basebiz.account.bean.UserInfoData;
import com.lanrorex.basebiz.api.ApiException;
import com.lanrorex.basebiz.api.ApiResponse;
import com.lanrorex.basebiz.api.ApiResultObserver;
import com.lanrorex.basebiz.storage.sp.AppSPHolder;
import com.lanrorex.basebiz.utils.ToastUtil;
import com.lanrorex.game.R;
import com.quaveza.gcenter.sdk.GCenterSDK;
import com.quaveza.gcenter.sdk.ads.options.ExtraRewardResultOption;
import com.quaveza.gcenter.sdk.ads.options.FloatSpecialRewardOption;
import com.quaveza.gcenter.sdk.ads.options.InterActionAdOption;
import com.quaveza.gcenter.sdk.ads.options.RewardVideoOption;
import com.quaveza.gcenter.sdk.ads.options.SmallAmountWithDrawOption;

import es.dmoral.toasty.Toasty;

import java.util.Random;

import org.cocos2dx.javascript.AppActivity;
import org.cocos2dx.javascript.biz.CloudControl;
import org.cocos2dx.javascript.biz.UserModel;
import org.cocos2dx.javascript.bridge.CocosBridge;
import org.cocos2dx.javascript.bridge.bean.AdAttributeBean;
import org.cocos2dx.javascript.model.AdRewardBean;
import org.cocos2dx.javascript.qtt.QttAdHelper;
import org.cocos2dx.javascript.qtt.QttBannerAdListener;
import org.cocos2dx.javascript.qtt.QttExtraRewardListener;
import org.cocos2dx.javascript.qtt.QttFeedAdListener;
import org.cocos2dx.javascript.qtt.QttInterstitialAdListener;
import org.cocos2dx.javascript.qtt.QttSmallAmountWithdrawListener;
import org.cocos2dx.javascript.qtt.QttSpecialRewardAdListener;
import org.cocos2dx.javascript.qtt.QttVideoAdListener;
import org.cocos2dx.javascript.route.Navigator;
import org.cocos2dx.javascript.stats.applog.logger.AppActLogger;
import org.json.JSONObject;

/**
 * Handles requests from the Cocos JS layer. Each request names a JS callback function, and the
 * result is reported back to JS through CocosBridge. Most entry points do their work through
 * ThreadUtils.runOnUiThread, so view and dialog calls run off the JS thread. If
 * AppActivity.sInstance is null, nothing is shown and the callback is never invoked, so JS must
 * not rely on always getting an answer.
 */
public class CocosUIHelper {

    /**
     * Raw JSON of the last toast request that built h5Toast; showToast compares the next request
     * string with it to decide whether the cached toast can be reused.
     */
    private String toastParams;
    /**
     * Last toast built by showToast, created lazily and read and written only inside UI-thread
     * runnables, so the two fields stay consistent without locking.
     */
    private Toast h5Toast;

    /**
     * Hides the banner on the UI thread, then reports success with a null payload. The callback is
     * sent only after hideBanner returns, so JS knows the banner is already gone when it hears
     * back.
     */
    public void hideBannerAd(final String callbackFun) {
        ThreadUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                AppActivity activity = AppActivity.sInstance;
                if (activity != null) {
                    activity.hideBanner();
                    CocosBridge.jsCallbackSuccess(callbackFun, null);
                }
            }
        });
    }

    /**
     * Same pattern as hideBannerAd, applied to the feed ad view; success carries no data.
     */
    public void hideFeedAd(final String callbackFun) {
        ThreadUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                AppActivity activity = AppActivity.sInstance;
                if (activity != null) {
                    activity.hideFeedAd();
                    CocosBridge.jsCallbackSuccess(callbackFun, null);
                }
            }
        });
    }


    /**
     * Same pattern as hideBannerAd, applied to the floating icon ad.
     */
    public void hideFloatIconAd(final String callbackFun) {
        ThreadUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                AppActivity activity = AppActivity.sInstance;
                if (activity != null) {
                    activity.hideFloatIconAd();
                    CocosBridge.jsCallbackSuccess(callbackFun, null);
                }
            }
        });
    }

    /**
     * Dismisses the activity's loading dialog and sends no JS callback. The ad listeners in
     * showInterstitial and showVideoAd also call it to clear the dialog on load success or error.
     */
    public void hideLoading() {
        ThreadUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                AppActivity activity = AppActivity.sInstance;
                if (activity != null) {
                    activity.dismissLoadingDialog();
                }
            }
        });
    }

    /**
     * Same pattern as hideBannerAd, applied to the small banner.
     */
    public void hideMinBannerAd(final String callbackFun) {
        ThreadUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                AppActivity activity = AppActivity.sInstance;
                if (activity != null) {
                    activity.hideMinBanner();
                    CocosBridge.jsCallbackSuccess(callbackFun, null);
                }
            }
        });
    }

    /**
     * Forwards an action log to AppActActogger-style reporting through AppActLogger.portActionLog.
     * It runs on the calling thread, with no UI post and no JS callback. Malformed JSON is printed
     * and dropped.
     */
    public void log(String params) {
        try {
            JSONObject jsonObject = new JSONObject(params);
            // The keys are all lower case ("materialid", "actentryid"). optString returns "" for a
            // missing key, so the logger gets empty strings rather than null.
            String type = jsonObject.optString("type");
            String materialId = jsonObject.optString("materialid");
            String actEntryId = jsonObject.optString("actentryid");
            AppActLogger.portActionLog(actEntryId, materialId, type, false);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Opens a native page chosen by the "page" field. An optional "data" object carries page
     * arguments. Parse errors are printed and no callback exists either way, so JS cannot tell
     * whether navigation happened.
     */
    public void navigateTo(final String paramsJson) {
        ThreadUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    JSONObject jsonObject = new JSONObject(paramsJson);
                    String page = jsonObject.optString("page");
                    JSONObject data = jsonObject.optJSONObject("data");
                    // A missing "page" becomes "" through optString and falls to the default
                    // branch, which does nothing.
                    switch (page) {
                        case "guide":
                            // The flag is stored before navigating, so "guide" opens the guide at
                            // most once per saved preferences; a second request finds true and is
                            // ignored. "guide2" skips the check and always opens it.
                            Boolean guideShowed = AppSPHolder.AppInfoSp.getBoolean("SP_KEY_GUIDE_SHOWED", false);
                            if (!guideShowed) {
                                AppSPHolder.AppInfoSp.put("SP_KEY_GUIDE_SHOWED", true);
                                Navigator.gotoGuidePage();
                            }
                            break;
                        case "guide2":
                            Navigator.gotoGuidePage();
                            break;
                        case "my":
                            Navigator.gotoSettingPage();
                            break;
                        case "agreement":
                            Navigator.gotoPolicyPage();
                            break;
                        case "privacy":
                            Navigator.gotoPrivacyPage();
                            break;
                        case "webPage":
                            // A webPage request without a data object or with an empty url opens
                            // nothing, but still reaches the log line below.
                            if (data != null) {
                                String url = data.optString("url");
                                if(!TextUtils.isEmpty(url)) {
                                    String title = data.optString("title");
                                    // With a title, the four-argument overload gets the title and
                                    // url with empty strings for the other two arguments; without
                                    // one, the url-only overload is used.
                                    if(!TextUtils.isEmpty(title)){
                                        Navigator.gotoWebPageActivity(title, "", url, "");
                                    }else {
                                        Navigator.gotoWebPageActivity(url);
                                    }

                                }
                            }

                            // Logged on every webPage request, whether or not a page was opened,
                            // so the log alone does not prove the url was missing.
                            LogUtils.d("打开网页，如未打开，检查参数是否正确和传递了url", paramsJson);
                            break;
                        case "update":
                            // Starts the update flow only when an activity exists, although
                            // AppActivity.update is called statically.
                            if (AppActivity.sInstance != null) {
                                AppActivity.update(true);
                            }
                            break;
                        default:
                            break;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Passes the "progress" integer to the activity unchanged. A missing key yields 0, and values
     * outside any range are not clamped here. There is no JS callback.
     */
    public void setGameLoadProgress(final String paramsJson) {
        ThreadUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    JSONObject jsonObject = new JSONObject(paramsJson);
                    int progress = jsonObject.optInt("progress");
                    if (AppActivity.sInstance != null) {
                        AppActivity.sInstance.setGameLoadProgress(progress);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Single entry point for every ad request. The style string is first mapped to an index, and
     * the index then selects a handler. Any exception, including from a handler, is printed and
     * swallowed, so JS gets no answer in that case.
     */
    public void showAd(final String paramsJson, final String callbackFun) {
        ThreadUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    LogUtils.i("qttad",paramsJson);
                    AdAttributeBean adAttributeBean = GsonUtils.fromJson(paramsJson, AdAttributeBean.class);
                    int index = 0;
                    // If the bean or its style is null, switching on the null String throws a
                    // NullPointerException. The catch below absorbs it, and no callback is sent.
                    switch (adAttributeBean.style){
                        case "banner":index = 1;break;
                        case "minBanner":index = 2;break;
                        case "rewardVideo":index = 3;break;
                        case "fullScreenVideo":index = 4;break;
                        case "interstitial":index = 5;break;
                        case "newInterstitial":index = 6;break;
                        // The spelling "interstital" is accepted as a separate style. Its index 7
                        // leads to the same showInterstitial handler as "interstitial" at index 5.
                        case "interstital":index = 7;break;
                        case "floatIcon":index = 8;break;
                        case "feed":index = 9;break;
                        case "withdraw":index = 10;break;
                        case "superReward":index = 11;break;
                        // Unrecognised styles map to -1, which hits the empty default branch
                        // below, so no handler runs and JS never gets an answer.
                        default:index = -1;break;
                    }

                    // These handlers run inside the runnable posted above, so they execute on the
                    // same thread as the ThreadUtils.runOnUiThread call. showBannerAd and the
                    // others do not post again themselves.
                    switch (index) {
                        case 1:
                            showBannerAd(paramsJson, callbackFun);
                            break;
                        case 2:
                            showMinBannerAd(paramsJson, callbackFun);
                            break;
                        case 3:
                            showVideoAd(paramsJson, callbackFun);
                            break;
                        case 4:
                            showFullScreenVideoAd(paramsJson, callbackFun);
                            break;
                        case 5:
                            showInterstitial(paramsJson, callbackFun);
                            break;
                        case 6:
                            showNewInterstitial(paramsJson, callbackFun);
                            break;
                        case 7:
                            showInterstitial(paramsJson, callbackFun);
                            break;
                        case 8:
                            showFloatIcon(paramsJson, callbackFun);
                            break;
                        case 9:
                            showFeedAd(paramsJson, callbackFun);
                            break;
                        case 10:
                            showSmallAmountWithdraw(paramsJson, callbackFun);
                            break;
                        case 11:
                            showSpecialRewardAd(paramsJson, callbackFun);//福利特权
                            break;
                        default:
                            break;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 展示banner广告
     */
    public void showBannerAd(final String paramsJson, final String callbackFun) {
        // The JSON is parsed before the CloudControl check. When banners are disabled remotely, JS
        // gets "error" at once and the activity is not touched.
        final AdAttributeBean adAttributeBean = GsonUtils.fromJson(paramsJson, AdAttributeBean.class);
        if (!CloudControl.showBannerAd) {
            CocosBridge.jsCallbackFail(callbackFun, "error");
            return;
        }
        AppActivity activity = AppActivity.sInstance;
        if (activity != null) {
            activity.showBanner(adAttributeBean, new QttBannerAdListener(adAttributeBean) {
                @Override
                public void onADExposed() {
                    // Success is reported when the ad is exposed, not when it loads, so the JS
                    // callback means the banner was actually on screen.
                    super.onADExposed();
                    CocosBridge.jsCallbackSuccess(callbackFun, null);
                }


                @Override
                public void onAdFailed(String msg) {
                    // Both failure callbacks are handled the same way: JS gets "error" and the
                    // banner is hidden so a failed banner is not left in place.
                    super.onAdFailed(msg);
                    CocosBridge.jsCallbackFail(callbackFun, "error");
                    AppActivity.sInstance.hideBanner();
                }

                @Override
                public void onAdLoadFailure(String errorCode) {
                    super.onAdLoadFailure(errorCode);
                    CocosBridge.jsCallbackFail(callbackFun, "error");
                    AppActivity.sInstance.hideBanner();
                }
            });
        }
    }

    /**
     * Unlike showBannerAd, the CloudControl check comes before parsing, and parsing happens only
     * when an activity exists.
     */
    private void showFeedAd(final String paramsJson, final String callbackFun) {
        if(!CloudControl.showFeedAd){
            CocosBridge.jsCallbackFail(callbackFun, "error");
            return;
        }
        if (AppActivity.sInstance != null) {
            final AdAttributeBean adAttributeBean = GsonUtils.fromJson(paramsJson, AdAttributeBean.class);
            AppActivity.sInstance.showFeedAd(adAttributeBean, new QttFeedAdListener(adAttributeBean) {
                @Override
                public void onADExposed() {
                    // Success is tied to exposure, as with the banner.
                    super.onADExposed();
                    CocosBridge.jsCallbackSuccess(callbackFun, null);
                }


                @Override
                public void onAdFailed(String msg) {
                    super.onAdFailed(msg);
                    // On either failure the feed view is hidden first, then JS is told, then the
                    // SDK message or code is logged under the "qtt" tag.
                    AppActivity.sInstance.hideFeedAd();
                    CocosBridge.jsCallbackFail(callbackFun, "error");
                    LogUtils.w("qtt",msg);
                }

                @Override
                public void onAdLoadFailure(String errorCode) {
                    super.onAdLoadFailure(errorCode);
                    AppActivity.sInstance.hideFeedAd();
                    CocosBridge.jsCallbackFail(callbackFun, "error");
                    LogUtils.w("qtt",errorCode);
                }
            });
        }
    }

    private void showFloatIcon(final String paramsJson, final String callbackFun){
        AdAttributeBean adAttributeBean = GsonUtils.fromJson(paramsJson, AdAttributeBean.class);
        CocosBridge.jsCallbackFail(callbackFun, "error");
    }

    public void showFullScreenVideoAd(final String paramsJson, final String callbackFun) {
        AdAttributeBean adAttributeBean = GsonUtils.fromJson(paramsJson, AdAttributeBean.class);
        CocosBridge.jsCallbackFail(callbackFun, "error");
    }

    /**
     * 展示插屏
     */
    public void showInterstitial(final String paramsJson, final String callbackFun) {
        AdAttributeBean adAttributeBean = GsonUtils.fromJson(paramsJson, AdAttributeBean.class);
        // The cast truncates, so 0.259 becomes 25, not 26.
        int percent = (int) (CloudControl.interstitialAdPercentage * 100.0);
        int randomResult = new Random().nextInt(100) + 1;
        if (randomResult > percent) { // 按云控比例决定是否展示
            CocosBridge.jsCallbackFail(callbackFun, "out of limitation");
            return;
        }

        // If the roll passes but no activity exists, nothing is shown and no callback is sent.
        if (AppActivity.sInstance != null) {
            InterActionAdOption options = new InterActionAdOption();
            // The bean's posId is used as the ad index and also passed to the listener.
            options.index = adAttributeBean.posId;
            QttAdHelper.showInterstitial(AppActivity.sInstance.getQttAdContainer(), options, new QttInterstitialAdListener(adAttributeBean.posId) {

                @Override
                public void onAdFailed(String errorMsg) {
                    super.onAdFailed(errorMsg);
                    CocosBridge.jsCallbackFail(callbackFun, "error");
                }

                @Override
                public void onAdLoadFailure(String s) {
                    super.onAdLoadFailure(s);
                    CocosBridge.jsCallbackFail(callbackFun, "error");
                }

                @Override
                public void onAdLoadSuccess() {
                    // Success is reported on load rather than on close, and any loading dialog is
                    // cleared first. The failure paths send "error" and leave the loading dialog
                    // alone.
                    super.onAdLoadSuccess();
                    hideLoading();
                    CocosBridge.jsCallbackSuccess(callbackFun, null);
                }
            });
        }
    }

    /**
     * 展示loading
     */
    public void showLoading(final String paramsJson, final String callbackFunc) {
        ThreadUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    JSONObject jsonObject = new JSONObject(paramsJson);
                    String title = jsonObject.optString("title");
                    boolean cancelable = jsonObject.optBoolean("cancelable",false);
                    if (AppActivity.sInstance != null) {
                        AppActivity.sInstance.showLoadingDialog(title, cancelable, new DialogInterface.OnDismissListener() {
                            @Override
                            public void onDismiss(DialogInterface dialog) {
                                // Success fires when the dialog is dismissed, whether through
                                // hideLoading or by the user when cancelable. JS therefore learns
                                // when loading ended, and no callback comes while the dialog is
                                // still up.
                                CocosBridge.jsCallbackSuccess(callbackFunc,null);
                            }
                        });
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    public void showMinBannerAd(final String paramsJson, final String callbackFun) {
        final AdAttributeBean adAttributeBean = GsonUtils.fromJson(paramsJson, AdAttributeBean.class);

        AppActivity activity = AppActivity.sInstance;
        if (activity != null) {
            CocosBridge.jsCallbackFail(callbackFun, "error");
        }
    }

    public void showNewInterstitial(final String paramsJson, final String callbackFun) {
        AdAttributeBean adAttributeBean = GsonUtils.fromJson(paramsJson, AdAttributeBean.class);
        CocosBridge.jsCallbackFail(callbackFun, "error");
    }

    /*小额提现任务*/

    public void showSmallAmountWithdraw(final String paramsJson, final String callbackFun){
        // Starts the GCenterSDK small-amount withdraw task. The JS answer comes only from
        // adListener. When the bean has a rewardAmount, an extra-reward step is added that asks
        // the server for a bonus and reports the result back to the SDK.
        if(AppActivity.sInstance != null){
            Log.d("qttad","小额提现任务开始");
            Log.d("qttad",CocosBridge.getQttParams());
            AdAttributeBean adAttributeBean = GsonUtils.fromJson(paramsJson, AdAttributeBean.class);
            SmallAmountWithDrawOption options = new SmallAmountWithDrawOption();
            options.index = adAttributeBean.posId;
            // onComplete sends whatever reward bean the listener holds; onFail sends "error".
            // Nothing else in this method answers JS.
            QttSmallAmountWithdrawListener adListener = new QttSmallAmountWithdrawListener(adAttributeBean.posId) {
                @Override
                public void onComplete() {
                    Log.d("qttad","小额提现任务onComplete");
                    super.onComplete();
                    // The bean sent here is the one stored at the setAdRewardBean call below,
                    // which happens only when the deep-reward API returns data; otherwise it is
                    // whatever the listener already holds.
                    CocosBridge.jsCallbackSuccess(callbackFun, getAdRewardBean());
                }

                @Override
                public void onFail() {
                    Log.d("qttad","小额提现任务onFail");
                    super.onFail();
                    CocosBridge.jsCallbackFail(callbackFun,"error");
                }
            };
            // Without a rewardAmount the extra-reward fields are left unset, and the task runs
            // with no server bonus step.
            if(!ObjectUtils.isEmpty(adAttributeBean.rewardAmount)){
                options.extraReward = 1;
                options.extraRewardAmount = adAttributeBean.rewardAmount;
                options.extraRewardUnit = adAttributeBean.rewardUnit;
                options.extraRewardCallBack = new QttExtraRewardListener(adAttributeBean){
                    @Override
                    public void onSuccess() {
                        Log.d("qttad","小额提现深度激励任务onSuccess");
                        super.onSuccess();
                        // Called after the SDK reports extra-reward success. The server result is
                        // then sent back through requestSmallAmountExtraReward so the SDK can
                        // finish its flow.
                        HabityApi.getDeepInspireReward().subscribe(new ApiResultObserver<ApiResponse<AdRewardBean>>(null,false) {
                            @Override
                            protected void onError(@NonNull ApiException e) {
                                ExtraRewardResultOption resultOption = new ExtraRewardResultOption();
                                resultOption.rewardResult = ExtraRewardResultOption.RESULT_FAILED;
                                resultOption.errorMsg = e.getMessage();
                                // Network or API errors are also reported to the SDK as
                                // RESULT_FAILED with the exception message, so the SDK is told in
                                // every branch.
                                GCenterSDK.getInstance().requestSmallAmountExtraReward(resultOption);
                            }

                            @Override
                            protected void onResult(@NonNull ApiResponse<AdRewardBean> response) {
                                ExtraRewardResultOption resultOption = new ExtraRewardResultOption();
                                if(response.isSucceedWithData()){
                                    resultOption.rewardResult = ExtraRewardResultOption.RESULT_SUCCESS;
                                    // The bonus amount is sent to the SDK as a string built from
                                    // revenue_bonus.
                                    resultOption.specialRewardAmount = String.valueOf(response.getData().revenue_bonus);
                                    // Storing the bean on adListener is how the server reward
                                    // reaches JS: onComplete reads it back with getAdRewardBean.
                                    adListener.setAdRewardBean(response.getData());
                                }else {
                                    resultOption.rewardResult = ExtraRewardResultOption.RESULT_FAILED;
                                    resultOption.errorMsg = response.getMessage();
                                }
                                GCenterSDK.getInstance().requestSmallAmountExtraReward(resultOption);
                            }
                        });
                    }
                };
            }
            // The options object is read when this call is made, so every extra-reward field must
            // be filled in before it.
            GCenterSDK.getInstance().showSmallAmountWithdrawAd(AppActivity.sInstance,options,adListener);
        }
    }

    /**
     * 视频广告
     */
    public void showVideoAd(final String paramsJson, final String callbackFun) {
        // Shows a rewarded video. A loading dialog covers the wait, and the dialog is removed when
        // the ad shows or fails. JS hears back once on close, with the reward bean or "close", or
        // once on error with "error".
        final AdAttributeBean adAttributeBean = GsonUtils.fromJson(paramsJson, AdAttributeBean.class);
        if (AppActivity.sInstance != null) {
            AppActivity.sInstance.showLoadingDialog(0L,15000L);
            final RewardVideoOption options = new RewardVideoOption();
            options.index = adAttributeBean.posId;
            // The video is always requested in portrait, whatever the current screen orientation.
            options.orientation = Configuration.ORIENTATION_PORTRAIT;
            // The extra-reward button text is overridden only when the bean supplies non-empty
            // text; otherwise the SDK default stays.
            if(ObjectUtils.isNotEmpty(adAttributeBean.rewardText)){
                options.extraRewardBtnText = adAttributeBean.rewardText;
            }

            QttAdHelper.showRewardVideoAd(AppActivity.sInstance, options, new QttVideoAdListener(adAttributeBean.posId) {
                @Override
                public void onAdShow() {
                    super.onAdShow();
                    // Once the ad is visible, the loading dialog is removed and the activity
                    // background is set to black with a 10dp size value.
                    AppActivity.sInstance.dismissLoadingDialog();
                    AppActivity.sInstance.showViewBg(ColorUtils.getColor(R.color.black), SizeUtils.dp2px(10f));
                }

                @Override
                public void onAdClose(boolean isRewarded) {
                    // A non-rewarded close sends "close", which is distinct from "error", so JS
                    // can tell a skipped video from a failed one. A rewarded close sends the
                    // listener's reward bean.
                    super.onAdClose(isRewarded);
                    if(!isRewarded()){
                        CocosBridge.jsCallbackFail(callbackFun,"close");
                    }else {
                        CocosBridge.jsCallbackSuccess(callbackFun, getAdRewardBean());
                    }
                }

                @Override
                public void onAdError(String errorMsg) {
                    // Both error paths do the same three steps: clear the loading dialog, send
                    // "error" to JS, and show the "try later" toast to the user.
                    super.onAdError(errorMsg);
                    hideLoading();
                    CocosBridge.jsCallbackFail(callbackFun,"error");
                    ToastUtil.toastLongMessage(StringUtils.getString(R.string.tip_try_later));
                }

                @Override
                public void onAdLoadFailure(String errorMsg) {
                    super.onAdLoadFailure(errorMsg);
                    hideLoading();
                    CocosBridge.jsCallbackFail(callbackFun,"error");
                    ToastUtil.toastLongMessage(StringUtils.getString(R.string.tip_try_later));
                }
            });
        }
    }

    /**
     * Runs a guest login through UserModel. The LiveData result maps to one JS answer: success
     * when user info is present, "error" when it is null.
     */
    public void visitLogin(final String callbackFun) {
        ThreadUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                UserModel userModel = new UserModel();
                LiveData<UserInfoData> liveData = userModel.visitLogin();
                // LiveData.observeForever must be called on the main thread, which is why the
                // whole flow is posted with runOnUiThread.
                liveData.observeForever(new Observer<UserInfoData>() {
                    @Override
                    public void onChanged(UserInfoData userInfoData) {
                        // The observer removes itself before acting, so only the first emitted
                        // value is handled and the observer does not leak.
                        liveData.removeObserver(this);
                        if (userInfoData != null) {
                            CocosBridge.jsCallbackSuccess(callbackFun, null);
                        } else {
                            CocosBridge.jsCallbackFail(callbackFun, "error");
                        }
                    }
                });
            }
        });
    }

    /*福利特权*/

    private void showSpecialRewardAd(final String paramsJson,final String callbackFun){
        // Shows the SDK floating special-reward entry. JS is answered only after the SDK reports
        // success and the server call returns, so it gets no answer while the SDK has not reported
        // success.
        if(AppActivity.sInstance != null){
            Log.d("qttad",CocosBridge.getQttParams());
            AdAttributeBean adAttributeBean = GsonUtils.fromJson(paramsJson, AdAttributeBean.class);
            FloatSpecialRewardOption options = new FloatSpecialRewardOption();
            options.index = adAttributeBean.posId;
            GCenterSDK.getInstance().showFloatSpecialReward(AppActivity.sInstance, options, new QttSpecialRewardAdListener(adAttributeBean) {
                @Override
                public void onSuccess() {
                    super.onSuccess();
                    // Fetches the reward from the server; the outcome goes to both JS and the SDK.
                    HabityApi.getSuperVideoReward().subscribe(new ApiResultObserver<ApiResponse<AdRewardBean>>(null, false) {
                        @Override
                        protected void onError(@NonNull ApiException e) {
                            ExtraRewardResultOption resultOption = new ExtraRewardResultOption();
                            resultOption.rewardResult = ExtraRewardResultOption.RESULT_FAILED;
                            resultOption.errorMsg = e.getMessage();
                            GCenterSDK.getInstance().requestFloatSpecialReward(resultOption);
                            // JS receives the exception message as its failure text, instead of
                            // the fixed "error" used elsewhere.
                            CocosBridge.jsCallbackFail(callbackFun, e.getMessage());
                        }

                        @Override
                        protected void onResult(@NonNull ApiResponse<AdRewardBean> response) {
                            ExtraRewardResultOption resultOption = new ExtraRewardResultOption();
                            if (response.isSucceedWithData()) {
                                resultOption.rewardResult = ExtraRewardResultOption.RESULT_SUCCESS;
                                resultOption.specialRewardAmount = String.valueOf(response.getData().revenue_bonus);
                                // On success the server's AdRewardBean is passed straight to JS;
                                // on failure JS gets the response message.
                                CocosBridge.jsCallbackSuccess(callbackFun,response.getData());
                            } else {
                                resultOption.rewardResult = ExtraRewardResultOption.RESULT_FAILED;
                                resultOption.errorMsg = response.getMessage();
                                CocosBridge.jsCallbackFail(callbackFun,response.getMessage());
                            }
                            // The SDK is told the result after JS in both branches, with
                            // RESULT_SUCCESS and the revenue_bonus amount or RESULT_FAILED and the
                            // message.
                            GCenterSDK.getInstance().requestFloatSpecialReward(resultOption);
                        }
                    });
                }
            });
        }
    }

    /**
     * Shows a centred toast from the "title" field, reusing the cached toast when the exact same
     * request repeats. An empty or missing title shows nothing.
     */
    public void showToast(final String paramsStr){
        ThreadUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    JSONObject jsonObject = new JSONObject(paramsStr);
                    String title = jsonObject.optString("title");
                    String icon = jsonObject.optString("icon");
                    String image = jsonObject.optString("image");
                    // A missing duration defaults to 0, which is Toast.LENGTH_SHORT's value.
                    int duration = jsonObject.optInt("duration",0);
                    long mask = jsonObject.optLong("mask");
                    if(ObjectUtils.isNotEmpty(title)){
                        // A new toast is built when none exists yet or the raw JSON differs from
                        // the last one. Any change in any field, even one this method does not
                        // use, counts as different.
                        if (h5Toast == null || !ObjectUtils.equals(toastParams, paramsStr)) {
                            toastParams = paramsStr;
                            h5Toast = Toasty.custom(AppManager.getApp(), title, null, duration, false);
                            h5Toast.setGravity(Gravity.CENTER, 0, 0);
                        } else {
                            // On the reuse path the request string matches the cached one, so the
                            // title is the same. The text is set again on the existing view found
                            // by R.id.toast_text and shown again.
                            TextView tvMSg = h5Toast.getView().findViewById(R.id.toast_text);
                            tvMSg.setText(title);
                        }
                        h5Toast.show();
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        });
    }

    public void preloadAd(String paramStr){
    }
}
