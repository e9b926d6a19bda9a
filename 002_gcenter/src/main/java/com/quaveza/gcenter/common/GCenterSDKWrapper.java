/*
 * Implements IHotfixGCenterSdk by turning each game-facing call into work for the channel
 * platform, the config managers, AdManager and the reporting helpers. Startup must run in order:
 * appAttachBaseContext stores GCParams, applicationInit reads them and throws if they are missing,
 * and init binds the game Activity, wires login and logout codes from GCPlatformCallBack and loads
 * remote config. Login is refused until the platform reports it is initialised. Two main-thread
 * handlers schedule automatic rewarded-video ads, and their progress is held in a status field
 * that every rewarded-ad request resets. Lifecycle calls are forwarded to the platform's activity
 * listener, and most UI work is posted to the main thread.
 */
package com.quaveza.gcenter.common;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.norvarel.framework.core.callback.ICallback;
import com.norvarel.framework.core.common.App;
import com.norvarel.framework.core.utils.ActivityUtil;
import com.norvarel.framework.core.utils.AppUtil;
import com.norvarel.framework.core.utils.JSONUtils;
import com.norvarel.framework.core.utils.ProcessUtil;
import com.norvarel.open.qbase.account.UserInfoManager;
import com.norvarel.open.qbase.account.UserInfoModel;
import com.norvarel.platform.log.LogUtils;
import com.norvarel.qu.open.single.utils.QueryUtil;
import com.norvarel.qukan.dialog.LiteForceDialog;
import com.quaveza.gcenter.base.IActivityListener;
import com.quaveza.gcenter.base.activity.ProxyActivityManager;
import com.quaveza.gcenter.base.debug.GCDebugHelper;
import com.quaveza.gcenter.base.interfaces.IActivityProxy;
import com.quaveza.gcenter.base.interfaces.IBase1CallBack;
import com.quaveza.gcenter.base.proxy.GCFunCalendarProxy;
import com.quaveza.gcenter.base.proxy.GCFunLocationProxy;
import com.quaveza.gcenter.base.utils.GCSdkTools;
import com.quaveza.gcenter.base.utils.GCThreadUtils;
import com.quaveza.gcenter.base.utils.GQculogUtil;
import com.quaveza.gcenter.base.utils.GrowthUtil;
import com.quaveza.gcenter.common.activity.SplashActivityProxy;
import com.quaveza.gcenter.common.activity.lifecycle.AppLifeBroker;
import com.quaveza.gcenter.common.ads.AdManager;
import com.quaveza.gcenter.common.ads.SmallVideoPlayControllerWrapper;
import com.quaveza.gcenter.common.bate.DefaultPlatform;
import com.quaveza.gcenter.common.beans.GCWlxModel;
import com.quaveza.gcenter.common.manager.GCActivityManager;
import com.quaveza.gcenter.common.manager.GCApplicationManager;
import com.quaveza.gcenter.common.manager.GCConfigLoader;
import com.quaveza.gcenter.common.manager.GCConfigManager;
import com.quaveza.gcenter.common.manager.GCHeartBeatManager;
import com.quaveza.gcenter.common.manager.GCLocalUseTimeLogManager;
import com.quaveza.gcenter.common.manager.GCPayManager;
import com.quaveza.gcenter.common.manager.GCPlatformCallBack;
import com.quaveza.gcenter.common.manager.GCRealCertManager;
import com.quaveza.gcenter.common.manager.GCShareManager;
import com.quaveza.gcenter.common.manager.GCTeenagerManager;
import com.quaveza.gcenter.common.manager.GCUserInfoManager;
import com.quaveza.gcenter.common.manager.GCVerifyManager;
import com.quaveza.gcenter.common.manager.GCmsConfigManager;
import com.quaveza.gcenter.common.manager.GameReportHandler;
import com.quaveza.gcenter.common.manager.SplashAdController;
import com.quaveza.gcenter.common.platform.IPlatform;
import com.quaveza.gcenter.common.platform.PlatformFactory;
import com.quaveza.gcenter.common.sign.SevenDaySignManage;
import com.quaveza.gcenter.common.task.admenus.AdMenusManager;
import com.quaveza.gcenter.common.task.cards.CardsTaskDialog;
import com.quaveza.gcenter.common.task.coupon.GCCouponActivityProxy;
import com.quaveza.gcenter.common.utils.GBaseReport;
import com.quaveza.gcenter.common.utils.GCViewTools;
import com.quaveza.gcenter.common.utils.GCWebUtils;
import com.quaveza.gcenter.common.utils.ReflectUtils;
import com.quaveza.gcenter.common.utils.permission.PermissionBeen;
import com.quaveza.gcenter.common.utils.permission.PermissionHelper;
import com.quaveza.gcenter.common.utils.point.StartReportUtils;
import com.quaveza.gcenter.common.view.GCenterAlterDialog;
import com.quaveza.gcenter.hotfix.interfaces.IHotfixGCenterSdk;
import com.quaveza.gcenter.sdk.GCParams;
import com.quaveza.gcenter.sdk.GCenterSDK;
import com.quaveza.gcenter.sdk.activity.GameApplication;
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
import com.quaveza.gcenter.sdk.utils.HomeReceiverUtil;
import com.tencent.mmkv.MMKV;

import java.lang.ref.WeakReference;
import java.lang.reflect.Method;
import java.util.HashMap;

import org.json.JSONObject;

/**
 * One platform is fixed at construction. Every platform call below, from login to lifecycle
 * forwarding, goes through that instance.
 */
public class GCenterSDKWrapper implements IHotfixGCenterSdk {
    /**
     * Assigned only in the constructor. Because DefaultPlatform is the fallback, it is never null
     * after construction.
     */
    private IPlatform platform = null;

    /**
     * Handler for the general automatic rewarded ad. cancelShowRewardAd removes every message on
     * it, not just the ad task, so anything else posted here would be dropped too.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper());
    /**
     * Separate handler for the login-triggered ad. cancelShowRewardAdForLogin can then clear its
     * queue without touching the general auto-ad timer or its status.
     */
    private Handler mHandlerForLogin = new Handler(Looper.getMainLooper());
    /**
     * Status of the general auto ad. autoShowRewardAd sets 1 when it posts the timer,
     * doAutoShowRewardAd sets 2, and cancelShowRewardAd sets 3. autoShowRewardAd and the exit
     * dialog's ad act only while the value is 0 or 1, and nothing here moves it back down.
     */
    private int mAutoRewardAdStatus = 0;
    /**
     * SystemClock.uptimeMillis of the last login-triggered ad. It starts at 0, so the first period
     * check passes as soon as uptime exceeds the configured period.
     */
    private long mLastShowRewardADForLoginTimeStamp = 0L;

    /**
     * Held weakly so the SDK does not keep the game Activity alive. getActivity returns null
     * before init runs or after the Activity is collected.
     */
    private WeakReference<Activity> activityRef;

    /**
     * Written by appAttachBaseContext and read by applicationInit, which needs it to be non-null.
     */
    private GCParams params;


    private IGCPushCallBack mPushCallBack;
    private ISplashListener mSplashListener;

    /**
     * Controller created by the most recent showSmallVideoAd call; null until the first call.
     */
    private SmallVideoPlayControllerWrapper smallVideoPlayControllerWrapper;

