/*
 * Declares the ad and reward surface the SDK calls through. Top-level methods cover setup, splash
 * and banner ads, reward messages, a coupon center and extra or float special rewards. The nested
 * CpcAd interface groups the feed, interaction, pull live, small video, aggregate and reward video
 * loaders. Every load and show method returns void, so any result must reach the caller through
 * the callback, listener or controller argument. Splash ads are split into a load call and a show
 * call that takes the container ViewGroup.
 */
package com.quaveza.gcenter.base.ads;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.quaveza.gcenter.base.interfaces.IBase1CallBack;
import com.quaveza.gcenter.sdk.ads.bean.FloatSpecialRewardBean;
import com.quaveza.gcenter.sdk.ads.bean.SmallAmoutWithDrawBean;
import com.quaveza.gcenter.sdk.ads.controller.ISmallVideoPlayController;
import com.quaveza.gcenter.sdk.ads.options.BaseKaOption;
import com.quaveza.gcenter.sdk.ads.options.ExtraRewardResultOption;
import com.quaveza.gcenter.sdk.ads.options.FloatSpecialRewardOption;
import com.quaveza.gcenter.sdk.ads.options.RewardVideoOption;
import com.quaveza.gcenter.sdk.interfaces.IAdBannerCallBack;
import com.quaveza.gcenter.sdk.interfaces.IAdDefaultCallBack;
import com.quaveza.gcenter.sdk.interfaces.IAdInterActionCallBack;
import com.quaveza.gcenter.sdk.interfaces.IAdRewardVideoCallBack;
import com.quaveza.gcenter.sdk.interfaces.IExtraRewardCallBack;
import com.quaveza.gcenter.sdk.interfaces.IWithDrawStateListener;

public interface IAdManager {

    /**
     * The Application, Bundle and debug flag are handed to the implementation here; the interface
     * itself sets no call order, so whether other methods work before init depends on the
     * implementation.
     */
    void init(Application application, Bundle bundle, boolean debug);

    /**
     * The only method here that returns a value rather than reporting through a callback.
     */
    String getAdSubject();

    /**
     * 加载开屏广告
     */
    void loadSplashAd(String postId, String adType, boolean isPreLoad, Bundle bundle, IBase1CallBack<String> callBack);

    /**
     * 展示开屏广告
     */
    void showSplashAd(ViewGroup viewGroup, boolean isHideSkip, IBase1CallBack<String> callBack);

    /**
     * 加载Banner广告
     */
    void loadBannerAd(ViewGroup view, String adSize, String adType, boolean isAllowSwitch, Bundle bundle, IAdBannerCallBack callBack);

    /**
     * 清理对象
     */
    void resetRewardObj();

    /**
     * role is a plain int and the Bundle carries any extra fields; nothing in this contract limits
     * which role values are accepted.
     */
    void sendRewardMsg(int role,Bundle bundle);

    /**
     * 优惠券中心初始化（有赞）
     */
    void initCouponCenter(Context activity, String authUid);

    /**
     * 打开优惠券中心地址（有赞）
     */
    void openCouponCenter(Context activity, String url, String pageTitle);


    /**
     * Takes only an ExtraRewardResultOption and has no callback, so this interface gives the
     * caller no direct result.
     */
    void requestRewardAdExtraReward(ExtraRewardResultOption extraAdOption);


    /**
     * Uses the same option type as the extra reward request and likewise returns nothing to the
     * caller.
     */
    void requestFloatSpecialReward(ExtraRewardResultOption option);

    /**
     * Shows the given FloatSpecialRewardBean on the Activity and reports the outcome to the
     * IExtraRewardCallBack.
     */
    void showFloatSpecialReward(Activity activity, FloatSpecialRewardBean data, FloatSpecialRewardOption option, IExtraRewardCallBack callBack);

    interface CpcAd {

        void loadFeedAd(ViewGroup adFrameLayout, String adType, String adSize, @Nullable Bundle bundle, IAdDefaultCallBack callBack);

        void loadInterActionAd(ViewGroup viewGroup, String adType, String adTag, @Nullable Bundle bundle, IAdInterActionCallBack callBack);

        void loadPullLiveAd(ViewGroup frameLayout, String adType, String adSize, @Nullable Bundle bundle, IAdDefaultCallBack callBack);

        void loadInteractivePageAd(Context activity, String adType);

        /**
         * 屏保聚合广告
         */
        void initScreenLockAd(Application application, Bundle layoutParams);

        void loadSmallVideoAd(ViewGroup viewGroup, String adType, String adSize, @Nullable Bundle bundle, ISmallVideoPlayController controller, IAdDefaultCallBack callBack);

        /**
         * Unlike the other loaders, the placement is given as an int adPosType together with a
         * postId.
         */
        void loadAggregateAd(ViewGroup viewGroup, int adPosType, String adType, String postId, @Nullable Bundle bundle, IAdDefaultCallBack iAdCallBack);

        void requestSmallAmountReward(ExtraRewardResultOption smallAmoutWithDrawData);

        /**
         * 加载激励视频广告
         */
        void showRewardVideoAd(Activity activity, RewardVideoOption adViewOption, String adType, String postId, Bundle bundle, IAdRewardVideoCallBack callBack, IAdCpmCallback cpmCallback);

        /**
         * Displays a small-amount withdrawal for the given bean on the Activity; state changes go
         * to the IWithDrawStateListener.
         */
        void showSmallAmountWithDraw(Activity activity, SmallAmoutWithDrawBean bean, BaseKaOption baseKaOption, IWithDrawStateListener iWithDrawStateListener);
    }
}
