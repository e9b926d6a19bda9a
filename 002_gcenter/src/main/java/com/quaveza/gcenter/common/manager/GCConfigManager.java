/*
 * Holds the process-wide game and SDK configuration in static fields and one ConfigBeen, filled by
 * setGCParam and read through static getters. Identifiers come from GCParams or, when the build
 * class exposes a non-empty MARKET field, from that class by reflection. setGCParam then loads a
 * JSON-cached ConfigBeen from preferences and, if it fails checkConfig, builds one from the same
 * source. setConfig validates and replaces the bean and persists it unless its config version is
 * "0". Several ad getters prefer values in the bean over the static fields read at startup.
 */
package com.quaveza.gcenter.common.manager;

import android.text.TextUtils;
import android.util.Log;

import com.norvarel.framework.core.common.App;
import com.norvarel.framework.core.utils.JSONUtils;
import com.norvarel.framework.core.utils.PreferenceUtil;
import com.quaveza.gcenter.base.utils.GCAppTools;
import com.quaveza.gcenter.common.beans.ConfigBeen;
import com.quaveza.gcenter.common.utils.ReflectUtils;
import com.quaveza.gcenter.common.utils.point.StartReportUtils;
import com.quaveza.gcenter.sdk.GCParams;

import java.lang.reflect.Field;
import java.util.ArrayList;

/**
 * Every member is static, so values set here are shared by all callers for the life of the
 * process.
 */
public class GCConfigManager {

    private static final String TAG = GCConfigManager.class.getSimpleName();


    /**
     * 中心平台配置
     */
    private static final String CONFIG_CLASS = "com.heitu.open.game.BuildConfig";
    /**
     * Null until readLocalConfig or setGCParam runs; getConfig hides null behind ConfigBeen.Empty,
     * while the ad getters check for null themselves.
     */
    private static ConfigBeen configBeen;
    private static String GameActivityPath = "";
    private static int sdkVersion = 0; //sdk版本号
    private static String sdkVersionName = "0";//sdk版本名称
    private static String shellVersionName = "0";//壳子版本号
    private static String gameAppId = "";
    private static String appNameEn = "";
    private static String accountId = "";
    private static String clientId = "";
    private static String nativeId = "";
    private static String versionId = "";
    private static String useKeepLiveSDK = "false";
    private static String gdtAppId = "";
    private static String cjsAppId = "";
    private static String ksAppId = "";
    private static String lotAppId = "";
    private static String growthSdkSecret = "";
    //TopOn
    private static String toponAppId = "";
    private static String toponAppKey = "";

    /**
     * Kept as text because the build class supplies it as a String; getScreenOrientation parses it
     * and falls back to 1.
     */
    private static String screenOrientation = "1";

    //sigmob
    private static String sigmobAppId = "";
    private static String sigmobAppKey = "";


    private static String umAppKey = ""; //友盟
    private static String bugLyAppId = "";

    private static String market = ""; //渠道
    private static String market_app_id = "";
    private static String market_cp_id = "";
    private static String market_app_key = "";
    private static String market_app_secret = "";
    private static String market_app_pay_key = "";
    private static String market_server_id = "";

    private static String gameResourceVersion = "";
    private static String gameFrameVersion = "";

    private static int appIconResId = 0;

    private static boolean needRequestPermissionInSplash = false;
    private static boolean requestPermission = true;
    /**
     * These lists are stored and returned by reference, so a caller's later changes to a list are
     * seen by every reader.
     */
    private static ArrayList<String> cpPermissionList = null;
    private static ArrayList<String> cpNecessaryPermissionList = null;

    private static ArrayList<String> marketNecessaryPermissionList = null;

    /**
     * 设置debug开关
     */
    @Deprecated
    public static void setDebug(boolean debug) {

    }

