/*
 * Runs ad requests from web content and answers each one through a CompletionHandler with an
 * ApiResponse; the codes set here are 0 for success and -1 for failure. showAd parses the request
 * JSON into an AdAttributeBean, maps its style to a type number and calls one show method. That
 * method builds an SDK option from the bean's posId and shows the ad on
 * WebPageActivityApp.sInstance. The reward video also drives the activity's loading dialog and
 * status bar strip. The withdraw and special reward flows follow SDK success with a HabityApi
 * reward request, whose result goes back to GCenterSDK. The show methods that display an ad do
 * nothing while no WebPageActivityApp is alive.
 */
package org.cocos2dx.javascript.h5.helper;

import android.util.Log;

import androidx.annotation.NonNull;

import cn.torsavex.manage.api.HabityApi;

import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.lanrorex.basebiz.api.ApiException;
import com.lanrorex.basebiz.api.ApiResponse;
import com.lanrorex.basebiz.api.ApiResultObserver;
import com.lanrorex.basebiz.hybird.dsbridge.CompletionHandler;
import com.lanrorex.game.R;
import com.quaveza.gcenter.sdk.GCenterSDK;
import com.quaveza.gcenter.sdk.ads.options.ExtraRewardResultOption;
import com.quaveza.gcenter.sdk.ads.options.FloatSpecialRewardOption;
import com.quaveza.gcenter.sdk.ads.options.InterActionAdOption;
import com.quaveza.gcenter.sdk.ads.options.RewardVideoOption;
import com.quaveza.gcenter.sdk.ads.options.SmallAmountWithDrawOption;

import org.cocos2dx.javascript.bridge.CocosBridge;
import org.cocos2dx.javascript.bridge.bean.AdAttributeBean;
import org.cocos2dx.javascript.h5.WebPageActivityApp;
import org.cocos2dx.javascript.model.AdRewardBean;
import org.cocos2dx.javascript.qtt.QttAdHelper;
import org.cocos2dx.javascript.qtt.QttExtraRewardListener;
import org.cocos2dx.javascript.qtt.QttInterstitialAdListener;
import org.cocos2dx.javascript.qtt.QttSmallAmountWithdrawListener;
import org.cocos2dx.javascript.qtt.QttSpecialRewardAdListener;
import org.cocos2dx.javascript.qtt.QttVideoAdListener;
import org.json.JSONObject;

public class H5UIHelper {

