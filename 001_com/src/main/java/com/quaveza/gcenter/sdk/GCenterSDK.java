/*
 * Gives a game client one process-wide entry point for login, payment, sharing, verification, ads
 * and lifecycle hooks, while nearly all behaviour lives in a delegate that is bound at runtime
 * through the shell bridge. The host must call appAttachBaseContext first: it stores the identity
 * values from GCParams, sets the domain mode, starts the data tracker and initialises the remote
 * loader, whose initSdkSuccessful callback binds both the delegate and the provider helper.
 * applicationInit then sets up identifiers and resources, forwards to the delegate and asks the
 * loader to fetch a remote jar. Until binding, only the identity, token, version and a few other
 * getters have local fallbacks, and the rest dereference the delegate directly.
 */
package com.quaveza.gcenter.sdk;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.norvarel.bridge.IBridgeProvider;
import com.norvarel.framework.core.common.App;
import com.norvarel.framework.core.service.QKServiceManager;
import com.norvarel.open.manager.JFIdentifierManager;
import com.norvarel.open.webcache.IH5CacheProvider;
import com.norvarel.platform.datatracker.DataTracker;
import com.norvarel.platform.datatracker.IDataTrackerProvider;
import com.norvarel.qu.open.provider.BridgeProvider;
import com.norvarel.qu.open.provider.QWebViewProvider;
import com.norvarel.qu.open.web.qruntime.IQWebProvider;
import com.quaveza.gcenter.GcBridge;
import com.quaveza.gcenter.GcShellConfig;
import com.quaveza.gcenter.base.helper.GCDomainHelper;
import com.quaveza.gcenter.base.interfaces.IActivityProxy;
import com.quaveza.gcenter.base.utils.EventUtils;
import com.quaveza.gcenter.base.utils.GrowthUtil;
import com.quaveza.gcenter.hotfix.interfaces.DefaultProviderHelper;
import com.quaveza.gcenter.hotfix.interfaces.IHotfixGCenterSdk;
import com.quaveza.gcenter.hotfix.interfaces.IProviderHelper;
import com.quaveza.gcenter.hotfix.provider.DataTrackerProvider;
import com.quaveza.gcenter.hotfix.provider.WebCacheProvider;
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
import com.quaveza.gcenter.source_loader.QR;
import com.quaveza.gcenter.update.LoadRemote;

import java.util.HashMap;

import org.json.JSONObject;

/**
 * Implements the same interface through which its delegate is obtained, so every override has a
 * one-to-one counterpart on hotfixGCenterSdk and can forward with identical arguments.
 */
public class GCenterSDK implements IHotfixGCenterSdk {

    public static final String MAI_DIAN_URL = "http://publicservice-logserver.example";
    public static final String MAI_DIAN_TOPIC = "log_cpc_iaa_client_v3";
    /**
     * Identity values copied from GCParams in appAttachBaseContext. The matching getters return
     * them only while iProviderHelper is still null, and before attach they are empty strings.
     */
    private String appNameEn = "";
    private String appId = "";
    private String clientId = "";
    private String nativeId = "";
    private String accountId = "";
    private String versionId = "";
    /**
     * Both stay null until the shell's initSdkSuccessful callback assigns them from GcBridge. Any
     * call that dereferences hotfixGCenterSdk without a null check throws NullPointerException
     * before that point.
     */
    private IHotfixGCenterSdk hotfixGCenterSdk;
    private IProviderHelper iProviderHelper;

    /**
     * Holder idiom: the instance is created when Inner is first loaded, which is the first
     * getInstance call. JVM class initialisation makes that creation happen once, even when
     * several threads make that first call at the same time.
     */
    private static class Inner {
        private static GCenterSDK instance = new GCenterSDK();
    }

    public static GCenterSDK getInstance() {
        return Inner.instance;
    }

    /**
     * Static because it touches no instance state. appAttachBaseContext runs it before
     * initHotfixShell.
     */
    private static void initDataTracker(Context context) {
        //大数据服务提供器  优先初始化
        DataTracker.init(context, new DataTrackerProvider());
    }