    /**
     * 设置游戏相关参数
     */
    public static void setGCParam(GCParams params) {
        // In a market build the GCParams identifiers are ignored; readStaticConfig throws
        // IllegalArgumentException if any required build field can't be read.
        if (isMarket()) {
            readStaticConfig();
        } else {
            versionId = params.getVersionId();
            nativeId = params.getNativeId();
            appNameEn = params.getAppNameEn();
            gameAppId = params.getAppId();
            clientId = params.getClientId();
            accountId = params.getAccountId();

            umAppKey = params.getUMAppKey();
            bugLyAppId = params.getBugLyAppId();
            lotAppId = params.getLotAppId();
            growthSdkSecret = params.getGrowthSdkSecret();
        }
        // Must follow the assignments above, because checkConfig on the next lines also requires
        // gameAppId, accountId, nativeId and versionId to be non-empty.
        readLocalConfig();
        // A cached config from preferences takes priority. Only when nothing is cached, or the
        // cached config fails checkConfig, is the config rebuilt from build or GCParams values.
        if (!checkConfig(configBeen)) {
            // The rebuilt bean is kept even if it fails checkConfig; readStaticConfigBeen only
            // records load_fail in that case.
            configBeen = readStaticConfigBeen(params);
        } else {
            Log.e(TAG, "缓存参数配置正确");
        }

    }

    /**
     * 设置sdk的int版本号
     */
    public static void setSdkVersion(int sdkVersion) {
        GCConfigManager.sdkVersion = sdkVersion;
    }

    /**
     * 设置sdk的版本名称
     */
    public static void setSdkVersionName(String sdkVersionName) {
        // readStaticConfigBeen and setConfig stamp beans with the name current at that moment, and
        // getConfigVersion compares against it, so when this runs relative to setGCParam matters.
        GCConfigManager.sdkVersionName = sdkVersionName;
    }

    /**
     * 设置壳子版本号
     */
    public static void setShellVersionName(String shellVersionName) {
        GCConfigManager.shellVersionName = shellVersionName;
    }


    public static void setAppIconResId(int appIconResId) {
        GCConfigManager.appIconResId = appIconResId;
    }

    /**
     * 读本地配置
     */
    static void readLocalConfig() {
        // Yields an empty string when nothing was stored; whatever JSONUtils.toObj returns for it,
        // checkConfig rejects both null and ConfigBeen.Empty.
        String configStr = PreferenceUtil.getString(App.get(), "qc_sdk_config", "");
        configBeen = (ConfigBeen) JSONUtils.toObj(configStr, ConfigBeen.class);
    }

    /**
     * 配置校验，必要参数都不能为空
     */
    static boolean checkConfig(ConfigBeen configBean) {
        // Mixes bean fields with the static identifiers, so a fully filled bean still fails while
        // gameAppId, accountId, nativeId or versionId is empty, for example before setGCParam has
        // set them. A Local_CONFIG_VERSION of "0" counts as present.
        return configBean != null
                && configBean != ConfigBeen.Empty
                && !TextUtils.isEmpty(configBean.Local_CONFIG_VERSION)
                && !TextUtils.isEmpty(gameAppId)
                && !TextUtils.isEmpty(accountId)
                && !TextUtils.isEmpty(nativeId)
                && !TextUtils.isEmpty(versionId)
                && !TextUtils.isEmpty(configBean.GAME_APP_ID)
                && !TextUtils.isEmpty(configBean.APP_ACCOUNT_ID)
                && !TextUtils.isEmpty(configBean.NATIVE_ID)
                && !TextUtils.isEmpty(configBean.WX_LOGIN_APP_ID)
                && !TextUtils.isEmpty(configBean.WX_LOGIN_APP_SECRET);
    }


