/*
 * Declares everything game code can call on the game-center SDK: login and logout, payment,
 * sharing, identity verification, ad and reward display, withdrawal flows, page navigation,
 * application lifecycle hooks, and lookups of channel, version and app identifiers. Because it
 * extends IActivityListener, an implementation must also provide whatever that interface declares.
 * Most actions take an Activity or a ViewGroup container, an option object and a callback, and
 * return void. Those methods can report an outcome only through the callback they are given. The
 * getters return plain values instead. Several operations come as overloads that add one argument,
 * and a few deprecated methods sit beside their replacements.
 */
package com.quaveza.gcenter.hotfix.interfaces;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.quaveza.gcenter.base.IActivityListener;
import com.quaveza.gcenter.base.interfaces.IActivityProxy;
import com.quaveza.gcenter.sdk.GCParams;
import com.quaveza.gcenter.sdk.ads.controller.ISmallVideoPlayController;
import com.quaveza.gcenter.sdk.ads.options.AdMenusOption;
import com.quaveza.gcenter.sdk.ads.options.AggregateAdOption;
import com.quaveza.gcenter.sdk.ads.options.BannerAdOption;
import com.quaveza.gcenter.sdk.ads.options.DownloadOpenAdOption;
import com.quaveza.gcenter.sdk.ads.options.ExtraRewardResultOption;
import com.quaveza.gcenter.sdk.ads.options.FeedAdOption;
import com.quaveza.gcenter.sdk.ads.options.FloatSpecialRewardOption;
import com.quaveza.gcenter.sdk.ads.options.InterActionAdOption;
import com.quaveza.gcenter.sdk.ads.options.InteractivePageAdOption;
import com.quaveza.gcenter.sdk.ads.options.PartTimeJobOption;
import com.quaveza.gcenter.sdk.ads.options.PullLiveAdOption;
import com.quaveza.gcenter.sdk.ads.options.RewardVideoOption;
import com.quaveza.gcenter.sdk.ads.options.SmallAmountWithDrawOption;
import com.quaveza.gcenter.sdk.ads.options.SmallVideoAdOption;
import com.quaveza.gcenter.sdk.entities.GCPayInfo;
import com.quaveza.gcenter.sdk.entities.GCReportInfo;
import com.quaveza.gcenter.sdk.interfaces.IAdBannerCallBack;
import com.quaveza.gcenter.sdk.interfaces.IAdDefaultCallBack;
import com.quaveza.gcenter.sdk.interfaces.IAdInterActionCallBack;
import com.quaveza.gcenter.sdk.interfaces.IAdJobCallBack;
import com.quaveza.gcenter.sdk.interfaces.IAdMenusCallBack;
import com.quaveza.gcenter.sdk.interfaces.IAdRewardVideoCallBack;
import com.quaveza.gcenter.sdk.interfaces.IAliPayAuthCallBack;
import com.quaveza.gcenter.sdk.interfaces.IAuthCallback;
import com.quaveza.gcenter.sdk.interfaces.ICalendarPermissionListener;
import com.quaveza.gcenter.sdk.interfaces.IExtraRewardCallBack;
import com.quaveza.gcenter.sdk.interfaces.IGCCallBack;
import com.quaveza.gcenter.sdk.interfaces.IGCPushCallBack;
import com.quaveza.gcenter.sdk.interfaces.IGCViewStateListener;
import com.quaveza.gcenter.sdk.interfaces.ILocationCallback;
import com.quaveza.gcenter.sdk.interfaces.IPayCallBack;
import com.quaveza.gcenter.sdk.interfaces.IShareCallBack;
import com.quaveza.gcenter.sdk.interfaces.ISplashListener;
import com.quaveza.gcenter.sdk.interfaces.IVerifyCallback;
import com.quaveza.gcenter.sdk.interfaces.IVerifyStateListener;
import com.quaveza.gcenter.sdk.interfaces.IWithDrawStateListener;
import com.quaveza.gcenter.sdk.model.WebPageOption;
import com.quaveza.gcenter.sdk.share.GCShareObj;

import java.util.HashMap;

import org.json.JSONObject;

public interface IHotfixGCenterSdk extends IActivityListener {

    /**
     * Takes the host Activity and an IGCCallBack. Since init returns void, that callback is its
     * only way to report the result.
     */
    void init(Activity activity, IGCCallBack callback);

    void login();

    /**
     * The location result can only arrive through the ILocationCallback, because this method
     * returns nothing.
     */
    void requestLocation(Activity activity, ILocationCallback callback);

    /**
     * This shorter overload has no inChatPage flag, so the implementation decides how that case is
     * handled.
     */
    void pay(Activity activity, GCPayInfo payInfo, IPayCallBack callback);

    void pay(Activity activity, GCPayInfo payInfo, boolean inChatPage, IPayCallBack callback);

