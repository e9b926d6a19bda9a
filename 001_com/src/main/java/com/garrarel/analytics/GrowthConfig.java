/*
 * Process-wide static settings: fixed endpoint constants plus mutable fields for credentials,
 * token, user and device data. Setup code fills these fields, and DeviceInfo, UserProfile and
 * RequestDataInfo copy them when they are constructed, so a value written later reaches only
 * objects built afterwards.
 */
package com.garrarel.analytics;

public class GrowthConfig {

    public static final String API_BASE_URL = "https://api.example";
    /**
     * Built by concatenation at class load; AppKeyValidator sends its credential check to this
     * address.
     */
    public static final String APP_SECRET_VALID_URL = API_BASE_URL + "/centralapi/app/isAppSecretValid";

    public static final String DEFAULT_NAME = "growth_analytics";
    public static final String QA_EVENT_LOG_URL = "https://events-qa.example";
    public static final String PRE_EVENT_LOG_URL = "https://events-pre.example";
    public static final String EVENT_LOG_URL = "https://events.example/api/v1/jgb";
    /**
     * Non-final, so it can be pointed elsewhere at run time; it starts as EVENT_LOG_URL.
     */
    public static String eventLogUrl = EVENT_LOG_URL;

    //用户数据
    public static String memberId;
    public static String phoneMd5;

    public static String appKey;
    public static String appSecret;
    //当前设备属于手机或者pad
    public static String deviceType;
    //android id
    public static String androidId;
    //oaid
    public static String oaidValue;
    //渠道号
    public static String channel;
    //tk
    public static String token;
    //UserAgent
    public static String userAgent;
    //品牌,如小米
    public static String brand;
    //明细，如MI 10, iPhone 12
    public static String model;
    //当前系统版本
    public static String osVersion;
    //设备高度
    public static int screenHeight;
    //设备宽度
    public static int screenWidth;
    //当前设备使用的运营商
    public static String provider;
    //使用何种方式获取的device_id
    public static String dtu;
    //当前应用包的versionName
    public static String appVersionName;
    //当前应用包的versionCode
    public static int appVersionCode;
}
