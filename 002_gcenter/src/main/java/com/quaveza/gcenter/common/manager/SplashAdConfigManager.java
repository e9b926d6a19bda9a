/*
 * Decides when a splash ad is shown on a hot start (the app coming back from the background), and
 * loads it. init registers lifecycle callbacks and resets the stored daily show count on a new
 * day. Moving to the background posts a delayed task that arms shouldShowSplashAd. Returning to
 * the foreground cancels that task if it has not run yet; if it has, and the daily count is under
 * its limit, the ad is loaded into the current activity unless that activity is an ad page.
 * Counters live in preferences, and every threshold is read from the remote extra config on each
 * call, falling back to a default when the value is missing or unparsable.
 */
package com.quaveza.gcenter.common.manager;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;

import com.norvarel.framework.core.common.App;
import com.norvarel.framework.core.utils.PreferenceUtil;
import com.quaveza.gcenter.base.interfaces.IBase1CallBack;
import com.quaveza.gcenter.base.proxy.GCFunLocationProxy;
import com.quaveza.gcenter.common.activity.lifecycle.AppLifeBroker;
import com.quaveza.gcenter.common.activity.lifecycle.AppLifeListener;
import com.quaveza.gcenter.common.ads.AdManager;
import com.quaveza.gcenter.common.utils.GBaseReport;
import com.quaveza.gcenter.common.utils.GCLogUtil;
import com.quaveza.gcenter.common.view.SplashAdView;
import com.quaveza.gcenter.sdk.utils.DateAndTimeUtils;

/**
 * 开屏广告管理
 */
public class SplashAdConfigManager {
    private static final String TAG = "GCenterSdkLog-splash";
    private static final String pointEvent = "gcenter_splash_ad";
    /**
     * Preference key holding the day key at which the daily count was last reset.
     */
    private static final String KEY_SPLASH_COUNT_DAY = "key_splash_ad_count_day";
    /**
     * Preference key holding how many splash ads have been displayed since that reset;
     * onSplashAdShow increments it and isSplashAdLimit compares it with the limit.
     */
    private static final String KEY_SPLASH_COUNT = "key_splash_ad_count";
    /**
     * Set true only by the delayed runnable, once the app has stayed in the background long
     * enough; cleared when a hot-start ad is attempted.
     */
    private boolean shouldShowSplashAd;
    /**
     * Pairs background and foreground events: onAppMoveBackground clears it and
     * onAppMoveForeground sets it, so repeated events of the same kind are ignored until the other
     * kind arrives.
     */
    private boolean isAppMoveForeground;
    /**
     * A no-argument Handler binds to the Looper of the thread that builds the singleton, so the
     * first getInstance call must come from a thread with a Looper, such as the main thread, or
     * construction throws.
     */
    private Handler splashAdHandler = new Handler();

    /**
     * Holder idiom: the instance is built lazily on the first getInstance call, and the JVM's
     * class initialization makes that creation thread-safe.
     */
    private static class Holder {
        private final static SplashAdConfigManager sInstance = new SplashAdConfigManager();
    }

    public static SplashAdConfigManager getInstance() {
        return SplashAdConfigManager.Holder.sInstance;
    }


    public void init() {
        //注册生命周期监听
        AppLifeBroker.ins().addListeners(new AppLifeListener() {
            @Override
            public void onColdStart() {
            }

            @Override
            public void onMoveForeground() {
                onAppMoveForeground();
            }

            @Override
            public void onMoveBackground() {
                onAppMoveBackground();

            }
        });
        // 判断是不是第二天
        int dayKey = DateAndTimeUtils.getDayKey();
        // The default of -1 makes the first init on a fresh install count as a new day. A stored
        // key equal to today's keeps the count, so calling init again on the same day does not
        // reset it. The reset happens only here, not while the app keeps running.
        int spDay = PreferenceUtil.getInt(App.get(), KEY_SPLASH_COUNT_DAY, -1);
        if (dayKey > spDay) {
            PreferenceUtil.putInt(App.get(), KEY_SPLASH_COUNT_DAY, dayKey);
            PreferenceUtil.putInt(App.get(), KEY_SPLASH_COUNT, 0);
            GCLogUtil.w(TAG, "init--------next day , reset");
        }
        // As its twin HotInterAdConfigManager: the app counts as in the foreground after init, so
        // the first real background event can arm the timer.
        setIsAppMoveForegroundTag();
    }

