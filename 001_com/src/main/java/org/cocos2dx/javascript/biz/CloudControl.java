package org.cocos2dx.javascript.biz;

import com.blankj.utilcode.util.LogUtils;
import com.lanrorex.basebiz.cloud.bean.CloudControlBean;

import org.json.JSONObject;

/**
 * The cloud switches of the app. The server sends them as one JSON text (cacheData); until it has
 * answered, every ad switch is off.
 */
public class CloudControl {

    public static CloudControlBean sCloudControlBean;

    public static boolean showBannerAd = false;
    public static boolean showFeedAd = false;
    public static boolean showSplashAD = false;
    /** Share of interstitial requests that are shown, as a fraction (0.3 = 30%). */
    public static double interstitialAdPercentage = 0;
    public static String inviteTipImg = "";

    public static void setCloudControl(CloudControlBean bean) {
        sCloudControlBean = bean;
        try {
            JSONObject data = new JSONObject(bean.getCacheData());
            showBannerAd = data.optBoolean("showBannerAd");
            showFeedAd = data.optBoolean("showFeedAd");
            showSplashAD = data.optBoolean("showSplashAD");
            interstitialAdPercentage = data.optDouble("interstitialAdPercentage", 0);
            inviteTipImg = data.optString("inviteTipImg");
        } catch (Exception e) {
            LogUtils.w("cloudControl", "cacheData unreadable", e);
        }
    }
}