    /**
     * Builds the shell configuration and hands it to LoadRemote. The bridge map gives, for each
     * interface, the implementation class name the bridge should bind it to. The callback lets the
     * shell read versions and the market from this facade and report when loading has succeeded.
     */
    private void initHotfixShell(Context context) {
        final HashMap<Class, String> path = new HashMap<>();
        path.put(IHotfixGCenterSdk.class, "com.quaveza.gcenter.common.GCenterSDKWrapper");
        path.put(IProviderHelper.class, "com.quaveza.gcenter.common.GCConfigProvider");
        GcShellConfig config = new GcShellConfig();
        config.setBridgeClassMap(path);
        // getShellVersion and getSdkMarket read from hotfixGCenterSdk, so they only answer once
        // the delegate is bound. The two version callbacks go through the null-checked
        // getHotFixJarVName and getHotFixJarVCode instead, which yield "0" and 0 before binding.
        config.setConfigCallback(new GcShellConfig.ConfigCallback() {
            @Override
            public String getShellVersion() {
                return GCenterSDK.this.getShellVersionName();
            }

            @Override
            public String getSdkMarket() {
                return GCenterSDK.this.getHotfixJarMarket();
            }

            @Override
            public void initSdkSuccessful() {
                // This is the only place either delegate field is assigned. appAttachBaseContext
                // dereferences hotfixGCenterSdk right after initHotfixShell returns, so it depends
                // on this callback having already run by then.
                hotfixGCenterSdk = GcBridge.ins().callProxyObj(IHotfixGCenterSdk.class);
                iProviderHelper = GcBridge.ins().callProxyObj(IProviderHelper.class);
            }

            @Override
            public String getRuningSDkVersion() {
                return GCenterSDK.this.getHotFixJarVName();
            }

            @Override
            public String getRuningSDkVersionCode() {
                // Concatenating with an empty string turns the int code into text. For example, 0
                // before binding becomes "0".
                return GCenterSDK.this.getHotFixJarVCode() + "";
            }

            @Override
            public void trackEvent(String category, String action, String label, HashMap params) {
                // Shell-side event tracking is routed through EventUtils in this process, so the
                // shell needs no tracker of its own.
                EventUtils.trackEvent(category, action, label, params);
            }
        });
        // Reads the domain mode from GCDomainHelper, which appAttachBaseContext initialises before
        // calling this method.
        LoadRemote.init(context, config, GCDomainHelper.getGameApiDomainMode().getValue());
    }

    /**
     * Starts device identifier setup. applicationInit runs it first, ahead of resource loading and
     * the delegate call.
     */
    private static void initOAid(Context context) {
        JFIdentifierManager.getInstance().initIdentifier(context);
    }

    /**
     * Called only from the private constructor, so these four interface-name registrations happen
     * as soon as the singleton is first created, before any init method runs.
     */
    private void initQKServiceManager() {
        QKServiceManager.add(IDataTrackerProvider.class.getName(), DataTrackerProvider.class, true);
        QKServiceManager.add(IBridgeProvider.class.getName(), BridgeProvider.class, true);
        QKServiceManager.add(IQWebProvider.class.getName(), QWebViewProvider.class, true);
        QKServiceManager.add(IH5CacheProvider.class.getName(), WebCacheProvider.class, true);
    }

    private GCenterSDK() {
        initQKServiceManager();
    }

    /**
     * Forwards unchanged to the delegate, as do the account, ad, pay and share methods below. None
     * of them checks for null, so each requires appAttachBaseContext to have bound the delegate.
     */
    @Override
    public void aliPayAuth(Activity activity, IAliPayAuthCallBack callBack) {
        hotfixGCenterSdk.aliPayAuth(activity, callBack);
    }


    /**
     * Required first call. The identity values are copied before anything else so the getters have
     * fallbacks. The domain mode is set before initHotfixShell because that method reads it. The
     * data tracker starts before the shell, and the delegate receives this call only after the
     * shell has bound it.
     */
    @Override
    public void appAttachBaseContext(Context baseContext, GCParams gcParams) {
        appNameEn = gcParams.getAppNameEn();
        appId = gcParams.getAppId();
        clientId = gcParams.getClientId();
        nativeId = gcParams.getNativeId();
        accountId = gcParams.getAccountId();
        versionId = gcParams.getVersionId();
        GCDomainHelper.init(gcParams.getDomainMode());
        initDataTracker(baseContext);
        initHotfixShell(baseContext);
        hotfixGCenterSdk.appAttachBaseContext(baseContext, gcParams);
    }

