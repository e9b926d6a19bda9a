/*
 * Shows an interstitial ad when the app returns to the foreground after staying in the background
 * for a configured time, with a daily cap on how many are shown. init registers lifecycle
 * callbacks, resets the stored count when the saved day key is older, and marks the app as
 * foreground. Going to the background closes any ad view and posts a delayed task that sets
 * shouldShowHotInterAd. Coming back cancels that task and, if the flag was set and the cap is not
 * reached, asks AdManager to show the ad in a FrameLayout built on the top activity. Every step is
 * gated on extra-config values that are re-read on each call, and ad exposure raises the persisted
 * count.
 */
package com.quaveza.gcenter.common.manager;

import android.app.Activity;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;

import com.norvarel.framework.core.common.App;
import com.norvarel.framework.core.utils.PreferenceUtil;
import com.norvarel.platform.log.LogUtils;
import com.quaveza.gcenter.common.activity.lifecycle.AppLifeBroker;
import com.quaveza.gcenter.common.activity.lifecycle.AppLifeListener;
import com.quaveza.gcenter.common.ads.AdManager;
import com.quaveza.gcenter.common.utils.GBaseReport;
import com.quaveza.gcenter.common.utils.GCLogUtil;
import com.quaveza.gcenter.sdk.ads.options.InterActionAdOption;
import com.quaveza.gcenter.sdk.interfaces.IAdInterActionCallBack;
import com.quaveza.gcenter.sdk.utils.DateAndTimeUtils;

public class HotInterAdConfigManager {

    private static final String TAG = "GCenterSdkLog-hotInter";
    /**
     * Event name sent with every report from the ad callbacks.
     */
    private static final String pointEvent = "gcenter_hot_inter_ad";
    /**
     * Persisted count of ads exposed since the stored day key was last reset.
     */
    private static final String KEY_HOT_INTER_COUNT = "key_hot_inter_ad_count";
    /**
     * Day key saved at the last reset; init compares it with the current key to start a new daily
     * count.
     */
    private static final String KEY_HOT_INTER_COUNT_DAY = "key_hot_inter_ad_count_day";

    /**
     * Created with the singleton, so android.os.Handler binds to that thread's Looper and the
     * delayed background task runs on it.
     */
    private Handler interAdHandler = new Handler();
    /**
     * Container handed to AdManager; it stays non-null until forceCloseHotInterAd clears it.
     */
    private ViewGroup hotInterAdView;
    /**
     * The guards in both transitions make each one act only once per real switch, so duplicate
     * foreground or background events are ignored.
     */
    private boolean isAppMoveForeground;
    /**
     * Becomes true only after the app has stayed in the background for the configured seconds; the
     * next foreground switch reads it.
     */
    private boolean shouldShowHotInterAd;


    /**
     * Holder idiom: the JVM builds the instance during class initialization, on the first
     * getInstance call, and does so thread-safely.
     */
    private static class Holder {
        private static final HotInterAdConfigManager sInstance = new HotInterAdConfigManager();
    }

    public static HotInterAdConfigManager getInstance() {
        return Holder.sInstance;
    }