    void share(Activity activity, GCShareObj shareObj, @NonNull String scenarios, IShareCallBack listener);

    void share(Activity activity, String shareInfo, String scenarios, HashMap<String, String> shareExtra, IShareCallBack listener);

    void logout();
    /**
     * 获取游戏渠道
     */
    String getMarket();

    /**
     * 获取统计渠道号
     */
    String getDtu();

    String getHotfixJarMarket();

    /**
     * The version is exposed in two forms: an int code here and a String name in
     * getSdkVersionName.
     */
    int getSdkVersionCode();

    String getSdkVersionName();

    String getChannelName();

    /**
     * 获取游戏渠道应用Id
     */
    @Deprecated
    int getChannelId();

    /**
     * Takes a message String together with the Activity, unlike login, which takes no arguments.
     */
    void forceLogin(Activity activity, String message);

    void openPage(Activity activity, String url);

    /**
     * Updates one configuration entry, given as a String key and a String value.
     */
    void updateGConfigValue(String key,String value);

    void callLoginPage(Activity callActivity);

    void exitGame();

    boolean isDebugModel();

    void testLogin();

    /**
     * Takes both the name and the code as Strings, unlike getSdkVersionCode, which returns an int.
     */
    void setGameHotFixedVersion(String VersionName,String VersionCode);

    String getAppId();

    String getUmAppKey();

    String getBugLyAppId();

    /**
     * 获取接口请求的Token
     */
    String getTk();

    /**
     * 获取游戏复制版版本
     */
    String getGameFrameVersion();

    /**
     * 获取悟空游戏复制版版本
     */
    String getShellVersionName();

    /**
     * 获取游戏体验服版本/审核服版本
     */
    String getGameResourceVersion();

    /**
     * Declaring the parameter final has no effect in an interface method. Each implementation
     * chooses for itself whether its own parameter is final.
     */
    void reportInfo(final GCReportInfo reportInfo);

    /**
     * Pairs with unregisterVerifyStateListener below. Both take the same IVerifyStateListener
     * type, so a listener added here can be removed there.
     */
    void registerVerifyStateListener(IVerifyStateListener listener);

    void unregisterVerifyStateListener(IVerifyStateListener listener);

    /**
     * The face verification source is passed as a String-to-String HashMap, and the result comes
     * back through IVerifyCallback.
     */
    void faceVerify(Activity activity, HashMap<String, String> faceVerifySource, IVerifyCallback callback);

    int getVerifyState();
    /**
     * 展示Banner条幅
     * @param container
     * @param op
     * @param callback
     */
    void showBannerAd(ViewGroup container, BannerAdOption op, IAdBannerCallBack callback);

    /**
     * Reports through IWithDrawStateListener rather than an ad callback type. This is the same
     * listener type the small-amount withdrawal methods use.
     */
    void showDownloadOpenAd(Activity activity, DownloadOpenAdOption op, IWithDrawStateListener callback);

    /**
     * 展示信息流Feed广告
     * @param container
     * @param op
     * @param callback
     */
    void showFeedAd(ViewGroup container, FeedAdOption op, IAdDefaultCallBack callback);

    /**
     * 展示聚合广告位
     */
    void showAggregateAd(ViewGroup container, AggregateAdOption op, IAdDefaultCallBack callback);

    /**
     * Takes no Activity, option or callback, unlike showRewardVideoAd.
     */
    void autoShowRewardAd();

    /**
     * The overload without extra data; the documented overload below adds a JSONObject.
     */
    void showRewardVideoAd(Activity activity, RewardVideoOption op, IAdRewardVideoCallBack callback);
    /**
     * 可携带信息的奖励位广告
     *
     * @param activity  用于激励位广告
     * @param op        广告位相关参数
     * @param jsonObj   可携带信息
     * @param callback  激励位广告的回调
     */
    void showRewardVideoAd(Activity activity, RewardVideoOption op, JSONObject jsonObj, IAdRewardVideoCallBack callback);

    // 激励视频相关信息
    void autoShowRewardAdForLogin(boolean isNewPlayer, Runnable delayRunnable);

    /**
     * Counterpart to autoShowRewardAdForLogin, which takes an isNewPlayer flag and a
     * delayRunnable.
     */
    void cancelShowRewardAdForLogin();

    /**
     * Deprecated form that takes a ViewGroup container. The overload on the next declaration takes
     * an Activity instead.
     */
    @Deprecated
    void showInteractionAd(ViewGroup container, InterActionAdOption op, IAdInterActionCallBack callback);

    void showInteractionAd(Activity activity, InterActionAdOption op, IAdInterActionCallBack callBack);

    /**
     * showSplashAd and hideSplashAd form a show/hide pair. Only showSplashAd takes an Activity and
     * a listener.
     */
    void showSplashAd(Activity activity, IGCViewStateListener listener);