    /**
     * Second startup step, run after appAttachBaseContext. The ShellParams for the remote fetch
     * combine the delegate's appId with this facade's fixed market. The growth SDK is initialised
     * last with getAppNameEn and a secret read straight from iProviderHelper, so the provider
     * helper must already be bound.
     */
    @Override
    public void applicationInit(Application application) {
        initOAid(application);
        QR.init(application);
        App.setApplicationContext(application);
        hotfixGCenterSdk.applicationInit(application);
        GcShellConfig.ShellParams shellParams = new GcShellConfig.ShellParams();
        shellParams.setAppId(hotfixGCenterSdk.getAppId());
        shellParams.setMarket(getMarket());
        LoadRemote.fetchRemoteJar(shellParams);
        GrowthUtil.initGrowthSdk(application, getAppNameEn(), iProviderHelper.getGrowthSdkSecret());
    }

    @Override
    public void authWithdraw(Activity activity, int goldNum, int gradeId, IAuthCallback iAuthCallback) {
        hotfixGCenterSdk.authWithdraw(activity, goldNum, gradeId, iAuthCallback);
    }


    /**
     * Fixed market string for this facade, passed to the remote fetch in applicationInit. It
     * differs from getHotfixJarMarket, which comes from the delegate.
     */
    @Override
    public String getMarket() {
        return "qtt";
    }

    /**
     * Version of this facade itself. getHotFixJarVCode and getHotFixJarVName report the bound
     * delegate's version instead.
     */
    @Override
    public int getSdkVersionCode() {
        return 40021000;
    }

    @Override
    public String getSdkVersionName() {
        return "4.2.1.000";
    }

    /**
     * Application-level configuration change, kept separate from the activity-level
     * onConfigurationChanged further down.
     */
    @Override
    public void appConfigurationChanged(Configuration newConfig) {
        hotfixGCenterSdk.appConfigurationChanged(newConfig);
    }

    @Override
    public void autoShowRewardAd() {
        hotfixGCenterSdk.autoShowRewardAd();
    }

    /**
     * The runnable is passed through untouched, so whether and when it runs is decided entirely by
     * the delegate.
     */
    @Override
    public void autoShowRewardAdForLogin(boolean isFromAutoShow, Runnable runnable) {
        hotfixGCenterSdk.autoShowRewardAdForLogin(isFromAutoShow, runnable);
    }

    @Override
    public void callLoginPage(Activity activity) {
        hotfixGCenterSdk.callLoginPage(activity);
    }

    @Override
    public void cancelShowRewardAdForLogin() {
        hotfixGCenterSdk.cancelShowRewardAdForLogin();
    }

    @Override
    public boolean checkCalendarPermission(Activity activity) {
        return hotfixGCenterSdk.checkCalendarPermission(activity);
    }

    @Override
    public void closeApp() {
        hotfixGCenterSdk.closeApp();
    }

    @Override
    public void exitGame() {
        hotfixGCenterSdk.exitGame();
    }

    @Override
    public void faceVerify(Activity activity, HashMap<String, String> faceParams, IVerifyCallback iVerifyCallback) {
        hotfixGCenterSdk.faceVerify(activity, faceParams, iVerifyCallback);
    }

    @Override
    public void forceLogin(Activity activity, String triggerdAQ) {
        hotfixGCenterSdk.forceLogin(activity, triggerdAQ);
    }


    //游戏标识
    @Override
    public String getAppNameEn() {
        // Prefers the provider helper once it is bound. Until then it returns the value stored by
        // appAttachBaseContext, or "" if that has not run. The five getters that follow use the
        // same rule.
        if (iProviderHelper == null) {
            return appNameEn;
        }
        return iProviderHelper.getAppNameEn();
    }

    //账号系统内部appId
    @Override
    public String getAppId() {
        if (iProviderHelper == null) {
            return appId;
        }
        return iProviderHelper.getAppId();
    }