    public void init() {
        AppLifeBroker.ins().addListeners(new AppLifeListener() {

            // Cold starts are ignored; only later foreground and background switches drive the ad.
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

        // Example: saved day 5 and current key 6 give a reset to count 0 and saved day 6. The
        // default of -1 forces a reset on first run whenever the key is non-negative. The reset
        // happens only here, so a process that runs past a day boundary keeps the old count until
        // init runs again.
        int dayKey = DateAndTimeUtils.getDayKey();
        int spDay = PreferenceUtil.getInt(App.get(), KEY_HOT_INTER_COUNT_DAY, -1);

        if (dayKey > spDay) {
            PreferenceUtil.putInt(App.get(), KEY_HOT_INTER_COUNT_DAY, dayKey);
            PreferenceUtil.putInt(App.get(), KEY_HOT_INTER_COUNT, 0);
            GCLogUtil.w(TAG, "init--------next day , reset");
        }

        // Treats the app as foreground at init, so the first background event arms the timer.
        setIsAppMoveForegroundTag();
    }

    public void setIsAppMoveForegroundTag() {
        isAppMoveForeground = true;
    }

    /**
     * app由后台进入前台 实现逻辑：
     * 1.app是否处于后台，了再进入前台；
     * 2.清空后台定时器任务
     * 3.检测shouldShowHotInterAd是否显示热启动广告，是则show热启动广告
     */
    public void onAppMoveForeground() {
        // With the feature off, the flags and the timer stay untouched.
        if (!isInterAdHotLaunch()) {
            GCLogUtil.d(TAG, "onAppMoveForeground ,hotLaunch inValid return");
            return;
        }
        if (!isAppMoveForeground) {
            isAppMoveForeground = true;
            if (interAdHandler != null) {
                // Cancels the pending flag task. Example: with a 30 s wait and a return after 10
                // s, the flag is still false and no ad is shown.
                interAdHandler.removeCallbacksAndMessages(null);
            }
            if (shouldShowHotInterAd) {
                // When the cap is reached, the flag is left set and no ad is requested.
                if (!isHotInterAdLimit()) {
                    GCLogUtil.d(TAG, "onAppMoveForeground , openHotInterAd");
                    // The flag is cleared before the ad-page check, so skipping because an ad
                    // activity is on top still uses up this chance.
                    shouldShowHotInterAd = false;
                    Activity topActivity = AppLifeBroker.ins().getCurrentActivity();
                    // Avoids placing the ad over an ad screen that is already in front.
                    if (isAdPage(topActivity)){
                        GCLogUtil.d(TAG, "is ad page , return");
                        return;
                    }
                    loadAdShowHotInterAd(topActivity);
                }
            } else {
                GCLogUtil.d(TAG, "onAppMoveForeground , return");
            }
        }
    }


    /**
     * 启动后台倒计时 实现逻辑：
     * 1.判断app是否在后台；
     * 2.启动倒计时任务，设置shouldShowHotInterAd；
     * 3.关闭可能显示出来的热启动广告;
     */
    public void onAppMoveBackground() {

        if (!isInterAdHotLaunch()) {
            GCLogUtil.d(TAG, "onAppMoveBackground ,hotLaunch inValid return");
            return;
        }

        // Runs before the timer is posted. detachViewFormActivity clears every handler message, so
        // calling it after postDelayed would cancel the new timer.
        forceCloseHotInterAd();
        if (isAppMoveForeground) {
            isAppMoveForeground = false;

            if (interAdHandler == null) {
                interAdHandler = new Handler();
            }
            // The configured seconds become milliseconds, so 30 becomes 30000. With the default 0,
            // the flag is set on the next looper pass, so any trip to the background qualifies.
            interAdHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    GCLogUtil.d(TAG, "AppMoveBackground , set HotInter tag");
                    shouldShowHotInterAd = true;
                }
            }, getHotInterAdBgTime() * 1000L);
        }
    }

    /**
     * 热启动： 关闭热启动广告
     */
    public void forceCloseHotInterAd() {
        if (hotInterAdView != null) {
            LogUtils.d("GCenterSdk-Ad", "hotInter-- forceCloseHotInterAd ");
            // Removes the view from its parent and also cancels any pending handler message.
            detachViewFormActivity();
            hotInterAdView = null;
        }
    }

    /**
     * 判断广告的次数是否超限
     */
    public boolean isHotInterAdLimit() {
        // Example: splash_count "3" with 3 stored shows gives true. With the default 100, the app
        // is limited after 100 exposures on the same day key.
        int hotInterCount = getHotInterAdCount();
        int saveCount = PreferenceUtil.getInt(App.get(), KEY_HOT_INTER_COUNT, 0);
        GCLogUtil.d(TAG, "isHotInterAdLimit , hotInterCount = " + hotInterCount + ", saveCount = " + saveCount);
        return saveCount >= hotInterCount;
    }

    /**
     * 广告显示，保存显示次数
     */
    public void onHotInterAdShow() {
        // Read-modify-write of the persisted count, with no locking; only the exposure callback
        // calls it.
        int saveCount = PreferenceUtil.getInt(App.get(), KEY_HOT_INTER_COUNT, 0);
        saveCount += 1;
        PreferenceUtil.putInt(App.get(), KEY_HOT_INTER_COUNT, saveCount);
        GCLogUtil.d(TAG, "--------onHotInterAdShow , saveCount = " + saveCount);
    }

    /**
     * 热启动： 加载热启动广告
     */
    public void loadAdShowHotInterAd(final Activity topActivity) {
        final String slotId = GCmsConfigManager.get().getInteractionSlotId();
        // A missing slot id or activity stops here, so nothing is loaded, reported or counted.
        if (TextUtils.isEmpty(slotId) || topActivity == null) {
            GCLogUtil.d(TAG, "loadAdShowHotInterAd failed, slotId = " + slotId);
            return;
        }

        // Reuses the container left from an earlier attempt that was never force-closed.
        if (hotInterAdView == null) {
            hotInterAdView = new FrameLayout(topActivity);
        }

        InterActionAdOption option = new InterActionAdOption();
        option.index = "10000";
        GCLogUtil.d(TAG, "loadAdShowHotInterAd showInterActionAd, slotId = " + slotId);
        AdManager.get().showInterActionAd(hotInterAdView, option, new IAdInterActionCallBack() {

            public void onAdLoadStart() {
                GCLogUtil.d(TAG, "loadAdShowHotInterAd onAdLoadStart, slotId = " + slotId);
                GBaseReport.reportGCSDKADEvent(pointEvent, "load_start", slotId);
            }

            public void onAdLoadSuccess() {
                GCLogUtil.d(TAG, "loadAdShowHotInterAd onAdLoadSuccess, slotId = " + slotId);
                GBaseReport.reportGCSDKADEvent(pointEvent, "load_success", slotId);
            }

            @Override
            public void onAdLoadFailure(String msg) {
                GCLogUtil.d(TAG, "loadAdShowHotInterAd onAdLoadFailure, slotId = " + slotId);
                // Detaches the container and cancels pending messages, but hotInterAdView stays
                // non-null, so the next load reuses the same container.
                detachViewFormActivity();
                GBaseReport.reportGCSDKADEvent(pointEvent, "load_fail", slotId);
            }

            public void onAdClick() {
                GBaseReport.reportGCSDKADEvent(pointEvent, "click", slotId);
            }

            public void onADExposed() {
                GCLogUtil.d(TAG, "loadAdShowHotInterAd onADExposed, slotId = " + slotId);
                // The count rises only on exposure, not on load start, success or click, so failed
                // loads do not use up the daily allowance.
                onHotInterAdShow();
                GBaseReport.reportGCSDKADEvent(pointEvent, "display", slotId);
            }

            public void onAdFailed(String s) {
                GCLogUtil.d(TAG, "loadAdShowHotInterAd onAdFailed, slotId = " + slotId);
                // Unlike onAdLoadFailure, this path only reports and leaves the container in
                // place.
                GBaseReport.reportGCSDKADEvent(pointEvent, "error", slotId);
            }
        });
    }

    /**
     * Hides the container and removes it from its parent if it has a ViewGroup parent, swallowing
     * any exception from removal. Pending handler messages are cleared whenever the container
     * exists, including the background timer.
     */
    private void detachViewFormActivity() {
        if (hotInterAdView != null) {
            ViewParent parent = hotInterAdView.getParent();
            if (parent instanceof ViewGroup) {
                try {
                    hotInterAdView.setVisibility(View.GONE);
                    ((ViewGroup) parent).removeView(hotInterAdView);
                } catch (Exception e) {
                }
            }
            if (interAdHandler != null) {
                interAdHandler.removeCallbacksAndMessages(null);
            }
        }
    }

    /**
     * 热启动广告的次数,默认100
     */
    public int getHotInterAdCount() {
        int count = 100;
        // Example: "5" gives 5. A value that fails Integer.parseInt, such as " 5" with a space,
        // keeps 100. "0" makes isHotInterAdLimit true at once.
        String hotInterCount = GCmsConfigManager.get().getExtraConfig("splash_count");
        if (!TextUtils.isEmpty(hotInterCount)) {
            try {
                count = Integer.parseInt(hotInterCount);
            } catch (Throwable t) {
            }
        }
        return count;
    }

    /**
     * 后台等待时长（秒），默认0
     */
    public int getHotInterAdBgTime() {
        int count = 0;
        // A value that fails parsing keeps 0. A negative number reaches postDelayed, and Handler
        // clamps a negative delay to 0.
        String hotInterCount = GCmsConfigManager.get().getExtraConfig("splash_bg_time");
        if (!TextUtils.isEmpty(hotInterCount)) {
            try {
                count = Integer.parseInt(hotInterCount);
            } catch (Throwable t) {
            }
        }
        return count;
    }

    /**
     * 是否有热启动广告权限, 默认false
     */
    public boolean isInterAdHotLaunch() {
        boolean result = false;
        //splash_hot_launch=2 时开启热启动广告
        String isHotInterHotLaunch = GCmsConfigManager.get().getExtraConfig("splash_hot_launch");
        if (!TextUtils.isEmpty(isHotInterHotLaunch)) {
            try {
                // Only the exact integer 2 turns the feature on; empty, "1" or unparseable values
                // leave it off.
                int hotInterCompliance = Integer.parseInt(isHotInterHotLaunch);
                result = hotInterCompliance == 2;
            } catch (Throwable t) {
            }
        }
        return result;
    }


    /**
     * 是否合规
     */
    public boolean isHotInterCompliance() {
        boolean result = true;
        // An empty or unparseable value keeps the default true; a parsed number gives true only
        // when it is 0.
        String hotInterCompliance = GCmsConfigManager.get().getExtraConfig("splash_compliance");
        if (!TextUtils.isEmpty(hotInterCompliance)) {
            try {
                int isHotInterCompliance = Integer.parseInt(hotInterCompliance);
                result = isHotInterCompliance == 0;
            } catch (Throwable t) {
            }
        }
        return result;
    }


    public boolean  isAdPage(Activity topActivity){
        // Activity.getLocalClassName drops the app's package prefix but keeps full names for
        // classes outside it, so contains can match the third-party names listed below.
        String localClassName = topActivity.getLocalClassName();
        // Matches the top activity against a fixed list of ad-screen activity class names; any
        // substring hit counts as an ad page.
        if (!TextUtils.isEmpty(localClassName)
                && (localClassName.contains("com.iclicash.advlib.ui.front.BackgroundDialogActivity")
                || localClassName.contains("com.iclicash.advlib.ui.front.LockScreenActivity")
                || localClassName.contains("com.nuozhen.iggame.ui.front.BackgroundDialogActivity")
                || localClassName.contains("com.nuozhen.iggame.ui.front.LockScreenActivity")
                || localClassName.contains("com.iclicash.advlib.ui.front.hook.BackgroundDialogActivity")
                || localClassName.contains("com.nuozhen.iggame.ui.front.hook.BackgroundDialogActivity")
                || localClassName.contains("com.iclicash.advlib.ui.front.hook.LockScreenActivity")
                || localClassName.contains("com.nuozhen.iggame.ui.front.hook.LockScreenActivity")
                || localClassName.contains("com.iclicash.advlib.ui.front.InciteADActivity")
                || localClassName.contains("com.nuozhen.iggame.ui.front.InciteADActivity")
                || localClassName.contains("com.iclicash.advlib.ui.front.ADBrowser")
                || localClassName.contains("com.nuozhen.iggame.ui.front.ADBrowser")
                || localClassName.contains("com.bytedance.sdk.openadsdk.activity.TTRewardVideoActivity")
                || localClassName.contains("com.bytedance.sdk.openadsdk.activity.TTRewardExpressVideoActivity")
                || localClassName.contains("com.bytedance.sdk.openadsdk.activity.TTFullScreenExpressVideoActivity")
                || localClassName.contains("com.bytedance.sdk.openadsdk.activity.TTFullScreenVideoActivity")
                || localClassName.contains("com.bytedance.sdk.openadsdk.activity.TTLandingPageActivity")
                || localClassName.contains("com.bykv.vk.openvk.activity.base.TTRdEpVdActivity")
                || localClassName.contains("com.bykv.vk.openvk.activity.base.TTFsEpVkActivity")
                || localClassName.contains("com.bykv.vk.openvk.activity.base.TTLPActivity")
                || localClassName.contains("com.bykv.vk.openvk.adapter.activity.TTStandardActivity")
                || localClassName.contains("com.bykv.vk.openvk.adapter.activity.TTStandardDelegateActivity")
                || localClassName.contains("com.bykv.vk.openvk.adapter.activity.TTStandardLandscapeActivity")
                || localClassName.contains("com.bykv.vk.openvk.adapter.activity.TTStandardOrientationActivity")
                || localClassName.contains("com.bykv.vk.openvk.adapter.activity.TTStandardPortraitActivity")
                || localClassName.contains("com.qq.e.ads.LandscapeADActivity")
                || localClassName.contains("com.qq.e.ads.PortraitADActivity")
                || localClassName.contains("com.qq.e.ads.RewardvideoLandscapeADActivity")
                || localClassName.contains("com.qq.e.ads.RewardvideoPortraitADActivity")
                || localClassName.contains("com.qq.e.ads.ADActivity")
                || localClassName.contains("com.kwad.sdk.api.proxy.app.KsRewardVideoActivity")
                || localClassName.contains("com.kwad.sdk.api.proxy.app.KSRewardLandScapeVideoActivity")
                || localClassName.contains("com.kwad.sdk.api.proxy.app.KsFullScreenVideoActivity")
                || localClassName.contains("com.kwad.sdk.api.proxy.app.KsFullScreenLandScapeVideoActivity")
                || localClassName.contains("com.kwad.sdk.api.proxy.app.AdWebViewActivity")
                || localClassName.contains("com.kwad.sdk.api.proxy.app.FeedDownloadActivity"))
        ){
            return true;
        }
        return false;
    }
}