    /**
     * Setting the flag lets the next background event arm the timer, and makes onAppMoveForeground
     * ignore foreground events until a background event clears it again.
     */
    public void setIsAppMoveForegroundTag() {
        isAppMoveForeground = true;
    }


    /**
     * Only stored and returned through its accessors; no logic in this class reads it.
     */
    private boolean isSkipDouble;

    public void setSkipDouble(boolean skipDouble) {
        isSkipDouble = skipDouble;
    }

    public boolean isSkipDouble() {
        return isSkipDouble;
    }

    /**
     * Acts only when hot-start ads are enabled and a background event came first; a second
     * foreground event in a row does nothing.
     */
    public void onAppMoveForeground() {
        if (isSplashAdHotLaunch() && !isAppMoveForeground) {// 热启动广告需要打开
            isAppMoveForeground = true;
            if (splashAdHandler != null) {
                // Cancels the runnable that may still be pending. Example: with splash_bg_time
                // "30", returning after 10 s removes it, so shouldShowSplashAd stays false and no
                // ad is shown; after 40 s it has already run and the flag is true.
                splashAdHandler.removeCallbacksAndMessages(null);
            }
            if (shouldShowSplashAd){// 后台停留超过配置时间后才显示开屏广告
                if (!isSplashAdLimit()) {// 未超过单日展示次数
                    GCLogUtil.d(TAG, "onAppMoveForeground , openSplashAd");
                    // Cleared before the ad-page check, so landing on an ad page still uses up
                    // this chance. When the daily limit is reached, this line is skipped and the
                    // flag stays true.
                    shouldShowSplashAd = false;
                    Activity activity = AppLifeBroker.ins().getCurrentActivity();
                    if (isAdPage(activity)) {
                        GCLogUtil.d(TAG, "is ad page , return");
                    } else {
                        // isHot is true so a load failure detaches the view; a null callback means
                        // only the internal reporting runs.
                        loadAdShowSplashAd(true, activity, null);
                    }
                }
            }else {
                GCLogUtil.d(TAG, "onAppMoveForeground , return");
            }

        }
    }