    /**
     * The show methods are called inside this main-thread Runnable, so the SDK display calls and
     * activity view changes they make start on the main thread.
     */
    public void showAd(final JSONObject paramsJson, final CompletionHandler<ApiResponse> completionHandler) {
        ThreadUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                String jsonText = paramsJson.toString();
                // Any exception is caught and printed, and no show method runs. This includes the
                // NullPointerException a String switch throws when the JSON has no style.
                try {
                    LogUtils.i("qttad", jsonText);
                    AdAttributeBean adAttributeBean = GsonUtils.fromJson(jsonText, AdAttributeBean.class);
                    String style = adAttributeBean.style;
                    // 将广告样式映射为类型编号
                    int type = -1;
                    // For example, {"style":"rewardVideo"} gives type 3 and leads to showVideoAd.
                    // Both "interstitial" and "interstital" lead to showInterstitial, and an
                    // unknown style keeps -1 and reaches the default branch.
                    switch (style) {
                        case "splash":
                            type = 0;
                            break;
                        case "banner":
                            type = 1;
                            break;
                        case "minBanner":
                            type = 2;
                            break;
                        case "rewardVideo":
                            type = 3;
                            break;
                        case "fullScreenVideo":
                            type = 4;
                            break;
                        case "interstitial":
                            type = 5;
                            break;
                        case "interstital":
                            type = 6;
                            break;
                        case "newInterstitial":
                            type = 7;
                            break;
                        case "floatIcon":
                            type = 8;
                            break;
                        case "withdraw":
                            type = 9;
                            break;
                        case "superReward":
                            type = 10;
                            break;
                        default:
                            break;
                    }
                    switch (type) {
                        case 0:
                            break;
                        case 1:
                            break;
                        case 2:
                            break;
                        case 3:
                            showVideoAd(jsonText, completionHandler);
                            break;
                        case 4:
                            showFullScreenVideoAd(jsonText, completionHandler);
                            break;
                        case 5:
                        case 6:
                            showInterstitial(jsonText, completionHandler);
                            break;
                        case 7:
                            showNewInterstitial(jsonText, completionHandler);
                            break;
                        case 8:
                            break;
                        case 9:
                            showSmallAmountWithdraw(jsonText, completionHandler);
                            break;
                        case 10:
                            showSpecialRewardAd(jsonText, completionHandler);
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
     * Shows a reward video on the live activity. The page is answered from whichever of close,
     * load failure or error fires.
     */
    public void showVideoAd(String jsonText, final CompletionHandler<ApiResponse> completionHandler) {
        final AdAttributeBean adAttributeBean = GsonUtils.fromJson(jsonText, AdAttributeBean.class);
        if (WebPageActivityApp.sInstance != null) {
            // The loading dialog covers the wait for the ad. Each of the answering callbacks calls
            // hideLoading before completing.
            WebPageActivityApp.sInstance.showLoadingDialog(0L, 15 * 1000L);
            final RewardVideoOption rewardVideoOption = new RewardVideoOption();
            rewardVideoOption.index = adAttributeBean.posId;
            rewardVideoOption.orientation = 1;
            // The reward button text is overridden only when the page sends a non-empty
            // rewardText.
            if (ObjectUtils.isNotEmpty(adAttributeBean.rewardText)) {
                rewardVideoOption.extraRewardBtnText = adAttributeBean.rewardText;
            }
            QttAdHelper.showRewardVideoAd(WebPageActivityApp.sInstance, rewardVideoOption, new QttVideoAdListener(adAttributeBean.posId) {
                @Override
                public void onAdShow() {
                    super.onAdShow();
                    // The activity is checked again because it may be gone by the time the ad
                    // shows. The black strip is the status bar height plus 10 dp, and the
                    // activity's onResume removes it.
                    if (WebPageActivityApp.sInstance != null) {
                        WebPageActivityApp.sInstance.showViewBg(ColorUtils.getColor(R.color.black), SizeUtils.dp2px(10.0F));
                    }
                }

                @Override
                public void onAdClose(boolean playCompleted) {
                    super.onAdClose(playCompleted);
                    hideLoading();
                    ApiResponse result = new ApiResponse();
                    // Success depends on the listener's isRewarded(), not on playCompleted. A
                    // rewarded close answers code 0 with the listener's AdRewardBean as data; any
                    // other close answers -1.
                    if (!isRewarded()) {
                        result.setCode(-1);
                    } else {
                        result.setCode(0);
                        result.setData(getAdRewardBean());
                    }
                    completionHandler.complete(result);
                }

                @Override
                public void onAdLoadFailure(String msg) {
                    super.onAdLoadFailure(msg);
                    hideLoading();
                    ApiResponse result = new ApiResponse();
                    result.setCode(-1);
                    completionHandler.complete(result);
                }

                @Override
                public void onAdError(String msg) {
                    super.onAdError(msg);
                    hideLoading();
                    ApiResponse result = new ApiResponse();
                    result.setCode(-1);
                    completionHandler.complete(result);
                }
            });
        }
    }

    public void showInterstitial(String jsonText, final CompletionHandler<ApiResponse> completionHandler) {
        final AdAttributeBean adAttributeBean = GsonUtils.fromJson(jsonText, AdAttributeBean.class);
        if (WebPageActivityApp.sInstance != null) {
            ApiResponse result = new ApiResponse();
            result.setCode(-1);
            completionHandler.complete(result);
            final InterActionAdOption interActionAdOption = new InterActionAdOption();
            interActionAdOption.index = adAttributeBean.posId;
            // The interstitial is placed in the activity's qttAdContainer. Load failure and ad
            // failure each answer -1.
            QttAdHelper.showInterstitial(WebPageActivityApp.sInstance.getQttAdContainer(), interActionAdOption, new QttInterstitialAdListener(adAttributeBean.posId) {
                @Override
                public void onAdLoadSuccess() {
                    super.onAdLoadSuccess();
                    hideLoading();
                }

                @Override
                public void onADExposed() {
                    super.onADExposed();
                }

                @Override
                public void onAdLoadFailure(String msg) {
                    super.onAdLoadFailure(msg);
                    ApiResponse result = new ApiResponse();
                    result.setCode(-1);
                    completionHandler.complete(result);
                }

                @Override
                public void onAdFailed(String msg) {
                    super.onAdFailed(msg);
                    ApiResponse result = new ApiResponse();
                    result.setCode(-1);
                    completionHandler.complete(result);
                }
            });
        }
    }

    public void showNewInterstitial(String jsonText, final CompletionHandler<ApiResponse> completionHandler) {
        final AdAttributeBean adAttributeBean = GsonUtils.fromJson(jsonText, AdAttributeBean.class);


        ApiResponse result = new ApiResponse();
        result.setCode(-1);
        completionHandler.complete(result);
    }

    /**
     * Shows the small amount withdraw ad. When the page sends a rewardAmount, it also attaches an
     * extra reward step that asks the server for a bonus and reports the outcome to the SDK.
     */
    public void showSmallAmountWithdraw(final String jsonText, final CompletionHandler<ApiResponse> completionHandler) {
        if (WebPageActivityApp.sInstance != null) {
            Log.d("qttad", "小额提现任务开始");
            Log.d("qttad", CocosBridge.getQttParams());
            final AdAttributeBean adAttributeBean = GsonUtils.fromJson(jsonText, AdAttributeBean.class);
            SmallAmountWithDrawOption option = new SmallAmountWithDrawOption();
            option.index = adAttributeBean.posId;
            // Created before the extra reward callback because that callback stores the server's
            // reward on this listener. Only onComplete (code 0) and onFail (code -1) answer the
            // page.
            QttSmallAmountWithdrawListener smallAmountWithdrawListener = new QttSmallAmountWithdrawListener(adAttributeBean.posId) {
                @Override
                public void onComplete() {
                    Log.d("qttad", "小额提现任务onComplete");
                    super.onComplete();
                    ApiResponse apiResponse = new ApiResponse();
                    apiResponse.setCode(0);
                    completionHandler.complete(apiResponse);
                }

                @Override
                public void onFail() {
                    Log.d("qttad", "小额提现任务onFail");
                    super.onFail();
                    ApiResponse apiResponse = new ApiResponse();
                    apiResponse.setCode(-1);
                    completionHandler.complete(apiResponse);
                }
            };
            // The extra reward is set up only when rewardAmount is non-empty; the amount and unit
            // are then copied from the page's request.
            if (!ObjectUtils.isEmpty(adAttributeBean.rewardAmount)) {
                option.extraReward = 1;
                option.extraRewardAmount = adAttributeBean.rewardAmount;
                option.extraRewardUnit = adAttributeBean.rewardUnit;
                option.extraRewardCallBack = new QttExtraRewardListener(adAttributeBean) {
                    @Override
                    public void onSuccess() {
                        Log.d("qttad", "小额提现深度激励任务onSuccess");
                        super.onSuccess();
                        // After the SDK reports success, the server is asked for the deep reward.
                        // The result goes back to the SDK through requestSmallAmountExtraReward
                        // and is never sent to the page from here.
                        HabityApi.getDeepInspireReward().subscribe(new ApiResultObserver<ApiResponse<AdRewardBean>>(null, false) {
                            @Override
                            protected void onError(@NonNull ApiException e) {
                                // A request error is reported to the SDK as RESULT_FAILED, with
                                // the exception message.
                                ExtraRewardResultOption resultOption = new ExtraRewardResultOption();
                                resultOption.rewardResult =  ExtraRewardResultOption.RESULT_FAILED;
                                resultOption.errorMsg = e.getMessage();
                                GCenterSDK.getInstance().requestSmallAmountExtraReward(resultOption);
                            }

                            @Override
                            protected void onResult(@NonNull ApiResponse<AdRewardBean> response) {
                                ExtraRewardResultOption resultOption = new ExtraRewardResultOption();
                                // Success needs both a successful response and data. revenue_bonus
                                // is sent to the SDK as its String.valueOf text, and the bean is
                                // kept on the withdraw listener.
                                if (response.isSucceedWithData()) {
                                    resultOption.rewardResult = ExtraRewardResultOption.RESULT_SUCCESS;
                                    resultOption.specialRewardAmount = String.valueOf(response.getData().revenue_bonus);
                                    smallAmountWithdrawListener.setAdRewardBean(response.getData());
                                } else {
                                    resultOption.rewardResult = ExtraRewardResultOption.RESULT_FAILED;
                                    resultOption.errorMsg = response.getMessage();
                                }
                                GCenterSDK.getInstance().requestSmallAmountExtraReward(resultOption);
                            }
                        });
                    }
                };
            }
            // The SDK receives the withdraw listener, whose onComplete or onFail answers the page.
            GCenterSDK.getInstance().showSmallAmountWithdrawAd(WebPageActivityApp.sInstance, option, smallAmountWithdrawListener);
        }
    }

    /**
     * Reached only from showAd's "superReward" style. The page is answered only after the
     * listener's onSuccess and the server request that follows it.
     */
    private void showSpecialRewardAd(final String jsonText, final CompletionHandler<ApiResponse> completionHandler) {
        if (WebPageActivityApp.sInstance != null) {
            final AdAttributeBean adAttributeBean = GsonUtils.fromJson(jsonText, AdAttributeBean.class);
            FloatSpecialRewardOption option = new FloatSpecialRewardOption();
            option.index = adAttributeBean.posId;
            GCenterSDK.getInstance().showFloatSpecialReward(WebPageActivityApp.sInstance, option, new QttSpecialRewardAdListener(adAttributeBean) {
                @Override
                public void onSuccess() {
                    super.onSuccess();
                    // The server's super video reward is requested once the SDK reports success.
                    HabityApi.getSuperVideoReward().subscribe(new ApiResultObserver<ApiResponse<AdRewardBean>>(null, false) {
                        @Override
                        protected void onError(@NonNull ApiException e) {
                            // On a request error, the SDK is told the reward failed, and the page
                            // gets code -1 with the error message.
                            ExtraRewardResultOption resultOption = new ExtraRewardResultOption();
                            resultOption.rewardResult = ExtraRewardResultOption.RESULT_FAILED;
                            resultOption.errorMsg = e.getMessage();
                            GCenterSDK.getInstance().requestFloatSpecialReward(resultOption);

                            ApiResponse apiResponse = new ApiResponse();
                            apiResponse.setCode(-1);
                            apiResponse.setMessage(e.getMessage());
                            completionHandler.complete(apiResponse);
                        }

                        @Override
                        protected void onResult(@NonNull ApiResponse<AdRewardBean> response) {
                            ExtraRewardResultOption resultOption = new ExtraRewardResultOption();
                            if (response.isSucceedWithData()) {
                                resultOption.rewardResult = ExtraRewardResultOption.RESULT_SUCCESS;
                                resultOption.specialRewardAmount = String.valueOf(response.getData().revenue_bonus);
                            } else {
                                resultOption.rewardResult = ExtraRewardResultOption.RESULT_FAILED;
                                resultOption.errorMsg = response.getMessage();
                            }
                            // The SDK gets the result first. The page then receives the server
                            // response itself, so its code and AdRewardBean data come straight
                            // from the server rather than from a code set here.
                            GCenterSDK.getInstance().requestFloatSpecialReward(resultOption);
                            completionHandler.complete(response);
                        }
                    });
                }
            });
        }
    }

    public void showFullScreenVideoAd(String jsonText, final CompletionHandler<ApiResponse> completionHandler) {
        final AdAttributeBean adAttributeBean = GsonUtils.fromJson(jsonText, AdAttributeBean.class);
        ApiResponse result = new ApiResponse();
        result.setCode(-1);
        completionHandler.complete(result);
    }

    /**
     * The null check lets listener callbacks that arrive after the activity is destroyed pass
     * without effect.
     */
    public void hideLoading() {
        if (WebPageActivityApp.sInstance != null) {
            WebPageActivityApp.sInstance.dismissLoadingDialog();
        }
    }
}