    void hideSplashAd();

    /**
     * Returns the splash screen's IActivityProxy, keeping the splash flow separate from the
     * listener set below.
     */
    IActivityProxy getSplashActivityProxy();

    /**
     * Setter for the stored ISplashListener, read back through getISplashListener.
     */
    void setISplashListener(ISplashListener iSplashListener);

    ISplashListener getISplashListener();

    @Deprecated
    void showTeenagerProtect();

    void reportWlxConsumed();

    void openFeedBackPage();

    void openWithDrawPage();

    void openPersonalPage();

    /**
     * Unlike openPage, which takes a bare URL string, this takes a WebPageOption object.
     */
    void openWebPage(Activity activity, WebPageOption webPageOption);

    /**
     * The three app-level hooks take the Application, the base Context with GCParams, and a
     * Configuration. These are the same argument types Android's Application lifecycle callbacks
     * receive.
     */
    void applicationInit(Application app);

    void appAttachBaseContext(Context base, GCParams params);

    void appConfigurationChanged(Configuration newConfig);

    /**
     * Setter paired with getPushCallBack, so the same IGCPushCallBack can be read back later.
     */
    void setPushCallBack(IGCPushCallBack pushCallBack);

    IGCPushCallBack getPushCallBack();

    /**
     * Withdrawal authorization takes a projectId and a reason, both as ints, and reports through
     * IAuthCallback.
     */
    void authWithdraw(Activity activity, int projectId, int reason, IAuthCallback authCallback);

    /**
     * 显示小额提现认证页面广告
     *
     * @param activity  Activity
     * @param op        广告位相关参数
     * @param callback  回调
     */
    void showSmallAmountWithdrawAd(Activity activity, SmallAmountWithDrawOption op, IWithDrawStateListener callback);

    /**
     * 显示小额提现认证页面广告
     *
     * @param activity  Activity
     * @param callback  回调
     */
    void showSmallAmountWithdrawAd(Activity activity, IWithDrawStateListener callback);

    /**
     * 显示激励位视频后的加强奖励
     * @param op
     */
    void requestRewardAdExtraReward(ExtraRewardResultOption op);

    /**
     * 浮窗加强奖励请求结果回传
     * @param op    请求结果
     */
    void requestFloatSpecialReward(ExtraRewardResultOption op);

    /**
     * 展示浮窗加强奖励
     * @param activity  Activity
     * @param option    配置项
     * @param callback  回调
     */
    void showFloatSpecialReward(Activity activity, FloatSpecialRewardOption option, IExtraRewardCallBack callback);

    /**
     * 显示小额提现专项奖励
     * @param op
     */
    void requestSmallAmountExtraReward(ExtraRewardResultOption op);

    /**
     * 显示小游戏平台绑定支付宝页面
     *
     * @param activity
     * @param callback
     */
    void aliPayAuth(Activity activity, IAliPayAuthCallBack callback);

    /**
     * 展示激励视频广告前刷视频页
     * @param container
     * @param op
     * @param callBack
     */
    void showSmallVideoAd(ViewGroup container, SmallVideoAdOption op, IAdDefaultCallBack callBack);

    /**
     * 展示拉活全屏页
     * @param container
     * @param op
     * @param callBack
     */
    void showPullLiveAd(ViewGroup container, PullLiveAdOption op, IAdDefaultCallBack callBack);

    /**
     * 展示兼职页
     * @param activity
     * @param op
     * @param callBack
     */
    void showPartTimeJobAd(Activity activity, PartTimeJobOption op, IAdJobCallBack callBack);

    /**
     * 获取小视频播放器控制器
     *
     * @return 小视频播放控制器
     */
    ISmallVideoPlayController getSmallVideoPlayController();

    /**
     * 获取App名称缩写
     *
     * @return 用来区分不同App的key
     */
    String getAppNameEn();
    /**
     * list返回文案的互推广告位show上报曝光上报使用
     */
    void showInteractivePageAd(Context context, InteractivePageAdOption op);

    /**
     * The only ad method that takes both an Activity and a ViewGroup container.
     */
    void showAdMenus(Activity activity, ViewGroup container, AdMenusOption op, IAdMenusCallBack callback);

    String getSource();

    /**
     * 获取日历权限
     */
    void requestCalendarPermission(Activity context, ICalendarPermissionListener listener);
    /**
     * 检查日历权限（读权限）
     * @return true:有日历权限  false: 无日历权限
     */
    boolean checkCalendarPermission(Activity activity);
    /**
     * 关闭当前主Activity
     */
    void closeApp();

    /**
     * 打开feature 模块，扫描应用二维码进入游戏场景
     */
    void openQrGame(String url);

    /**
     * 获取token
     */
    String getTUid();

    /**
     * Like the other String getters, it returns a value directly and needs no callback.
     */
    String getPlatform();

}
