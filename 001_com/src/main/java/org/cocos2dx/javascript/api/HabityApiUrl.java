/*
 * Holds endpoint URLs as static strings that init builds by appending fixed paths to the domains
 * in ApiConfig. Every field stays empty until init runs. init must run after ApiConfig has set its
 * domains; otherwise Java string concatenation puts the text "null" at the start of each URL. The
 * policy and privacy page URLs are set last through changeByLanguage.
 */
package org.cocos2dx.javascript.api;

import org.cocos2dx.javascript.biz.LanguageHelper;

public class HabityApiUrl {

    public static String sWeatherUrl = "";

    public static String sCheckUpdate = "";

    // baseUser
    public static String sAppStart = "";

    /**
     * These templates contain a %lang% token and are built by init.
     */
    public static String sPrivacyUrlTemplate = "";
    public static String sPolicyUrlTemplate = "";

    public static String sPrivacyUrl = "";
    public static String sPolicyUrl = "";
    public static String sChargeUrl = "";

    public static String sAdVideoShow = "";
    public static String sAdVideoClick = "";

    public static String sCloudControl = "";

    public static String sBuriedPoint = "";

    public static String sUpdataAppStart = "";

    public static String sUpdataOnlineTime = "";
    public static String sAdReport = "";
    public static String sSuperVideoReward = "";
    public static String sDeepInspireReward = "";
    public static String sDeepVideoReward = "";

    public static void init() {
        sWeatherUrl = "https://restapi.amap.com/v3/weather/weatherInfo?key=YOUR_AMAP_KEY&extensions=base";
        // Each endpoint is its domain plus a fixed path, e.g. a domain D gives D/android/index.
        sCheckUpdate = ApiConfig.sUpdate + "/android/index";

        sAppStart = ApiConfig.sUser + "/channel/app_start";

        sPrivacyUrlTemplate = ApiConfig.sH5 + "/pp-%lang%.html";
        sPolicyUrlTemplate = ApiConfig.sH5 + "/ua-%lang%.html";

        //充值协议
        sChargeUrl=ApiConfig.sH5+"/rechargeAgreement.html";

        sAdVideoShow = ApiConfig.sBiz + "/video/show";
        sAdVideoClick = ApiConfig.sBiz + "/video/click";

        sCloudControl = ApiConfig.sCloud + "/config/index";

        sBuriedPoint = ApiConfig.sLog + "/log/app/activity/add/batch";

        sUpdataAppStart = ApiConfig.sLog + "/log/app/start/add";

        sUpdataOnlineTime = ApiConfig.sLog + "/log/app/onlinetime/add/batch";
        sAdReport = ApiConfig.sLog + "/log/ad/collect/qtt";
        sDeepInspireReward=ApiConfig.sBiz+"/video/demo_add_reward";
        sSuperVideoReward=ApiConfig.sBiz+"/video/super_video_reward";
        sDeepVideoReward=ApiConfig.sBiz+"/video/depth_video_reward";
        // Runs last, so the page URLs are built from the same sH5 as the rest.
        changeByLanguage(LanguageHelper.getCurrentLanguage());
    }

    /**
     * Both page URLs come from sH5 with fixed file names, so the result is the same for any
     * language value.
     */
    public  static void changeByLanguage(String language) {
        sPolicyUrl = ApiConfig.sH5 + "/ua.html";
        sPrivacyUrl = ApiConfig.sH5 + "/pp.html";
    }
}