    //客户端标识
    public String getClientId() {
        if (iProviderHelper == null) {
            return clientId;
        }
        return iProviderHelper.getClientId();
    }

    //运营平台 native id
    public String getNativeId() {
        if (iProviderHelper == null) {
            return nativeId;
        }
        return iProviderHelper.getNativeId();
    }

    //账户体系标识
    public String getAccountId() {
        if (iProviderHelper == null) {
            return accountId;
        }
        return iProviderHelper.getAccountId();
    }

    //账号系统版本identifier
    public String getVersionId() {
        if (iProviderHelper == null) {
            return versionId;
        }
        return iProviderHelper.getVersionId();
    }

    /**
     * Activity-level init, distinct from the application-level appAttachBaseContext and
     * applicationInit steps, which must precede it because this dereferences the delegate.
     */
    @Override
    public void init(Activity activity, IGCCallBack iGCCallBack) {
        hotfixGCenterSdk.init(activity, iGCCallBack);
    }

    @Override
    public boolean isDebugModel() {
        return hotfixGCenterSdk.isDebugModel();
    }

    @Override
    public void login() {
        hotfixGCenterSdk.login();
    }

    @Override
    public void logout() {
        hotfixGCenterSdk.logout();
    }

    /**
     * Each lifecycle and result callback from here to onStop reaches the delegate only if the host
     * activity relays it, and its arguments are not altered or inspected here.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        hotfixGCenterSdk.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        hotfixGCenterSdk.onBackPressed();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        hotfixGCenterSdk.onConfigurationChanged(newConfig);
    }

    @Override
    public void onDestroy() {
        hotfixGCenterSdk.onDestroy();
    }

    @Override
    public void onNewIntent(Intent intent) {
        hotfixGCenterSdk.onNewIntent(intent);
    }

    @Override
    public void onPause() {
        hotfixGCenterSdk.onPause();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        hotfixGCenterSdk.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onRestart() {
        hotfixGCenterSdk.onRestart();
    }

    @Override
    public void onResume() {
        hotfixGCenterSdk.onResume();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        hotfixGCenterSdk.onSaveInstanceState(outState);
    }

    @Override
    public void onStart() {
        hotfixGCenterSdk.onStart();
    }

    @Override
    public void onStop() {
        hotfixGCenterSdk.onStop();
    }

    @Override
    public void openFeedBackPage() {
        hotfixGCenterSdk.openFeedBackPage();
    }

    @Override
    public void openPage(Activity activity, String url) {
        hotfixGCenterSdk.openPage(activity, url);
    }

    @Override
    public void openPersonalPage() {
        hotfixGCenterSdk.openPersonalPage();
    }

    @Override
    public void openQrGame(String code) {
        hotfixGCenterSdk.openQrGame(code);
    }

    @Override
    public void openWebPage(Activity activity, WebPageOption webPageOption) {
        hotfixGCenterSdk.openWebPage(activity, webPageOption);
    }

    @Override
    public void openWithDrawPage() {
        hotfixGCenterSdk.openWithDrawPage();
    }

    /**
     * Of the two pay overloads, this one omits isCheckVerifyState and leaves that choice to the
     * delegate. The next one passes the caller's flag through.
     */
    @Override
    public void pay(Activity activity, GCPayInfo gcPayInfo, IPayCallBack iPayCallBack) {
        hotfixGCenterSdk.pay(activity, gcPayInfo, iPayCallBack);
    }

    @Override
    public void pay(Activity activity, GCPayInfo gcPayInfo, boolean isCheckVerifyState, IPayCallBack iPayCallBack) {
        hotfixGCenterSdk.pay(activity, gcPayInfo, isCheckVerifyState, iPayCallBack);
    }

    @Override
    public void registerVerifyStateListener(IVerifyStateListener iVerifyStateListener) {
        hotfixGCenterSdk.registerVerifyStateListener(iVerifyStateListener);
    }

    @Override
    public void reportInfo(GCReportInfo gcReportInfo) {
        hotfixGCenterSdk.reportInfo(gcReportInfo);
    }

    @Override
    public void reportWlxConsumed() {
        hotfixGCenterSdk.reportWlxConsumed();
    }