    private static void readStaticConfig() {
        //读取静态配置文件
        try {
            // The first missing or non-String field aborts the block; assignments made before it
            // stay in place.
            versionId = (String) ReflectUtils.reflect(CONFIG_CLASS).field("VERSION_APP_ID").get();
            nativeId = (String) ReflectUtils.reflect(CONFIG_CLASS).field("NATIVE_ID").get();
            appNameEn = (String) ReflectUtils.reflect(CONFIG_CLASS).field("APP_NAME_EN").get();
            gameAppId = (String) ReflectUtils.reflect(CONFIG_CLASS).field("GAME_APP_ID").get();
            clientId = (String) ReflectUtils.reflect(CONFIG_CLASS).field("ANTI_SPY_ID").get();
            accountId = (String) ReflectUtils.reflect(CONFIG_CLASS).field("APP_ACCOUNT_ID").get();
            screenOrientation = (String) ReflectUtils.reflect(CONFIG_CLASS).field("SCREEN_ORIENTATION").get();
        } catch (Exception e) {
            // The cause is not attached; only this message reaches the caller.
            throw new IllegalArgumentException("参数配置错误");
        }

        // Optional fields: one failure leaves the remaining fields in this block at their previous
        // values but does not stop the later blocks.
        try {
            useKeepLiveSDK = (String) ReflectUtils.reflect(CONFIG_CLASS).field("USE_KEEP_LIVE_SDK").get();
            gdtAppId = (String) ReflectUtils.reflect(CONFIG_CLASS).field("GDT_APP_ID").get();
            ksAppId = (String) ReflectUtils.reflect(CONFIG_CLASS).field("KS_APP_ID").get();
            cjsAppId = (String) ReflectUtils.reflect(CONFIG_CLASS).field("CJS_APP_ID").get();

            lotAppId = (String) ReflectUtils.reflect(CONFIG_CLASS).field("LOTSDK_APP_ID").get();

            toponAppId = (String) ReflectUtils.reflect(CONFIG_CLASS).field("TOPON_APP_ID").get();
            toponAppKey = (String) ReflectUtils.reflect(CONFIG_CLASS).field("TOPON_APP_KEY").get();

            sigmobAppId = (String) ReflectUtils.reflect(CONFIG_CLASS).field("CP_EXTRA_SIGMOB_APP_ID").get();
            sigmobAppKey = (String) ReflectUtils.reflect(CONFIG_CLASS).field("CP_EXTRA_SIGMOB_APP_KEY").get();
        } catch (Exception e) {
            //这里不抛出异常，只记录日志
            Log.i(TAG, "广告的参数有异常,如功能异常，请检查广告参数配置");
        }


        // Read from manifest meta-data; getGameActivityPath re-reads it lazily because non-market
        // builds never reach this line.
        GameActivityPath = GCAppTools.getMetaData(App.get(), "GC_GAME_ACTIVITY");

        try {
            umAppKey = (String) ReflectUtils.reflect(CONFIG_CLASS).field("UMENG_APP_KEY").get();
            bugLyAppId = (String) ReflectUtils.reflect(CONFIG_CLASS).field("BUGLY_APP_ID").get();
            growthSdkSecret = (String) ReflectUtils.reflect(CONFIG_CLASS).field("GROWTH_SDK_SECRET").get();
        } catch (Exception e) {
            //这里不抛出异常，只记录日志
            Log.i(TAG, "统计参数读取异常[umAppKey] & [bugLyAppId] & [growthSdkSecret]");
        }

        try {
            market_app_id = (String) ReflectUtils.reflect(CONFIG_CLASS).field("MARKET_APP_ID").get();
            market_cp_id = (String) ReflectUtils.reflect(CONFIG_CLASS).field("MARKET_CP_ID").get();
            market_app_key = (String) ReflectUtils.reflect(CONFIG_CLASS).field("MARKET_APP_KEY").get();
            market_app_secret = (String) ReflectUtils.reflect(CONFIG_CLASS).field("MARKET_APP_SECRET").get();
            market_app_pay_key = (String) ReflectUtils.reflect(CONFIG_CLASS).field("MARKET_APP_KEY_PAY").get();
            market_server_id = (String) ReflectUtils.reflect(CONFIG_CLASS).field("MARKET_SERVER_ID").get();
        } catch (Exception e) {
            //这里不抛出异常，只记录日志
            Log.i(TAG, "market 参数未设置");
        }
    }