    /**
     * Any visible hot-start splash is force-closed on every background event while the feature is
     * enabled, even when the timer is not armed.
     */
    public void onAppMoveBackground() {
        if (isSplashAdHotLaunch()) {// 热启动广告需要打开
            // 关闭热启动视频广告
            SplashAdController.getInstance().forceCloseSplashAd();
            if (isAppMoveForeground) {//确保在启动后才能调用到这里
                // Clearing the flag here keeps a second background event from posting another
                // timer.
                isAppMoveForeground = false;
                if (splashAdHandler == null) {
                    splashAdHandler = new Handler();
                }
                // The delay is the configured seconds times 1000; with the default of 0 the
                // runnable still goes through the queue and runs on the next pass of the Looper.
                splashAdHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        GCLogUtil.d(TAG, "AppMoveBackground , set splash tag");
                        shouldShowSplashAd = true;
                    }
                }, getSplashAdBgTime() * 1000L);
            }
        }
    }

    /**
     * 根据配置控制开屏广告的展示策略
     */
    public boolean isSplashAdLimit() {
        // 单日开屏广告展示的次数
        int splashCount = getSplashAdCount();
        // Returns true once the stored count reaches the configured limit. Example: with the
        // default limit 100, a count of 99 allows a show and 100 blocks it. A configured limit of
        // 0 or below blocks every show.
        int saveCount = PreferenceUtil.getInt(App.get(), KEY_SPLASH_COUNT, 0);
        GCLogUtil.d(TAG, "isSplashAdLimit , splashCount = " + splashCount + ", saveCount = " + saveCount);
        return saveCount >= splashCount;
    }

    /**
     * Called on the display callback (code 4), so only shown ads count toward the daily limit, not
     * loads or failures.
     */
    public void onSplashAdShow() {
        int saveCount = PreferenceUtil.getInt(App.get(), KEY_SPLASH_COUNT, 0);
        PreferenceUtil.putInt(App.get(), KEY_SPLASH_COUNT, ++saveCount);
        GCLogUtil.d(TAG, "--------onSplashAdShow , saveCount = " + saveCount);
    }

    /**
     * 加载展示开屏广告
     */
    public void loadAdShowSplashAd(boolean isHot, Activity activity, IBase1CallBack<String> callBack) {
        // Loading needs both a non-empty slot id and an activity; otherwise the caller gets the
        // failure callback below and nothing is shown.
        String splashSlotId = GCmsConfigManager.get().getSplashSlotIdByIndex();
        if (!TextUtils.isEmpty(splashSlotId) && activity != null) {
            // The splash view is fetched, shown and set as content before loading starts, which is
            // why a hot-start load failure has to detach it again.
            SplashAdView splashView = SplashAdController.getInstance().getHotSplashView(activity);
            SplashAdController.getInstance().showHotSplashView(activity);
            SplashAdController.getInstance().setContent(activity);
            // channel
            String adCategory = GCmsConfigManager.get().getAdCategory();
            // Dot-joined channel of a fixed prefix, platform, ad category, app id, a fixed segment
            // and the game source, passed to the ad loader under "channel".
            String adSplashChannel = "gmc." + GCConfigManager.getConfig().APP_PLATFORM + "." + adCategory + "." + GCConfigManager.getAppId() + ".kp." + GCConfigManager.getConfig().GAME_SOURCE;
            Bundle extras = GCFunLocationProxy.get().createExtraBundle();
            extras.putString("channel", adSplashChannel);
            extras.putString("user_label", GCmsConfigManager.get().getUserLabel());
            // The value is whatever isSplashCompliance returns, so by default true is passed.
            extras.putBoolean("ignoreSplashCompliance", isSplashCompliance());
            AdManager.get().loadAdShowSplashAd(splashView.getContainer(),
                    splashSlotId, GCmsConfigManager.get().getAdGdtSlotId(), extras, new IBase1CallBack<String>() {
                        @Override
                        public void onCallBack(int code, String msg) {
                            // The caller's callback runs before the internal reporting, for every
                            // code including unknown ones.
                            if (callBack != null) {
                                callBack.onCallBack(code, msg);
                            }
                            // Codes 0 to 5 map to load start, load success, load failure, click,
                            // display and internal error; each case reports under pointEvent, with
                            // the slot id read again from the config.
                            switch (code) {
                                case 0:// 广告开始加载
                                    GBaseReport.reportGCSDKADEvent(pointEvent, "load_start", GCmsConfigManager.get().getSplashSlotIdByIndex());
                                    break;
                                case 1:// 广告加载成功
                                    GBaseReport.reportGCSDKADEvent(pointEvent, "load_success", GCmsConfigManager.get().getSplashSlotIdByIndex());
                                    break;
                                case 2:// 广告加载失败
                                    // Only hot-start calls detach the view here; for other calls
                                    // this callback leaves it attached.
                                    if (isHot) {
                                        if (splashView != null) {
                                            splashView.detachFormActivity();
                                        }
                                    }
                                    GBaseReport.reportGCSDKADEvent(pointEvent, "load_fail", GCmsConfigManager.get().getSplashSlotIdByIndex());
                                    break;
                                case 3:// 广告被点击
                                    // Marks the splash as clicked in the controller before
                                    // reporting the click.
                                    SplashAdController.getInstance().setAdClicked();
                                    GBaseReport.reportGCSDKADEvent(pointEvent, "click", GCmsConfigManager.get().getSplashSlotIdByIndex());
                                    break;
                                case 4:// 广告显示
                                    onSplashAdShow();
                                    GBaseReport.reportGCSDKADEvent(pointEvent, "display", GCmsConfigManager.get().getSplashSlotIdByIndex());
                                    break;
                                case 5:// 程序内部错误
                                    GBaseReport.reportGCSDKADEvent(pointEvent, "error", GCmsConfigManager.get().getSplashSlotIdByIndex());

                                    break;
                                default:
                                    break;
                            }
                        }
                    });
        } else if (callBack != null) {
            // Code 2 is the same code the ad loader uses for a load failure, so callers can treat
            // both cases alike.
            callBack.onCallBack(2, "failed");
        }
    }

    /**
     * 是否是1进3出的开屏广告
     */
    public boolean isSplashAdDouble() {
        // Only the value "1" enables it; an empty value, any other number or unparsable text
        // leaves it false.
        String isSplashDouble = GCmsConfigManager.get().getExtraConfig("splash_double");
        boolean showSplashDouble = false;
        if (!TextUtils.isEmpty(isSplashDouble)) {
            try {
                int result = Integer.parseInt(isSplashDouble);
                // 0 或者为空，单开屏开启
                // 1 1进3出开启
                showSplashDouble = result == 1;
            } catch (Throwable ignore) {
            }
        }
        return showSplashDouble;
    }

    /**
     * 热启动是否是1进3出的开屏广告
     */
    public boolean isSplashAdHotDouble() {
        // Same parsing as isSplashAdDouble, but for hot starts: only "1" enables it.
        String isSplashHotDouble = GCmsConfigManager.get().getExtraConfig("splash_hot_double");
        boolean showSplashHotDouble = false;
        if (!TextUtils.isEmpty(isSplashHotDouble)) {
            try {
                int result = Integer.parseInt(isSplashHotDouble);
                // 0 或者为空，单开屏开启
                // 1 1进3出开启
                showSplashHotDouble = result == 1;
            } catch (Throwable ignore) {
            }
        }
        return showSplashHotDouble;
    }


    /**
     * 获取单日开屏广告展示次数的配置，默认100次
     */
    public int getSplashAdCount(){
        // The default of 100 is kept when the value is empty or unparsable; a parsed value,
        // including 0 or a negative number, replaces it.
        String splashCount = GCmsConfigManager.get().getExtraConfig("splash_count");
        int count = 100;
        if (!TextUtils.isEmpty(splashCount)) {
            try {
                count = Integer.parseInt(splashCount);
            } catch (Throwable ignore) {
            }
        }
        return count;
    }

    /**
     * 获取后台停留多长时间（秒）后有开屏广告
     */
    public int getSplashAdBgTime() {
        String bgTimeConfig = GCmsConfigManager.get().getExtraConfig("splash_bg_time");
        // The default of 0 seconds arms shouldShowSplashAd almost as soon as the app goes to the
        // background.
        int bgTime = 0;
        if (!TextUtils.isEmpty(bgTimeConfig)) {
            try {
                bgTime = Integer.parseInt(bgTimeConfig);
            } catch (Throwable ignore) {
            }
        }
        return bgTime;
    }

    /**
     * 是否展示热启动广告，默认为false
     */
    public boolean isSplashAdHotLaunch() {
        // The whole hot-start flow in the two lifecycle methods depends on this; only "1" turns it
        // on.
        String isSplashHotLaunch = GCmsConfigManager.get().getExtraConfig("splash_hot_launch");
        boolean showSplashHotLaunch = false;
        if (!TextUtils.isEmpty(isSplashHotLaunch)) {
            try {
                int result = Integer.parseInt(isSplashHotLaunch);
                // 1展示热启动
                // 其他不展示热启动
                showSplashHotLaunch = result == 1;
            } catch (Throwable ignore) {
            }
        }
        return showSplashHotLaunch;
    }

    /**
     * 开屏传递合规标识，默认为true
     */
    public boolean isSplashCompliance() {
        // Empty or unparsable values keep true; "0" gives true and any other number gives false.
        String splashCompliance = GCmsConfigManager.get().getExtraConfig("splash_compliance");
        boolean compliance = true;
        if (!TextUtils.isEmpty(splashCompliance)) {
            try {
                int result = Integer.parseInt(splashCompliance);
                // 0代表传
                // 非0代表不传
                compliance = result == 0;
            } catch (Throwable ignore) {
            }
        }
        return compliance;
    }

    public boolean isAdPage(Activity activity) {
        // Matches substrings of the activity's local class name against activity classes from
        // several third-party ad libraries, so a hot-start ad is not stacked on top of another ad
        // screen; an empty name returns false.
        String refer = activity.getLocalClassName();
        return !TextUtils.isEmpty(refer) && (
                refer.contains("com.iclicash.advlib.ui.front.BackgroundDialogActivity") ||
                        refer.contains("com.iclicash.advlib.ui.front.LockScreenActivity") ||
                        refer.contains("com.nuozhen.iggame.ui.front.BackgroundDialogActivity") ||
                        refer.contains("com.nuozhen.iggame.ui.front.LockScreenActivity") ||
                        refer.contains("com.iclicash.advlib.ui.front.hook.BackgroundDialogActivity") ||
                        refer.contains("com.nuozhen.iggame.ui.front.hook.BackgroundDialogActivity") ||
                        refer.contains("com.iclicash.advlib.ui.front.hook.LockScreenActivity") ||
                        refer.contains("com.nuozhen.iggame.ui.front.hook.LockScreenActivity") ||
                        refer.contains("com.iclicash.advlib.ui.front.InciteADActivity") ||
                        refer.contains("com.nuozhen.iggame.ui.front.InciteADActivity") ||
                        refer.contains("com.iclicash.advlib.ui.front.ADBrowser") ||
                        refer.contains("com.nuozhen.iggame.ui.front.ADBrowser") ||
                        refer.contains("com.bytedance.sdk.openadsdk.activity.TTRewardVideoActivity") ||
                        refer.contains("com.bytedance.sdk.openadsdk.activity.TTRewardExpressVideoActivity") ||
                        refer.contains("com.bytedance.sdk.openadsdk.activity.TTFullScreenExpressVideoActivity") ||
                        refer.contains("com.bytedance.sdk.openadsdk.activity.TTFullScreenVideoActivity") ||
                        refer.contains("com.bytedance.sdk.openadsdk.activity.TTLandingPageActivity") ||
                        refer.contains("com.bykv.vk.openvk.activity.base.TTRdEpVdActivity") ||
                        refer.contains("com.bykv.vk.openvk.activity.base.TTFsEpVkActivity") ||
                        refer.contains("com.bykv.vk.openvk.activity.base.TTLPActivity") ||
                        refer.contains("com.bykv.vk.openvk.adapter.activity.TTStandardActivity") ||
                        refer.contains("com.bykv.vk.openvk.adapter.activity.TTStandardDelegateActivity") ||
                        refer.contains("com.bykv.vk.openvk.adapter.activity.TTStandardLandscapeActivity") ||
                        refer.contains("com.bykv.vk.openvk.adapter.activity.TTStandardOrientationActivity") ||
                        refer.contains("com.bykv.vk.openvk.adapter.activity.TTStandardPortraitActivity") ||
                        refer.contains("com.qq.e.ads.LandscapeADActivity") ||
                        refer.contains("com.qq.e.ads.PortraitADActivity") ||
                        refer.contains("com.qq.e.ads.RewardvideoLandscapeADActivity") ||
                        refer.contains("com.qq.e.ads.RewardvideoPortraitADActivity") ||
                        refer.contains("com.qq.e.ads.ADActivity") ||
                        refer.contains("com.kwad.sdk.api.proxy.app.KsRewardVideoActivity") ||
                        refer.contains("com.kwad.sdk.api.proxy.app.KSRewardLandScapeVideoActivity") ||
                        refer.contains("com.kwad.sdk.api.proxy.app.KsFullScreenVideoActivity") ||
                        refer.contains("com.kwad.sdk.api.proxy.app.KsFullScreenLandScapeVideoActivity") ||
                        refer.contains("com.kwad.sdk.api.proxy.app.AdWebViewActivity") ||
                        refer.contains("com.kwad.sdk.api.proxy.app.FeedDownloadActivity"));
    }

}