    /**
     * Asks PlatformFactory for the channel platform and falls back to DefaultPlatform when none is
     * registered, so later code can call platform directly.
     */
    public GCenterSDKWrapper() {
        if (platform == null) {
            platform = PlatformFactory.get().getPlatform();
        }
        if (platform == null) {
            platform = new DefaultPlatform();
        }
    }

    /**
     * Either schedules a login-triggered rewarded ad or, when that ad is not allowed, runs
     * runnable on the UI thread at once. The ad is allowed only when config is loaded, more than
     * CP_EXTRA_AUTO_SHOW_REWARD_AD_PERIOD_FOR_LOGIN seconds have passed since the last one, and
     * the matching type bit is set. Example: type 2, period 60, isImmediately false and 90 s since
     * the last ad posts the ad after CP_EXTRA_AUTO_SHOW_REWARD_AD_TIME_FOR_LOGIN seconds. With
     * type 1 and the same call, runnable runs immediately instead.
     */
    public void autoShowRewardAdForLogin(boolean isImmediately, Runnable runnable) {

        // 立即播放需要配置位 1，延迟播放需要配置位 2
        if (GCConfigManager.getConfig() != null
                && SystemClock.uptimeMillis() - mLastShowRewardADForLoginTimeStamp > GCConfigManager.getConfig().CP_EXTRA_AUTO_SHOW_REWARD_AD_PERIOD_FOR_LOGIN * 1000) {
            if (isImmediately) {
                if ((GCConfigManager.getConfig().CP_EXTRA_AUTO_SHOW_REWARD_AD_TYPE_FOR_LOGIN & 1) == 0) {
                    if (runnable != null) {
                        runOnUIThread(runnable);
                    }
                    return;
                }
            } else {
                if ((GCConfigManager.getConfig().CP_EXTRA_AUTO_SHOW_REWARD_AD_TYPE_FOR_LOGIN & 2) == 0) {
                    if (runnable != null) {
                        runOnUIThread(runnable);
                    }
                    return;
                }
            }

        } else {
            if (runnable != null) {
                runOnUIThread(runnable);
            }
            return;
        }

        // The timestamp is written only when a posted task runs, so a second call during the delay
        // also passes the period check and queues another task. Whichever task runs first removes
        // the rest through cancelShowRewardAdForLogin.
        if (mHandlerForLogin != null) {
            mHandlerForLogin.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // For both variants the runnable runs after the ad closes.
                    doAutoShowRewardAdForLogin(isImmediately, runnable);

                    // Recorded once the show request has been made, so the period is measured from
                    // the ad itself rather than from the scheduling call.
                    mLastShowRewardADForLoginTimeStamp = SystemClock.uptimeMillis();

                }
            }, isImmediately ? 50 : GCConfigManager.getConfig().CP_EXTRA_AUTO_SHOW_REWARD_AD_TIME_FOR_LOGIN * 1000);
        }

    }

    /**
     * @param isImmediately 是否立即播放
     * @param runnable      回调
     */
    private void doAutoShowRewardAdForLogin(boolean isImmediately, Runnable runnable) {
        // The immediate and delayed variants each use their own index value; the orientation comes
        // from the current config.
        RewardVideoOption adOption = new RewardVideoOption();
        if (isImmediately) {
            adOption.index = "dlgbjlsp";
        } else {
            adOption.index = "wdjjlsp";
        }
        adOption.orientation = GCConfigManager.getScreenOrientation();

        // The call goes through showRewardVideoAd, which also cancels the general auto-ad timer
        // and sets its status to 3. The caller's runnable is tied only to onAdClose; the
        // load-failure and error callbacks do nothing.
        showRewardVideoAd(AppLifeBroker.ins().getCurrentActivity(), adOption, new IAdRewardVideoCallBack() {
            @Override
            public void onAdLoadStart() {
            }

            @Override
            public void onAdLoadSuccess() {
            }

            @Override
            public void onAdLoadFailure(String msg) {
            }

            @Override
            public void onAdShow() {
            }

            @Override
            public void onAdClose(boolean isFinish) {
                if (runnable != null) {
                    runOnUIThread(runnable);
                }
            }

            @Override
            public void onAdError(String msg) {
            }

            @Override
            public void onAdComplete() {
            }

            @Override
            public void onReward() {
            }
        });

        // Drops any other queued login-ad tasks, so one trigger leads to at most one login ad.
        cancelShowRewardAdForLogin();

    }

    /**
     * Removes every pending message on the login handler. The general handler and
     * mAutoRewardAdStatus are left unchanged.
     */
    public void cancelShowRewardAdForLogin() {
        mHandlerForLogin.removeCallbacksAndMessages(null);
    }


    /**
     * Arms the general auto rewarded ad only when all of these hold: status is 0 or 1, config is
     * loaded, CP_EXTRA_AUTO_SHOW_REWARD_AD_TIME is positive, bit 2 of
     * CP_EXTRA_AUTO_SHOW_REWARD_AD_TYPE is set, and the user is logged in. Example: TIME 30 and
     * TYPE 3 with a logged-in user posts the ad 30000 ms later and sets status 1. TYPE 1 posts
     * nothing.
     */
    public void autoShowRewardAd() {
        Log.d("--showme--", "--autoShowRewardAd--mAutoRewardAdStatus--0");

        if (mAutoRewardAdStatus <= 1
                && GCConfigManager.getConfig() != null
                && GCConfigManager.getConfig().CP_EXTRA_AUTO_SHOW_REWARD_AD_TIME > 0
                && (GCConfigManager.getConfig().CP_EXTRA_AUTO_SHOW_REWARD_AD_TYPE & 2) != 0
                && GCUserInfoManager.get().isLogin()
                && mHandler != null) {
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    doAutoShowRewardAd(null);
                }
            }, GCConfigManager.getConfig().CP_EXTRA_AUTO_SHOW_REWARD_AD_TIME * 1000);

            // Status 1 still passes the guard, so a second call before the timer fires posts a
            // second task. The first task to run clears the handler through cancelShowRewardAd.
            mAutoRewardAdStatus = 1;

            Log.d("--showme--", "--autoShowRewardAd--mAutoRewardAdStatus--" + mAutoRewardAdStatus);
        }

    }

    /**
     * Shows the general auto rewarded ad with its own index. The optional runnable, passed by the
     * exit dialog, runs on the UI thread once the ad closes.
     */
    private void doAutoShowRewardAd(Runnable runnable) {
        RewardVideoOption adOption = new RewardVideoOption();
        adOption.index = "tcjlsp";
        adOption.orientation = GCConfigManager.getScreenOrientation();

        showRewardVideoAd(AppLifeBroker.ins().getCurrentActivity(), adOption, new IAdRewardVideoCallBack() {
            @Override
            public void onAdLoadStart() {
                Log.d("--showme--", "--showRewardVideoAd--onAdLoadStart");
            }

            @Override
            public void onAdLoadSuccess() {
                Log.d("--showme--", "--showRewardVideoAd--onAdLoadSuccess");
            }

            @Override
            public void onAdLoadFailure(String msg) {
                Log.d("--showme--", "--showRewardVideoAd--onAdLoadFailure");
            }

            @Override
            public void onAdShow() {
                Log.d("--showme--", "--showRewardVideoAd--onAdShow");
            }

            @Override
            public void onAdClose(boolean isFinish) {
                Log.d("--showme--", "--showRewardVideoAd--onAdClose");
                if (runnable != null) {
                    runOnUIThread(runnable);
                }
            }

            @Override
            public void onAdError(String msg) {
                Log.d("--showme--", "--showRewardVideoAd--onAdError");
            }

            @Override
            public void onAdComplete() {
                Log.d("--showme--", "--showRewardVideoAd--onAdComplete");
            }

            @Override
            public void onReward() {
                Log.d("--showme--", "--showRewardVideoAd--onReward");
            }
        });

        // showRewardVideoAd has already set status 3. These lines set 2 and then 3 again, so the
        // state ends at 3 and autoShowRewardAd will not arm the ad again.
        mAutoRewardAdStatus = 2;
        cancelShowRewardAd();
        Log.d("--showme--", "--autoShowRewardAd--mAutoRewardAdStatus--2");

    }


    /**
     * Clears every queued message on mHandler and marks the auto ad as finished (3). From then on,
     * both autoShowRewardAd and the exit dialog's ad are blocked.
     */
    private void cancelShowRewardAd() {
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
        }

        mAutoRewardAdStatus = 3;
        Log.d("--showme--", "--autoShowRewardAd--mAutoRewardAdStatus--3");
    }


    /**
     * Must run before applicationInit, because it stores the params that applicationInit requires.
     */
    public void appAttachBaseContext(Context context, GCParams params) {
        Log.i("GCenterSdkLog", "appAttachBaseContext");
        try {
            // Loading MultiDex by reflection lets the call work whether or not androidx MultiDex
            // is on the classpath. Any failure is only printed.
            ReflectUtils.reflect("androidx.multidex.MultiDex").method("install", context).get();
        } catch (Exception e) {
            System.out.println("multi dex not support");
        }

        // From Android P on, WebView will not share one data directory between processes. Each
        // non-main process therefore gets a suffix equal to its process name, set by reflection;
        // failures are only printed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            if (!ProcessUtil.isMainProcess(context)) {//判断不等于默认进程名称
                try {
                    //通过放射获取WebView类的setDataDirectorySuffix方法
                    Class<?> webViewClass = Class.forName("android.webkit.WebView");
                    Method setDataDirectorySuffixMethod = webViewClass.getMethod("setDataDirectorySuffix", String.class);
                    //调用setDataDirectorySuffix方法 自定义一个后缀
                    setDataDirectorySuffixMethod.invoke(null, ProcessUtil.getProcessName(context));
                } catch (Exception exception) {
                    exception.printStackTrace();
                }
            }
        }

        this.params = params;
        GCApplicationManager.onAttachBaseContext(context);
    }



    public void appConfigurationChanged(Configuration configuration) {
        GCApplicationManager.onConfigurationChanged(configuration);
    }


    public void applicationInit(Application application) {
        Log.i("GCenterSdkLog", "applicationInit");

        // MMKV is initialised before the params check and before any manager is configured.
        MMKV.initialize(application.getApplicationContext());

        // Throws when appAttachBaseContext was never called or was given null params.
        if (params == null) {
            throw new IllegalArgumentException("初始化参数 GCParams 空异常");
        }
        // These literals must match getSdkVersionCode and getSdkVersionName, which return the same
        // values.
        GCConfigManager.setSdkVersion(40021000);
        GCConfigManager.setSdkVersionName("4.2.1.000");
        // Market builds always use the SDK's own launcher icon. Other builds use the game's icon
        // unless GCParams returns 0, in which case the launcher icon is used.
        GCConfigManager.setAppIconResId(GCConfigManager.isMarket() ?
                R.mipmap.ic_launcher : params.getAppIconResId() == 0 ? R.mipmap.ic_launcher : params.getAppIconResId());
        GCConfigManager.setGCParam(params);

        GCApplicationManager.onCreate(application);
        // Permission settings are copied only when the Application is a GameApplication; otherwise
        // none of them are set here.
        if (application instanceof GameApplication) {
            GameApplication gameApplication = (GameApplication) application;
            GCConfigManager.setNeedRequestPermissionInSplash(gameApplication.needRequestPermissionInSplash());
            GCConfigManager.setRequestPermission(gameApplication.requestPermission());
            GCConfigManager.setCpPermissionList(gameApplication.getPermissionList());
            GCConfigManager.setCpNecessaryPermissionList(gameApplication.getNecessaryPermissionList());
        }

        GBaseReport.reportGCSDKCommonEvent("gcenter_init_app", "start");

        GQculogUtil.init(application.getApplicationContext(), GCConfigManager.getConfig().CULOG_ENABLE);
        // Home and recent-apps presses are reported as key actions 3 and 2. Together with 1 for
        // back and 4 to 6 for the exit dialog, these make up the codes sent by onKeyActionReport.
        HomeReceiverUtil.registerHomeKeyReceiver(application, new HomeReceiverUtil.IHomeKeyListener() {

            @Override
            public void homeKey() {
                onKeyActionReport("3");
            }

            @Override
            public void recentapps() {
                onKeyActionReport("2");
            }
        });
    }

    /**
     * Binds the game Activity, the platform callback, an upgrade check and config loading. On
     * isQtt builds, platform.init waits until config loading finishes on the UI thread, and the
     * game receives 2000 or 2001. On other builds, user and real-cert state are reset and
     * platform.init runs before config loading, with no init callback sent from here.
     */
    public void init(final Activity activity, final IGCCallBack callBack) {
        LogUtils.i("GCenterSdkLog", "init");
        GCTeenagerManager.get().init(activity);
        GCRealCertManager.get().init(activity);

        StartReportUtils.addRecord("GameActivity", "app_view_page", "start");

        GBaseReport.reportGCSDKCommonEvent("gcenter_init", "start");


        // Later read through getActivity by the login wait dialog, the exit dialog, page openers
        // and the lifecycle helpers.
        activityRef = new WeakReference<>(activity);

        // Restores analytics account info from a login that is already cached, before the platform
        // reports anything.
        if (UserInfoManager.hasLogin()) {
            UserInfoModel userInfoModel = UserInfoManager.getUserInfo();
            GrowthUtil.setAccountInfo(userInfoModel.getMemberId(), userInfoModel.getTelephone());
        }

        // Platform result codes: -10001 restarts login; 3000 is login success, which notifies the
        // platform, updates analytics and sends one heartbeat; 4000 is logout success. Any other
        // code is ignored here.
        GCPlatformCallBack.get().init(activity, callBack, new IBase1CallBack<String>() {
            @Override
            public void onCallBack(int code, String t) {
                if (code == -10001) {
                    login();
                } else if (code == 3000) {

                    if (platform != null) {
                        platform.gcLoginSuccess();
                    }

                    GrowthUtil.setAccountInfo(GCUserInfoManager.get().getMemberId(), GCUserInfoManager.get().getPhone());
                    GrowthUtil.reportGrowthLoginSuccess();
                    checkRealCert();
                } else if (code == 4000) {
                    if (platform != null) {
                        platform.gcLogoutSuccess();
                    }
                }
            }
        });

        //检查更新
        GCApplicationManager.checkAppUpgrade(activity, new IBase1CallBack<Object>() {
            @Override
            public void onCallBack(int i, Object o) {
                LogUtils.i("GCenterSDK", "检查更新结束");
            }
        });

        // 1.参数下发完成
        // 2.渠道适配和 SDK 相关初始化完成
        if (GCConfigManager.isQtt()) {
            runOnUIThread(new Runnable() {
                @Override
                public void run() {
                    GCConfigLoader.checkAndLoadConfig(new IBase1CallBack<Boolean>() {
                        @Override
                        public void onCallBack(int code, Boolean isSuccess) {
                            // platform.init runs for both outcomes, so a config failure still
                            // initialises the platform with the shared callback object.
                            platform.init(activity, GCPlatformCallBack.get());

                            if (isSuccess) { // 初始化成功
                                // 1.回调初始化成功
                                GCPlatformCallBack.get().initCallBack(2000, "初始化成功");
                                // 2.处理日历提醒
                                dealwithCalendarWork(activity);
                                // 3.处理自动激励视频
                                autoShowRewardAd();
                            } else { // 初始化失败
                                GCPlatformCallBack.get().initCallBack(2001, "参数初始化失败");
                                // The debug helper shows 2001 together with the AppId currently
                                // configured, so the failing value is visible.
                                GCDebugHelper.showErrorMsg(activity, String.valueOf(2001),
                                        "参数初始化失败",
                                        "联系游戏中心运营同学请检查：\n" +
                                                "① AppID：[" + GCConfigManager.getAppId() + "]是否正确\n" +
                                                "② 参数是否下发 \n" +
                                                "③ 下发参数中[ GAME_APP_ID | APP_ACCOUNT_ID | NATIVE_ID ]是否为空 \n" +
                                                "④ 请重新下发参数"
                                );
                            }
                        }
                    });
                }
            });
        } else {
            // Non-isQtt builds discard any cached user and real-cert state before the platform
            // initialises.
            GCUserInfoManager.get().reset();
            UserInfoManager.updateUserInfo(UserInfoModel.EMPTY);
            GCRealCertManager.get().reset();
            platform.init(activity, GCPlatformCallBack.get());
            GCConfigLoader.checkAndLoadConfig(new IBase1CallBack<Boolean>() {
                @Override
                public void onCallBack(int code, Boolean isSuccess) {
                    // On failure only a log line is written. Calendar work and the auto ad are
                    // skipped.
                    if (!isSuccess) {
                        Log.e("GCenterSdkLog", "初始化加载参数异常");
                    } else {
                        // 1.处理日历提醒
                        dealwithCalendarWork(activity);
                        // 2.处理自动激励视频
                        autoShowRewardAd();
                    }
                }
            });
        }
    }

    /**
     * Writes calendar reminders from the CALENDAR_CONFIG section, serialised to JSON. Does nothing
     * when config or that section is missing.
     */
    private void dealwithCalendarWork(Activity activity){
        if(GCConfigManager.getConfig()!=null && GCConfigManager.getConfig().CALENDAR_CONFIG!=null){
            GCFunCalendarProxy.get().writeCalendar(activity,JSONUtils.toJSON(GCConfigManager.getConfig().CALENDAR_CONFIG));
        }
    }

    /**
     * Runs a single heartbeat right after login succeeds.
     */
    private void checkRealCert() {
        GCHeartBeatManager.get().heartBeatOnce();
    }


    public void login() {
        preCheckLoginInit(false);
    }

    public void testLogin() {
        preCheckLoginInit(true);
    }

    /**
     * Shared gate for login and testLogin. If the platform has not finished initialising, isQtt
     * builds show a waiting dialog (3006), retry config loading, and either continue to realLogin
     * or answer 3002. Other builds answer 3002 at once. An initialised platform goes straight to
     * realLogin.
     */
    final private void preCheckLoginInit(boolean isTest) {
        LogUtils.i("GCenterSdkLog", "login");
        GBaseReport.reportGCSDKCommonEvent("gcenter_login", "call");
        GQculogUtil.wBusiness("CP调用登录方法");
        // 平台初始化完成才给登录
        if (!GCPlatformCallBack.get().isPlatInitialized()) {
            if (GCConfigManager.isQtt()) {
                GCDebugHelper.showErrorMsg(
                        getActivity(),
                        "3006",
                        "等待SDK初始化",
                        "初始化中，如长时间未成功，联系游戏中心运营同学请检查：\n" +
                                "① AppID：[" + GCConfigManager.getAppId() + "]是否正确\n" +
                                "② 参数是否下发 \n" +
                                "③ 下发参数中[ GAME_APP_ID | APP_ACCOUNT_ID | NATIVE_ID ]是否为空 \n" +
                                "④ 请重新下发参数"
                );
                GCConfigLoader.checkAndLoadConfig(new IBase1CallBack<Boolean>() {
                    @Override
                    public void onCallBack(int code, Boolean isSuccess) {
                        if (isSuccess) {
                            // The waiting dialog is dismissed only on success. On failure it stays
                            // open while 3002 is sent.
                            GCDebugHelper.cancelDialog("3006");
                            //配置加载成功，继续登录
                            realLogin(isTest);
                        } else {
                            GQculogUtil.wBusiness("SDK检查配置及初始化失败");
                            GCPlatformCallBack.get().loginCallBack(
                                    3002,
                                    "SDK初始化未完成",
                                    null);
                        }
                    }
                });
            } else {
                GQculogUtil.wBusiness("SDK初始化失败");
                GCPlatformCallBack.get().loginCallBack(
                        3002,
                        "SDK初始化未完成",
                        null);
            }

        } else {
            realLogin(isTest);
        }

    }

    /**
     * 执行登录事件
     *
     * @param isTest 是否测试登录
     */
    private void realLogin(boolean isTest) {
        GBaseReport.reportGCSDKCommonEvent("gcenter_login", "start");

        GQculogUtil.wBusiness("开始真实的登录请求");

        // A cached token is reused only when it was issued in the same mode, so a test-login token
        // is not reused by login() and the reverse also holds. When it is reused, the login UI is
        // skipped and the token is exchanged for a gtoken.
        if (!TextUtils.isEmpty(GCUserInfoManager.get().getToken()) && GCUserInfoManager.get().isTest() == isTest) {
            GQculogUtil.wBusiness("token不为空，用token去拿gtoken");

            GCPlatformCallBack.get().getGToken(GCUserInfoManager.get().getToken(),
                    GCUserInfoManager.get().isPlatGuest(),
                    GCUserInfoManager.get().isTest());
            return;
        }
        // Without a reusable token, test logins go through the Qtr bridge (3005 when there is
        // none) and normal logins go through the platform, both on the UI thread.
        runOnUIThread(new Runnable() {
            @Override
            public void run() {
                if (isTest) {
                    if (PlatformFactory.get().getQtrBridge() != null) {
                        PlatformFactory.get().getQtrBridge().testLogin();
                    } else {
                        GCPlatformCallBack.get().loginCallBack(
                                3005,
                                "客户端未实现此功能", null);
                    }
                } else {
                    platform.login();
                }
            }
        });
    }

    /**
     * 强制登录
     *
     * @param loginWay 1.force_wechat_login 微信登录 2.force_tel_login 手机登录
     */
    public void forceLogin(final Activity activity, String loginWay) {
        GBaseReport.reportGCSDKCommonEvent("gcenter_force_login", "start");
        // Returns with no callback at all when the Activity is gone or no Qtr bridge is
        // registered.
        if (!ActivityUtil.checkActivityExist(activity)) {
            return;
        }
        if (PlatformFactory.get().getQtrBridge() == null) {
            return;
        }
        // force_wechat_login maps to "0", force_tel_login maps to "1", and any other value becomes
        // an empty string, which the bridge receives as is.
        String way = "";
        if (TextUtils.equals("force_wechat_login", loginWay)) {
            way = "0";
        } else if (TextUtils.equals("force_tel_login", loginWay)) {
            way = "1";
        }
        final String finalWay = way;
        runOnUIThread(new Runnable() {
            @Override
            public void run() {
                PlatformFactory.get().getQtrBridge().officialLogin(activity, finalWay, null);
            }
        });

    }

    /**
     * Only logs and reports the event; no page is opened.
     */
    public void openPersonalPage() {
        LogUtils.i("GCenterSdkLog", "openPersonalPage");
        GBaseReport.reportGCSDKCommonEvent("gcenter_open_channel_account", "start");

    }

    /**
     * When no Qtr bridge is registered, the request is dropped and callback is not invoked.
     */
    public void authWithdraw(final Activity activity, final int type, final int amount, final IAuthCallback callback) {
        runOnUIThread(new Runnable() {
            @Override
            public void run() {
                if (PlatformFactory.get().getQtrBridge() != null) {
                    PlatformFactory.get().getQtrBridge().authWithdraw(activity, type, amount, callback);
                }
            }
        });
    }

    /**
     * Unlike openFeedBackPage, this opens on the caller's thread and uses the Activity held from
     * init, which may be null.
     */
    public void openWithDrawPage() {
        LogUtils.i("GCenterSdkLog", "openWithDrawPage");
        GBaseReport.reportGCSDKCommonEvent("gcenter_open_coin_account", "start");
        GCWebUtils.openCoinAccountCenter(getActivity());
    }

    public void openFeedBackPage() {
        LogUtils.i("GCenterSdkLog", "openFeedBackPage");
        GBaseReport.reportGCSDKCommonEvent("gcenter_open_feed_back_page", "start");

        runOnUIThread(new Runnable() {
            @Override
            public void run() {
                GCWebUtils.openFeedBackCenter(getActivity());
            }
        });

    }


    /**
     * Answers 4001 without touching the platform when it has not finished initialising. Otherwise
     * platform.logout runs on the UI thread.
     */
    public void logout() {
        if (!GCPlatformCallBack.get().isPlatInitialized()) {
            GCPlatformCallBack.get().logoutCallBack(
                    4001,
                    "未初始化");
        } else {
            LogUtils.i("GCenterSdkLog", "logout");
            GBaseReport.reportGCSDKCommonEvent("gcenter_logout", "start");
            runOnUIThread(new Runnable() {
                @Override
                public void run() {
                    platform.logout();
                }
            });
        }
    }

    /**
     * Sends a game_key_action report whose extension is a JSON object holding key_action. A JSON
     * failure is ignored, and the extension then stays as an empty object.
     */
    private void onKeyActionReport(String keyAction) {
        Log.d("--showme--", "--onKeyActionReport--actionCode--" + keyAction);
        JSONObject extra = new JSONObject();
        try {
            extra.put("key_action", keyAction);
        } catch (Exception e) {
        }
        GCenterSDK.getInstance().reportInfo(new GCReportInfo.Builder()
                .setInfoType("game_key_action")
                .setExtension(extra.toString())
                .build());
    }

    /**
     * If platform.exitGame returns true, the platform has handled the exit. Otherwise the SDK
     * shows its own leave/continue dialog, or reports 5001 when no Activity is held.
     */
    public void exitGame() {
        LogUtils.i("GCenterSdkLog", "exitGame");
        GBaseReport.reportGCSDKCommonEvent("gcenter_exit", "start");
        runOnUIThread(new Runnable() {
            @Override
            public void run() {
                boolean bool = platform.exitGame();
                if (!bool) {
                    Activity activity = getActivity();
                    if (activity == null) {
                        GCPlatformCallBack.get().exitCallBack(5001, "退出上下文为空");
                    } else {
                        GCenterAlterDialog.Options options = new GCenterAlterDialog.Options();
                        options.message = GCViewTools.getString(R.string.gc_str_continue_play_desc);
                        options.cancelText = GCViewTools.getString(R.string.gc_str_leave_game);
                        options.confirmText = GCViewTools.getString(R.string.gc_str_continue_play);
                        options.cancelable = true;
                        options.canceledOnTouchOutside = true;
                        // The cancel button is labelled leave game. It may play the auto rewarded
                        // ad first and reports 5000 only after that ad closes.
                        options.cancelClickListener = new GCenterAlterDialog.OnClickListener() {
                            @Override
                            public void onClick(LiteForceDialog dialog, View v) {
                                GCViewTools.cancelDialogSafe(dialog);
                                onKeyActionReport("5");
                                // The ad plays only if the auto ad never started (status 0 or 1)
                                // and CP_EXTRA_AUTO_SHOW_REWARD_AD_TYPE allows it: bit 1 for
                                // guests, bit 4 for logged-in users. Example: TYPE 5 plays it in
                                // both cases. TYPE 2 plays it in neither, so 5000 is sent at once.
                                boolean autoReward = mAutoRewardAdStatus <= 1;
                                boolean showRewardForLogin = !GCUserInfoManager.get().isLogin()
                                        && ((GCConfigManager.getConfig().CP_EXTRA_AUTO_SHOW_REWARD_AD_TYPE & 1) != 0);
                                boolean showReward = GCUserInfoManager.get().isLogin()
                                        && ((GCConfigManager.getConfig().CP_EXTRA_AUTO_SHOW_REWARD_AD_TYPE & 4) != 0);

                                if (autoReward && (showRewardForLogin || showReward)) {
                                    doAutoShowRewardAd(new Runnable() {
                                        @Override
                                        public void run() {
                                            GCPlatformCallBack.get().exitCallBack(5000, "退出成功");
                                        }
                                    });
                                } else {
                                    GCPlatformCallBack.get().exitCallBack(5000, "退出成功");
                                }
                            }
                        };
                        // The confirm button is labelled continue play. The game receives it as
                        // 5001, a cancelled exit.
                        options.confirmClickListener = new GCenterAlterDialog.OnClickListener() {
                            @Override
                            public void onClick(LiteForceDialog dialog, View v) {
                                GCViewTools.cancelDialogSafe(dialog);
                                GCPlatformCallBack.get().exitCallBack(5001, "退出取消");
                                onKeyActionReport("6");
                            }
                        };

                        GCenterAlterDialog dlg = new GCenterAlterDialog(getActivity(), options);
                        dlg.showReal(getActivity());
                        // Key action 4 marks that the dialog was shown; the choice made in it is
                        // reported later as 5 or 6.
                        onKeyActionReport("4");


                    }
                }
            }
        });

    }


    /**
     * Reports the call, then hands closing to GCActivityManager.
     */
    public void closeApp() {

        LogUtils.i("GCenterSdkLog", "closeApp");
        GBaseReport.reportGCSDKCommonEvent("gcenter_close_app", "start");
        GCActivityManager.getInstance().closeApp();
    }

    /**
     * Every rewarded ad, including the automatic ones, first cancels the general auto-ad timer and
     * sets status 3. A game-initiated ad therefore ends the automatic flow for the life of this
     * object.
     */
    @Override
    public void showRewardVideoAd(Activity activity, RewardVideoOption option, IAdRewardVideoCallBack adVideoCallBack) {
        LogUtils.i("GCenterSdkLog", "showRewardVideoAd");
        cancelShowRewardAd();
        GBaseReport.reportGCSDKCommonEventImmediate("gcenter_video_ad", "start");
        AdManager.get().showRewardAd(activity, option, adVideoCallBack);
    }

    /**
     * Same flow as the other overload, with descriptionsJson passed through to AdManager.
     */
    @Override
    public void showRewardVideoAd(Activity activity, RewardVideoOption option, JSONObject descriptionsJson, IAdRewardVideoCallBack adVideoCallBack) {
        LogUtils.i("GCenterSdkLog", "showRewardVideoAd");
        cancelShowRewardAd();
        GBaseReport.reportGCSDKCommonEventImmediate("gcenter_video_ad", "start");
        AdManager.get().showRewardAd(activity, option, descriptionsJson,adVideoCallBack);
    }


    /**
     * Only reports the call.
     */
    @Override
    @Deprecated
    public void aliPayAuth(final Activity activity, IAliPayAuthCallBack callBack) {
        GBaseReport.reportGCSDKCommonEvent("gcenter_ali_pay_auth", "call");
    }


    /**
     * This overload silently drops the request when activity or callBack is null, then pays with
     * isMoneyNoAliA false. The four-argument overload makes no such check.
     */
    public void pay(Activity activity, GCPayInfo info, IPayCallBack callBack) {
        if (activity == null || callBack == null) {
            return;
        }
        pay(activity, info, false, callBack);
    }

    @Override
    public void pay(Activity activity, GCPayInfo info, boolean isMoneyNoAliA, IPayCallBack callBack) {
        LogUtils.i("GCenterSdkLog", "pay" + (info != null ? info.toString() : ""));
        GBaseReport.reportGCSDKCommonEvent("gcenter_pay", "call", info != null ? info.toHashMap() : null);
        // Hands the configured platform and the flag to GCPayManager, which runs the payment.
        GCPayManager.getInstance().pay(activity, info, platform, callBack, isMoneyNoAliA);
    }

    /**
     * Returns a new SplashActivityProxy on each call.
     */
    @Override
    public IActivityProxy getSplashActivityProxy() {
        return new SplashActivityProxy();
    }


    /**
     * Opens the bridge login with an empty way, the same value forceLogin sends for an
     * unrecognised way. Returns silently when the Activity is gone or no bridge is registered.
     */
    public void callLoginPage(final Activity activity) {
        if (!ActivityUtil.checkActivityExist(activity))
            return;
        if (PlatformFactory.get().getQtrBridge() == null)
            return;
        runOnUIThread(new Runnable() {
            @Override
            public void run() {
                PlatformFactory.get().getQtrBridge().officialLogin(activity, "", null);
            }
        });

    }

    /**
     * Does nothing before init or after the held Activity has been collected.
     */
    @Deprecated
    public void showTeenagerProtect() {
        LogUtils.i("GCenterSdkLog", "showTeenagerProtect");
        if (getActivity() != null) {
            GCTeenagerManager.get().openTeenActivity(getActivity());
        }
    }

    /**
     * Sends the report to GameReportHandler on the caller's thread, then to the platform on the UI
     * thread.
     */
    public void reportInfo(final GCReportInfo reportInfo) {
        LogUtils.i("GCenterSdkLog", "reportRoleInfo" + (reportInfo));
        GameReportHandler.reportInfo(getActivity(), reportInfo);

        runOnUIThread(new Runnable() {
            @Override
            public void run() {
                platform.reportRoleInfo(reportInfo);

            }
        });
    }

    /**
     * Reports a share event keyed by adPosition before sharing. A null shareObj is reported and
     * logged as an empty string.
     */
    @Override
    public void share(Activity activity, GCShareObj shareObj, @NonNull String adPosition, IShareCallBack callBack) {
        LogUtils.i("GCenterSdkLog", "share with :" + (shareObj != null ? shareObj.toString() : ""));
        GBaseReport.reportGCSDKShareEvent(adPosition, shareObj != null ? shareObj.toString() : "");
        GCShareManager.doShare(activity, shareObj, callBack);
    }

    /**
     * Variant that takes an action id; it sends no share report here.
     */
    public void share(Activity activity, String actionId, String adPosition, HashMap<String, String> inPageParams, IShareCallBack callBack) {
        LogUtils.i("GCenterSdkLog", "share with :" + actionId + "  " + adPosition);
        GCShareManager.doShare(activity, actionId, adPosition, inPageParams, callBack);
    }

    public void requestLocation(final Activity act, final ILocationCallback callback) {
        GCFunLocationProxy.get().locate(act, callback);
    }

    /**
     * Null-safe accessor used by every lifecycle forwarder below.
     */
    private IActivityListener getActivityListener() {
        return platform == null ? null : platform.getActivityListener();
    }

    /**
     * Wraps the caller's listener so that exposure and close are reported before each event is
     * forwarded. callBack may be null, in which case only the reports are sent.
     */
    @Override
    public void showSplashAd(Activity activity, final IGCViewStateListener callBack) {
        Log.i("GCenterSdkLog", "showSplashAd");
        GBaseReport.reportGCSDKCommonEvent("gcenter_splash_ad", "start");
        SplashAdController.getInstance().openSplashAd(activity, new IGCViewStateListener() {
            @Override
            public void show(View view, String msg) {
                GBaseReport.reportGCSDKCommonEvent("gcenter_splash_ad", "exposure");
                Log.i("GCenterSdkLog", "splash ad show");
                if (callBack != null) {
                    callBack.show(view, msg);
                }
            }

            @Override
            public void hide(View view, String msg) {
                GBaseReport.reportGCSDKCommonEvent("gcenter_splash_ad", "close");
                Log.i("GCenterSdkLog", "splash ad close ， msg = " + msg);
                if (callBack != null) {
                    callBack.hide(view, msg);
                }
            }
        });
    }

    /**
     * Reports call_close and asks SplashAdController to close the ad.
     */
    @Override
    public void hideSplashAd() {
        Log.i("GCenterSdkLog", "hideSplashAd");
        GBaseReport.reportGCSDKCommonEvent("gcenter_splash_ad", "call_close");
        SplashAdController.getInstance().closeSplashAd();
    }


    /**
     * A null option is reported with no parameters and still passed to GCWebUtils.
     */
    public void openWebPage(Activity activity, WebPageOption option) {
        LogUtils.i("GCenterSdkLog", "openWebPage");

        GBaseReport.reportGCSDKCommonEvent("gcenter_open_web_page", "call", option == null ? null : option.toMap());

        GCWebUtils.openWebPage(activity, option);
    }

    /**
     * Reports the event with GCSdkTools.url2map(url) as its parameters, then opens the URL through
     * GCWebUtils.
     */
    public void openQrGame(String url) {
        LogUtils.i("GCenterSdkLog", "openWebPage");

        QueryUtil.parse(url);
        GBaseReport.reportGCSDKCommonEvent("gcenter_open_qr", "call", GCSdkTools.url2map(url));

        GCWebUtils.openQrGame(url);
    }

    /**
     * 暂未开放
     *
     * @param activity
     * @param adOption
     * @param callBack
     */
    @Override
    public void showPartTimeJobAd(Activity activity, PartTimeJobOption adOption, IAdJobCallBack callBack) {
        // Only logs; callBack is not invoked.
        LogUtils.i("GCenterSdkLog", "showPartTimeJobAd");
    }

    /**
     * Reports the consumed event once per model. The model is cleared after sending, so later
     * calls do nothing until GCmsConfigManager holds a new valid one.
     */
    public void reportWlxConsumed() {
        GCWlxModel model = GCmsConfigManager.get().getWlxModel();
        if (model != null && model.valid()) {
            GBaseReport.reportWlxEvent("consumed", "10003", model.wlx_app_id, model.wlx_source_id,
                    model.wlx_product_id, model.wlx_category_id);
            GCmsConfigManager.get().setWlxModelNull();
        }
    }

    /**
     * From here on, the ad methods delegate straight to AdManager, with no reporting and no thread
     * switch.
     */
    @Override
    public void showSmallAmountWithdrawAd(Activity activity, IWithDrawStateListener callBack) {
        AdManager.get().showSmallAmountWithDraw(activity, callBack);
    }

    @Override
    public void showSmallAmountWithdrawAd(Activity activity, SmallAmountWithDrawOption option, IWithDrawStateListener callBack) {
        AdManager.get().showSmallAmountWithDraw(activity, option, callBack);
    }

    @Override
    public void requestSmallAmountExtraReward(ExtraRewardResultOption option) {
        AdManager.get().requestSmallAmountExtraReward(option);
    }

    @Override
    public void requestRewardAdExtraReward(ExtraRewardResultOption option) {
        AdManager.get().requestRewardAdExtraReward(option);
    }

    @Override
    public void showFloatSpecialReward(Activity activity, FloatSpecialRewardOption adOption, IExtraRewardCallBack callBack) {
        AdManager.get().showFloatSpecialReward(activity, adOption, callBack);
    }

    @Override
    public void requestFloatSpecialReward(ExtraRewardResultOption option) {
        AdManager.get().requestFloatSpecialReward(option);
    }

    @Override
    public void showDownloadOpenAd(Activity activity, DownloadOpenAdOption downloadOpenAdOption, IWithDrawStateListener callBack) {
        AdManager.get().showDownloadOpenAd(activity, downloadOpenAdOption, callBack);
    }

    @Override
    public void showInteractionAd(ViewGroup container, InterActionAdOption adOption, IAdInterActionCallBack insertCallBack) {
        AdManager.get().showInterActionAd(container, adOption, insertCallBack);
    }

    @Override
    public void showInteractionAd(Activity activity, InterActionAdOption adOption, IAdInterActionCallBack insertCallBack) {
        AdManager.get().showInterActionAd(activity, adOption, insertCallBack);
    }

    @Override
    public void showBannerAd(ViewGroup container, BannerAdOption adOption, IAdBannerCallBack callBack) {
        AdManager.get().showBannerAd(container, adOption, callBack);
    }

    @Override
    public void showFeedAd(ViewGroup container, FeedAdOption adOption, IAdDefaultCallBack callBack) {
        AdManager.get().showFeedAd(container, adOption, callBack);
    }

    @Override
    public void showSmallVideoAd(ViewGroup container, SmallVideoAdOption adOption, IAdDefaultCallBack callBack) {
        // Each call creates a new controller and replaces the stored one, so
        // getSmallVideoPlayController only controls the latest small video ad.
        smallVideoPlayControllerWrapper = new SmallVideoPlayControllerWrapper();
        AdManager.get().showSmallVideoAd(container, adOption, smallVideoPlayControllerWrapper, callBack);
    }

    @Override
    public ISmallVideoPlayController getSmallVideoPlayController() {
        // Before any small video ad has been shown, this returns a fresh controller that is
        // neither stored nor passed to AdManager.
        return smallVideoPlayControllerWrapper==null?new SmallVideoPlayControllerWrapper():smallVideoPlayControllerWrapper;
    }

    @Override
    public void showPullLiveAd(ViewGroup container, PullLiveAdOption adOption, IAdDefaultCallBack callBack) {
        AdManager.get().showPullLiveAd(container, adOption, callBack);
    }

    @Override
    public void showAggregateAd(ViewGroup container, AggregateAdOption adOption, IAdDefaultCallBack callBack) {
        AdManager.get().showAggregateAd(container, adOption, callBack);
    }

    @Override
    public void showInteractivePageAd(Context context, InteractivePageAdOption adOption) {
        AdManager.get().shownInteractivePageAd(context, adOption);
    }

    public void openPage(Activity activity, String scheme) {
        if (activity == null || activity.isFinishing() || TextUtils.isEmpty(scheme)) {
            return;
        }
        if (scheme.startsWith("ig://com.ig.game?class=dialog_cards")) {
            CardsTaskDialog.showDialog(activity);
        } else if (scheme.startsWith("ig://com.ig.game?class=activity_coupon")) {
            Bundle bundle = new Bundle();
            Uri uri = Uri.parse(scheme);
            for (String k : uri.getQueryParameterNames()) {
                bundle.putString(k, uri.getQueryParameter(k));
            }
            if (TextUtils.isEmpty(uri.getQueryParameter("coupon_key"))) {
                LogUtils.e("Open page activity_coupon failed, coupon_key is null!");
                return;
            }
            // Set after the copy, so it overrides any pkgname query parameter.
            bundle.putString("pkgname", GCConfigManager.getConfig().APP_NAME_CN);
            ProxyActivityManager.get().startActivity(activity, new GCCouponActivityProxy(), bundle);
        }
    }

    @Override
    public boolean isDebugModel() {
        return GCConfigManager.isDebug();
    }

    /**
     * Pauses the heartbeat and play-time logging before forwarding to the platform, matching the
     * resume steps in onResume.
     */
    public void onPause() {
        LogUtils.i("GCenterSdkLog-life", "onPause");
        GCHeartBeatManager.get().pause();

        GCLocalUseTimeLogManager.get().pause(getActivity());

        if (getActivityListener() != null) {
            getActivityListener().onPause();
        }
    }

    /**
     * onStart, onRestart, onNewIntent, onStop, onDestroy and the result and state callbacks below
     * only forward to the platform listener.
     */
    public void onStart() {
        LogUtils.i("GCenterSdkLog-life", "onStart");
        if (getActivityListener() != null) {
            getActivityListener().onStart();
        }
    }

    /**
     * Resumes the heartbeat, calls GCPayManager.onResume, resumes play-time logging and forwards
     * to the platform. Last, it checks the seven-day sign-in using the Activity held from init.
     */
    public void onResume() {
        LogUtils.i("GCenterSdkLog-life", "onResume");

        GCHeartBeatManager.get().resume();

        GCPayManager.getInstance().onResume();

        GCLocalUseTimeLogManager.get().resume(getActivity());

        if (getActivityListener() != null) {
            getActivityListener().onResume();
        }

        SevenDaySignManage.getInstance().checkSevenSign(getActivity());
    }

    public void onRestart() {
        LogUtils.i("GCenterSdkLog-life", "onRestart");
        if (getActivityListener() != null) {
            getActivityListener().onRestart();
        }
    }

    public void onBackPressed() {
        LogUtils.i("GCenterSdkLog-life", "onBackPressed");
        // Key action 1 is reported before the platform sees the press.
        onKeyActionReport("1");
        if (getActivityListener() != null) {
            getActivityListener().onBackPressed();
        }
    }

    public void onNewIntent(Intent intent) {
        LogUtils.i("GCenterSdkLog-life", "onNewIntent");
        if (getActivityListener() != null) {
            getActivityListener().onNewIntent(intent);
        }
    }

    public void onStop() {
        LogUtils.i("GCenterSdkLog-life", "onStop");
        if (getActivityListener() != null) {
            getActivityListener().onStop();
        }
    }

    public void onDestroy() {
        LogUtils.i("GCenterSdkLog-life", "onDestroy");
        if (getActivityListener() != null) {
            getActivityListener().onDestroy();
        }
    }

    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        LogUtils.i("GCenterSdkLog-life", "onRequestPermissionsResult");
        if (getActivityListener() != null) {
            getActivityListener().onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        LogUtils.i("GCenterSdkLog-life", "onActivityResult");
        if (getActivityListener() != null) {
            getActivityListener().onActivityResult(requestCode, resultCode, data);
        }
    }

    public void onSaveInstanceState(Bundle outState) {
        LogUtils.i("GCenterSdkLog-life", "onSaveInstanceState");
        if (getActivityListener() != null) {
            getActivityListener().onSaveInstanceState(outState);
        }
    }

    public void onConfigurationChanged(Configuration newConfig) {
        LogUtils.i("GCenterSdkLog-life", "onConfigurationChanged");
        if (getActivityListener() != null) {
            getActivityListener().onConfigurationChanged(newConfig);
        }
    }


    /**
     * All UI-bound work in this class goes through GCThreadUtils.
     */
    private void runOnUIThread(Runnable runnable) {
        GCThreadUtils.get().runOnUiThread(runnable);
    }

    /**
     * Null before init or once the Activity has been collected; callers either check for null or
     * pass the result on as is.
     */
    private Activity getActivity() {
        return activityRef != null ? activityRef.get() : null;
    }

    /**
     * Must stay equal to the value applicationInit passes to GCConfigManager.setSdkVersion.
     */
    @Override
    public int getSdkVersionCode() {
        return 40021000;
    }

    @Override
    public String getSdkVersionName() {
        return "4.2.1.000";
    }

    @Override
    public String getShellVersionName() {
        // Returns the same string as getSdkVersionName.
        return "4.2.1.000";
    }

    @Override
    public String getDtu() {
        return AppUtil.getDtu(App.get());
    }

    public int getChannelId() {
        // Fixed at 1 in this implementation.
        return 1;
    }

    @Override
    public String getTUid() {
        return GCSdkTools.getTUid();
    }


    @Override
    public String getTk() {
        return GCSdkTools.getTk();
    }

    public String getSource() {
        return GCConfigManager.getConfig().GAME_SOURCE;
    }

    @Override
    public String getPlatform() {
        return GCConfigManager.getConfig().APP_PLATFORM;
    }

    /**
     * Same value as getMarket.
     */
    public String getChannelName() {
        return GCConfigManager.getMarketTag();
    }

    @Override
    public String getMarket() {
        return GCConfigManager.getMarketTag();
    }

    @Override
    public String getHotfixJarMarket() {
        // Constant regardless of the market tag returned by getMarket.
        return "qtt";
    }

    public String getAppId() {
        return GCConfigManager.getAppId();
    }

    public String getUmAppKey() {
        return GCConfigManager.getUmAppKey();
    }

    public String getBugLyAppId() {
        return GCConfigManager.getBugLyAppId();
    }


    @Override
    public void setGameHotFixedVersion(String frameVersion, String resourceVersion) {
        // Stores both versions but reports only the resource version.
        GCConfigManager.setGameFrameVersion(frameVersion);
        GCConfigManager.setGameResourceVersion(resourceVersion);
        GBaseReport.reportGameHotFix(getActivity(), resourceVersion);
    }

    @Override
    public String getGameFrameVersion() {
        return GCConfigManager.getGameFrameVersion();
    }

    @Override
    public String getGameResourceVersion() {
        return GCConfigManager.getGameResourceVersion();
    }

    @Override
    public String getAppNameEn() {
        return GCConfigManager.getAppNameEn();
    }


    @Override
    public void updateGConfigValue(String key, String value) {
        // Passes the key and value to the loaded config's update method.
        GCConfigManager.getConfig().update(key, value);
    }

    @Override
    public void faceVerify(Activity mActivity, HashMap<String, String> pvParams, final IVerifyCallback callback) {
        // A null map is replaced by a new one, and a missing or empty index gets a default. The
        // caller's own map is changed in place when one is passed.
        if (pvParams == null) {
            pvParams = new HashMap<>();
        }

        if (!pvParams.containsKey("index") || TextUtils.isEmpty(pvParams.get("index"))) {
            pvParams.put("index", "game_face_verify_default");
        }

        GCVerifyManager.get().doDetect(mActivity, pvParams, callback);
    }

    @Override
    public void registerVerifyStateListener(IVerifyStateListener listener) {
        GCUserInfoManager.get().registerVerifyStateListener(listener);
    }

    @Override
    public void unregisterVerifyStateListener(IVerifyStateListener listener) {
        GCUserInfoManager.get().unregisterVerifyStateListener(listener);
    }

    @Override
    public int getVerifyState() {
        return GCUserInfoManager.get().getVerifyState();
    }


    @Override
    public void setPushCallBack(IGCPushCallBack pushCallBack) {
        // The push and splash listeners below are only stored and returned; this class never
        // invokes them itself.
        mPushCallBack = pushCallBack;
    }

    @Override
    public IGCPushCallBack getPushCallBack() {
        return mPushCallBack;
    }

    @Override
    public void setISplashListener(ISplashListener splashCallBack) {
        mSplashListener = splashCallBack;
    }

    @Override
    public ISplashListener getISplashListener() {
        return mSplashListener;
    }

    @Override
    public void showAdMenus(Activity activity, ViewGroup adContainer, AdMenusOption option, IAdMenusCallBack callBack) {
        LogUtils.i("GCenterSdkLog-ad", "showAdMenus");
        AdMenusManager.getInstance().showAd(activity, adContainer, option, callBack);
    }

    @Override
    public void requestCalendarPermission(Activity activity, final ICalendarPermissionListener l) {
        // Both calendar permissions are queued before the single request.
        PermissionHelper.add(new PermissionBeen(Manifest.permission.READ_CALENDAR, null));
        PermissionHelper.add(new PermissionBeen(Manifest.permission.WRITE_CALENDAR, null));
        PermissionHelper.request(activity, new ICallback<Boolean>() {
            @Override
            public void action(Boolean granted) {
                // The granted flag is ignored and both permissions are checked again, so success
                // requires read and write to be held. A null listener is skipped.
                boolean hasPermission = checkCalendarPermission(activity);
                if(hasPermission){
                    if(l!=null){
                        l.onPermissionSuccess();
                    }
                }else {
                    if(l!=null){
                        l.onPermissionFailed();
                    }
                }
            }
        });
    }

    @Override
    public boolean checkCalendarPermission(Activity activity) {
        boolean hasCalendarReadPermission = PermissionHelper.checkPermission(activity, Manifest.permission.READ_CALENDAR);
        boolean hasCalendarWritePermission = PermissionHelper.checkPermission(activity, Manifest.permission.WRITE_CALENDAR);
        // True only when both read and write calendar permissions are held.
        return hasCalendarReadPermission && hasCalendarWritePermission;
    }


}