    @Override
    public void requestCalendarPermission(Activity activity, ICalendarPermissionListener iCalendarPermissionListener) {
        hotfixGCenterSdk.requestCalendarPermission(activity, iCalendarPermissionListener);
    }

    @Override
    public void requestFloatSpecialReward(ExtraRewardResultOption extraRewardResultOption) {
        hotfixGCenterSdk.requestFloatSpecialReward(extraRewardResultOption);
    }

    @Override
    public void requestLocation(Activity activity, ILocationCallback iLocationCallback) {
        hotfixGCenterSdk.requestLocation(activity, iLocationCallback);
    }

    @Override
    public void requestRewardAdExtraReward(ExtraRewardResultOption extraRewardResultOption) {
        hotfixGCenterSdk.requestRewardAdExtraReward(extraRewardResultOption);
    }

    @Override
    public void requestSmallAmountExtraReward(ExtraRewardResultOption extraRewardResultOption) {
        hotfixGCenterSdk.requestSmallAmountExtraReward(extraRewardResultOption);
    }

    @Override
    public void setGameHotFixedVersion(String gameId, String versionCode) {
        hotfixGCenterSdk.setGameHotFixedVersion(gameId, versionCode);
    }

    @Override
    public void setISplashListener(ISplashListener iSplashListener) {
        hotfixGCenterSdk.setISplashListener(iSplashListener);
    }

    @Override
    public void setPushCallBack(IGCPushCallBack iGCPushCallBack) {
        hotfixGCenterSdk.setPushCallBack(iGCPushCallBack);
    }

    /**
     * One share overload takes a share object with a path annotated non-null. The other takes an
     * activity id, token and string map instead.
     */
    @Override
    public void share(Activity activity, GCShareObj gcShareObj, @NonNull String path, IShareCallBack iShareCallBack) {
        hotfixGCenterSdk.share(activity, gcShareObj, path, iShareCallBack);
    }

    @Override
    public void share(Activity activity, String activityid, String token, HashMap<String, String> map, IShareCallBack iShareCallBack) {
        hotfixGCenterSdk.share(activity, activityid, token, map, iShareCallBack);
    }

    /**
     * showInteractionAd exists in two forms: this one takes an Activity, and a later one takes a
     * ViewGroup parent. Both forward to the matching delegate overload.
     */
    @Override
    public void showInteractionAd(Activity activity, InterActionAdOption interActionAdOption, IAdInterActionCallBack iAdInterActionCallBack) {
        hotfixGCenterSdk.showInteractionAd(activity, interActionAdOption, iAdInterActionCallBack);
    }

    /**
     * Reward video overload that carries an extra JSONObject. A shorter overload without it
     * appears further down.
     */
    @Override
    public void showRewardVideoAd(Activity activity, RewardVideoOption rewardVideoOption, JSONObject jsonObject, IAdRewardVideoCallBack iAdRewardVideoCallBack) {
        hotfixGCenterSdk.showRewardVideoAd(activity, rewardVideoOption, jsonObject, iAdRewardVideoCallBack);
    }

    /**
     * Withdraw ad overload with an explicit option. A later overload without the option forwards
     * only the activity and listener.
     */
    @Override
    public void showSmallAmountWithdrawAd(Activity activity, SmallAmountWithDrawOption option, IWithDrawStateListener iWithDrawStateListener) {
        hotfixGCenterSdk.showSmallAmountWithdrawAd(activity, option, iWithDrawStateListener);
    }


    @Override
    public void showFloatSpecialReward(Activity activity, FloatSpecialRewardOption floatSpecialRewardOption, IExtraRewardCallBack iExtraRewardCallBack) {
        hotfixGCenterSdk.showFloatSpecialReward(activity, floatSpecialRewardOption, iExtraRewardCallBack);
    }

    @Override
    public void showDownloadOpenAd(Activity activity, DownloadOpenAdOption downloadOpenAdOption, IWithDrawStateListener iWithDrawStateListener) {
        hotfixGCenterSdk.showDownloadOpenAd(activity, downloadOpenAdOption, iWithDrawStateListener);
    }