    public static int getScreenOrientation() {
        // Examples: "0" gives 0; "", "abc" or null makes Integer.valueOf throw, and 1 is returned.
        int value = 1;
        try {
            value = Integer.valueOf(screenOrientation);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return value;
    }

    public static void setScreenOrientation(String screenOrientation) {
        GCConfigManager.screenOrientation = screenOrientation;
    }

    public static void setNeedRequestPermissionInSplash(boolean needRequestPermissionInSplash) {
        GCConfigManager.needRequestPermissionInSplash = needRequestPermissionInSplash;
    }

    public static void setRequestPermission(boolean requestPermission) {
        GCConfigManager.requestPermission = requestPermission;
    }

    public static void setCpPermissionList(ArrayList<String> cpPermissionList) {
        GCConfigManager.cpPermissionList = cpPermissionList;
    }

    public static void setCpNecessaryPermissionList(ArrayList<String> cpNecessaryPermissionList) {
        GCConfigManager.cpNecessaryPermissionList = cpNecessaryPermissionList;
    }


    /**
     * 读取构建参数信息
     */
    private static ConfigBeen readStaticConfigBeen(GCParams params) {
        // Records load_start, then exactly one of load_success or load_fail before returning.
        StartReportUtils.addRecord("GameConfig", "app_config_load_local", "load_start");
        ConfigBeen configBeen = new ConfigBeen();
        if (isMarket()) {
            // 反射属性
            Field[] fields = ConfigBeen.class.getFields();
            // Copies each public ConfigBeen field from the build-class field of the same name; a
            // missing field only logs and keeps the value from new ConfigBeen().
            for (Field field : fields) {
                String fieldName = field.getName();
                if (!TextUtils.isEmpty(fieldName)) {
                    try {
                        ReflectUtils.reflect(configBeen).field(fieldName, ReflectUtils.reflect(CONFIG_CLASS).field(fieldName).get());
                    } catch (Exception e) {
                        Log.i(TAG, "config reflect exception >> " + fieldName);
                    }
                }
            }
        } else {
            // Only these eight fields come from GCParams; every other field keeps its default from
            // new ConfigBeen().
            configBeen.GAME_APP_ID = params.getAppId();   //应用ID
            configBeen.APP_ACCOUNT_ID = params.getAccountId(); //账号系统ID
            configBeen.APP_NAME_CN = params.getAppNameEn(); //游戏名称
            configBeen.NATIVE_ID = params.getNativeId();
            configBeen.WX_LOGIN_APP_ID = params.getWxAppId();
            configBeen.WX_LOGIN_APP_SECRET = params.getWxAppSecret();
            configBeen.PROTOCOL_USER_URL = params.getProtocolUserUrl();
            configBeen.PROTOCOL_PRIVACY_URL = params.getProtocolPrivacyUrl();
        }
        // Stamping the running SDK version name lets getConfigVersion match this bean against
        // getSdkVN.
        configBeen.Local_SDK_VERSION = getSdkVN();
        configBeen.Local_CONFIG_VERSION = "0";// 0 表示打包参数，不写入本地缓存
        // Checked only to log and record the outcome; the bean is returned either way.
        if (checkConfig(configBeen)) {
            Log.e(TAG, "打包参数配置正确");
            StartReportUtils.addRecord("GameConfig", "app_config_load_local", "load_success");
        } else {
            Log.e(TAG, "打包参数配置错误");
            StartReportUtils.addRecord("GameConfig", "app_config_load_local", "load_fail");
        }
        return configBeen;
    }


    /**
     * 缓存游戏配置参数
     */
    static boolean setConfig(ConfigBeen config) {
        boolean result = false;
        // A rejected config leaves the current bean and the cache untouched and returns false.
        if (checkConfig(config)) {
            // The incoming SDK version is overwritten with the running one, so a later
            // getConfigVersion call matches this bean.
            config.Local_SDK_VERSION = getSdkVN();
            configBeen = config;
            storeConfig2Local();
            result = true;
        }
        return result;

    }


    /**
     * 保存配置到本地存储
     */
    private static void storeConfig2Local() {
        // Stored as JSON under qc_sdk_config, the key readLocalConfig reads; a bean with version
        // "0", as built by readStaticConfigBeen, is never written.
        if (!TextUtils.equals(configBeen.Local_CONFIG_VERSION, "0") && configBeen != null) {
            PreferenceUtil.putString(App.get(), "qc_sdk_config", JSONUtils.toJSON(configBeen));
        }

    }

    /**
     * 获取配置文件的版本号
     */
    static String getConfigVersion() {
        // Returns the cached version only when the bean carries the SDK version name running now.
        // Example: a bean stamped "1.2" with config version "15" while getSdkVN is "1.3" gives
        // "0"; no bean also gives "0".
        if (configBeen != null && TextUtils.equals(configBeen.Local_SDK_VERSION, getSdkVN()) && !TextUtils.isEmpty(configBeen.Local_CONFIG_VERSION)) {
            return configBeen.Local_CONFIG_VERSION;
        } else {
            return "0";
        }
    }


    /**
     * 是否打包渠道包
     */
    public static boolean isMarket() {
        String mk = "";
        try {
            // A missing class or field leaves mk empty, so this is not a market build; any
            // non-empty value makes it one. A null field value becomes "null" through
            // String.valueOf and so also counts as market.
            mk = String.valueOf((Object) ReflectUtils.reflect(CONFIG_CLASS).field("MARKET").get());
        } catch (Exception e) {
            //NO-OP
        }
        return !TextUtils.isEmpty(mk);
    }

    public static String getMarketTag() {
        // Cached after the first call; a missing or empty MARKET falls back to "qtt", the value
        // isQtt tests for, while a null value is kept as "null".
        if (!TextUtils.isEmpty(market)) {
            return market;
        }

        try {
            market = String.valueOf((Object) ReflectUtils.reflect(CONFIG_CLASS).field("MARKET").get());
        } catch (Exception e) {
            market = "";
        }
        if (TextUtils.isEmpty(market)) {
            market = "qtt";
        }

        return market;
    }

    public static boolean isQtt() {
        return TextUtils.equals("qtt", getMarketTag());
    }


    /**
     * 获取配置，为空时返回ConfigBeen.Empty
     */
    public static ConfigBeen getConfig() {
        return configBeen != null ? configBeen : ConfigBeen.Empty;
    }

    /**
     * 判断运营数据是否需要展示
     *
     * @param data 判断的类型（按位）
     */
    public static boolean needShow(int data) {
        boolean result = false;

        try {
            // FLOAT_CONFIG is parsed as a decimal bitmask, and the result is true only when every
            // bit of data is set in it. Example: "5" (binary 101) with data 4 gives 5 & 4 = 4,
            // true; data 2 gives 0, false; data 0 is always true once parsing succeeds. Null or
            // unparsable FLOAT_CONFIG gives false.
            int floatConfig = Integer.parseInt(getConfig().FLOAT_CONFIG.trim());
            result = data == (floatConfig & data);
        } catch (Exception e) {
            //NO-OP
        }

        return result;
    }

    public static void setGameFrameVersion(String gameFrameVersion) {
        GCConfigManager.gameFrameVersion = gameFrameVersion;
    }

    public static void setGameResourceVersion(String gameResourceVersion) {
        GCConfigManager.gameResourceVersion = gameResourceVersion;
    }

    public static String getAppId() {
        return gameAppId;
    }

    public static int getSdkV() {
        return sdkVersion;
    }

    public static String getSdkVN() {
        return sdkVersionName;
    }

    public static String getShellVersionName() {
        return shellVersionName;
    }

    public static String getAppNameEn() {
        return appNameEn;
    }

    public static boolean isDebug() {
        // Read from manifest meta-data on every call, not cached; only the exact string "true"
        // enables it.
        return "true".equals(GCAppTools.getMetaData(App.get(), "LOG_DEBUG"));
    }

    public static String getNativeId() {
        return nativeId;
    }

    public static String getAccountId() {
        return accountId;
    }

    public static String getClientId() {
        return clientId;
    }

    public static String getVersionId() {
        return versionId;
    }


    public static String getUmAppKey() {
        return umAppKey;
    }

    public static String getBugLyAppId() {
        return bugLyAppId;
    }

    public static String getGrowthSdkSecret() {
        return growthSdkSecret;
    }

    public static String getMarketAppId() {
        return market_app_id;
    }

    public static String getMarketServerId() {
        return market_server_id;
    }

    public static String getMarketCpId() {
        return market_cp_id;
    }

    public static String getMarketAppKey() {
        return market_app_key;
    }

    public static String getMarketAppSecret() {
        return market_app_secret;
    }

    public static String getMarketAppPayKey() {
        return market_app_pay_key;
    }

    public static String getGameActivityPath() {
        // Filled on demand because readStaticConfig sets this only in market builds; an empty
        // result is looked up again on the next call.
        if (TextUtils.isEmpty(GameActivityPath)) {
            GameActivityPath = GCAppTools.getMetaData(App.get(), "GC_GAME_ACTIVITY");
        }
        return GameActivityPath;
    }

    /**
     * 是否需要在闪屏页动态申请权限
     */
    public static boolean isNeedRequestPermissionInSplash() {
        return needRequestPermissionInSplash;
    }

    public static boolean isRequestPermission() {
        return requestPermission;
    }

    public static ArrayList<String> getCpPermissionList() {
        return cpPermissionList;
    }

    public static ArrayList<String> getCpNecessaryPermissionList() {
        return cpNecessaryPermissionList;
    }

    /**
     * 市场版必要权限列表
     */
    public static ArrayList<String> getMarketNecessaryPermissionList() {
        return marketNecessaryPermissionList;
    }

    public static void setMarketNecessaryPermissionList(ArrayList<String> marketNecessaryPermissionList) {
        GCConfigManager.marketNecessaryPermissionList = marketNecessaryPermissionList;
    }

    public static String getGameFrameVersion() {
        return gameFrameVersion;
    }

    public static String getGameResourceVersion() {
        return gameResourceVersion;
    }

    public static String getReportGameActivityName(String activityName) {
        // Compares against the field directly rather than getGameActivityPath, so it matches only
        // after readStaticConfig or getGameActivityPath has loaded the path.
        if (!TextUtils.isEmpty(activityName) && activityName.equals(GameActivityPath)) {
            return "GameActivity";
        }
        return activityName;
    }

    public static int getAppIconResId() {
        return appIconResId;
    }

    public static String getCjsAppId() {
        // A non-empty bean value wins; otherwise the value read by readStaticConfig is returned,
        // which stays empty outside market builds.
        if (configBeen != null && !TextUtils.isEmpty(configBeen.CJS_APP_ID)) {
            //优先取配置中的参数
            return configBeen.CJS_APP_ID;
        }
        return cjsAppId;
    }

    public static String getGdtAppId() {
        // Same precedence as getCjsAppId: the bean first, then the build-class value.
        if (configBeen != null && !TextUtils.isEmpty(configBeen.GDT_APP_ID)) {
            //优先取配置中的参数
            return configBeen.GDT_APP_ID;
        }
        return gdtAppId;
    }

    public static String getKsAppId() {
        // Same precedence as getCjsAppId: the bean first, then the build-class value.
        if (configBeen != null && !TextUtils.isEmpty(configBeen.KS_APP_ID)) {
            //优先取配置中的参数
            return configBeen.KS_APP_ID;
        }
        return ksAppId;
    }

    public static String getSigmobAppId() {
        // The bean field is CP_EXTRA_SIGMOB_APP_ID, the same name readStaticConfig reads from the
        // build class.
        if (configBeen != null && !TextUtils.isEmpty(configBeen.CP_EXTRA_SIGMOB_APP_ID)) {
            //优先取配置中的参数
            return configBeen.CP_EXTRA_SIGMOB_APP_ID;
        }
        return sigmobAppId;
    }

    public static String getSigmobAppKey() {
        // Same bean-first precedence as getSigmobAppId, using the matching key field.
        if (configBeen != null && !TextUtils.isEmpty(configBeen.CP_EXTRA_SIGMOB_APP_KEY)) {
            //优先取配置中的参数
            return configBeen.CP_EXTRA_SIGMOB_APP_KEY;
        }
        return sigmobAppKey;
    }

    public static String getLotAppId() {
        // Unlike the getters above, this ignores the bean; outside market builds the value comes
        // from GCParams.getLotAppId.
        return lotAppId;
    }

    public static String getToponAppId() {
        // Set only by readStaticConfig, so it stays empty outside market builds; no bean value is
        // consulted.
        return toponAppId;
    }

    public static String getToponAppKey() {
        // Same source as getToponAppId: empty unless readStaticConfig read it in a market build.
        return toponAppKey;
    }

}