    @Override
    public void showAdMenus(Activity activity, ViewGroup container, AdMenusOption adMenusOption, IAdMenusCallBack iAdMenusCallBack) {
        hotfixGCenterSdk.showAdMenus(activity, container, adMenusOption, iAdMenusCallBack);
    }


    @Override
    public void showAggregateAd(ViewGroup parent, AggregateAdOption aggregateAdOption, IAdDefaultCallBack iAdDefaultCallBack) {
        hotfixGCenterSdk.showAggregateAd(parent, aggregateAdOption, iAdDefaultCallBack);
    }

    @Override
    public void showBannerAd(ViewGroup parent, BannerAdOption bannerAdOption, IAdBannerCallBack iAdBannerCallBack) {
        hotfixGCenterSdk.showBannerAd(parent, bannerAdOption, iAdBannerCallBack);
    }

    @Override
    public void showFeedAd(ViewGroup parent, FeedAdOption feedAdOption, IAdDefaultCallBack iAdDefaultCallBack) {
        hotfixGCenterSdk.showFeedAd(parent, feedAdOption, iAdDefaultCallBack);
    }

    @Override
    public void showInteractionAd(ViewGroup parent, InterActionAdOption interActionAdOption, IAdInterActionCallBack iAdInterActionCallBack) {
        hotfixGCenterSdk.showInteractionAd(parent, interActionAdOption, iAdInterActionCallBack);
    }


    @Override
    public void showInteractivePageAd(Context context, InteractivePageAdOption interactivePageAdOption) {
        hotfixGCenterSdk.showInteractivePageAd(context, interactivePageAdOption);
    }

    @Override
    public void showPartTimeJobAd(Activity activity, PartTimeJobOption partTimeJobOption, IAdJobCallBack iAdJobCallBack) {
        hotfixGCenterSdk.showPartTimeJobAd(activity, partTimeJobOption, iAdJobCallBack);
    }

    @Override
    public void showPullLiveAd(ViewGroup parent, PullLiveAdOption pullLiveAdOption, IAdDefaultCallBack iAdDefaultCallBack) {
        hotfixGCenterSdk.showPullLiveAd(parent, pullLiveAdOption, iAdDefaultCallBack);
    }

    @Override
    public void showRewardVideoAd(Activity activity, RewardVideoOption rewardVideoOption, IAdRewardVideoCallBack iAdRewardVideoCallBack) {
        hotfixGCenterSdk.showRewardVideoAd(activity, rewardVideoOption, iAdRewardVideoCallBack);
    }

    @Override
    public void showSmallAmountWithdrawAd(Activity activity, IWithDrawStateListener listener) {
        hotfixGCenterSdk.showSmallAmountWithdrawAd(activity, listener);
    }

    @Override
    public void showSmallVideoAd(ViewGroup parent, SmallVideoAdOption smallVideoAdOption, IAdDefaultCallBack iAdDefaultCallBack) {
        hotfixGCenterSdk.showSmallVideoAd(parent, smallVideoAdOption, iAdDefaultCallBack);
    }

    @Override
    public void showSplashAd(Activity activity, IGCViewStateListener iGCViewStateListener) {
        hotfixGCenterSdk.showSplashAd(activity, iGCViewStateListener);
    }

    @Override
    public void showTeenagerProtect() {
        hotfixGCenterSdk.showTeenagerProtect();
    }

    @Override
    public void testLogin() {
        hotfixGCenterSdk.testLogin();
    }

    @Override
    public void unregisterVerifyStateListener(IVerifyStateListener iVerifyStateListener) {
        hotfixGCenterSdk.unregisterVerifyStateListener(iVerifyStateListener);
    }

    /**
     * Calls the delegate twice. If the first result is null or empty, the fixed fallback "gapp" is
     * returned; otherwise the second call's value is returned. Throws NullPointerException if the
     * delegate is unbound.
     */
    @Override
    public String getPlatform() {
        return TextUtils.isEmpty(hotfixGCenterSdk.getPlatform()) ? "gapp" : hotfixGCenterSdk.getPlatform();
    }

    @Override
    public String getGameFrameVersion() {
        // Unlike most getters here, this one and getGameResourceVersion tolerate an unbound
        // delegate and return an empty string.
        if (hotfixGCenterSdk == null) {
            return "";
        }
        return hotfixGCenterSdk.getGameFrameVersion();
    }

    @Override
    public String getGameResourceVersion() {
        if (hotfixGCenterSdk == null) {
            return "";
        }
        return hotfixGCenterSdk.getGameResourceVersion();
    }

    @Override
    public int getVerifyState() {
        return hotfixGCenterSdk.getVerifyState();
    }

    @Override
    public String getSource() {
        // Same pattern as getPlatform, with its own fixed fallback string when the delegate
        // returns null or empty.
        return TextUtils.isEmpty(hotfixGCenterSdk.getSource()) ? "287001" : hotfixGCenterSdk.getSource();
    }

    @Override
    public void updateGConfigValue(String key, String value) {
        // Silently drops the update while the delegate is unbound. Nothing is queued for replay
        // after binding.
        if (hotfixGCenterSdk != null) {
            hotfixGCenterSdk.updateGConfigValue(key, value);
        }
    }

    @Override
    public IGCPushCallBack getPushCallBack() {
        return hotfixGCenterSdk.getPushCallBack();
    }

    @Override
    public int getChannelId() {
        return hotfixGCenterSdk.getChannelId();
    }

    @Override
    public String getChannelName() {
        return hotfixGCenterSdk.getChannelName();
    }

    @Override
    public String getTUid() {
        return hotfixGCenterSdk.getTUid();
    }

    @Override
    public String getTk() {
        return hotfixGCenterSdk.getTk();
    }

    @Override
    public String getUmAppKey() {
        return hotfixGCenterSdk.getUmAppKey();
    }

    @Override
    public ISplashListener getISplashListener() {
        return hotfixGCenterSdk.getISplashListener();
    }

    @Override
    public String getDtu() {
        return hotfixGCenterSdk.getDtu();
    }

    @Override
    public ISmallVideoPlayController getSmallVideoPlayController() {
        return hotfixGCenterSdk.getSmallVideoPlayController();
    }

    /**
     * Reached through the shell's getSdkMarket callback. Like that callback, it throws
     * NullPointerException while the delegate is unbound.
     */
    @Override
    public String getHotfixJarMarket() {
        return hotfixGCenterSdk.getHotfixJarMarket();
    }

    @Override
    public void hideSplashAd() {
        hotfixGCenterSdk.hideSplashAd();
    }

    /**
     * Reports the bound delegate's own version code, or 0 before binding. The shell's
     * getRuningSDkVersionCode callback uses it.
     */
    public int getHotFixJarVCode() {
        if (hotfixGCenterSdk != null) {
            return hotfixGCenterSdk.getSdkVersionCode();
        }
        return 0;
    }

    /**
     * Name counterpart of getHotFixJarVCode. Returns "0" before binding.
     */
    public String getHotFixJarVName() {
        if (hotfixGCenterSdk != null) {
            return hotfixGCenterSdk.getSdkVersionName();
        }
        return "0";
    }

    /**
     * Never returns null. Without a bound helper, a new DefaultProviderHelper is created on each
     * call, so callers share no state through the fallback.
     */
    public IProviderHelper getIProviderHelper() {
        if (iProviderHelper != null) {
            return iProviderHelper;
        }
        return new DefaultProviderHelper();
    }

    /**
     * Returns "" until the provider helper is bound. getGToken below follows the same rule.
     */
    public String getToken() {
        if (iProviderHelper != null) {
            return iProviderHelper.getToken();
        }
        return "";
    }

    public String getGToken() {
        if (iProviderHelper != null) {
            return iProviderHelper.getGToken();
        }
        return "";
    }

    @Override
    public IActivityProxy getSplashActivityProxy() {//获取闪屏页的切面
        return hotfixGCenterSdk.getSplashActivityProxy();
    }

    /**
     * Also reached through the shell's getShellVersion callback, and forwards without a null
     * check.
     */
    @Override
    public String getShellVersionName() {
        return hotfixGCenterSdk.getShellVersionName();
    }

    @Override
    public String getBugLyAppId() {
        return hotfixGCenterSdk.getBugLyAppId();
    }
}
