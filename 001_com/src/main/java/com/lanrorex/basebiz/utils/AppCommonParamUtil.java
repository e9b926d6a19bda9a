/*
 * Builds the map of common parameters sent with API requests: device, app, account, location and
 * ad id values, each read through a small getter that wraps a platform or helper call.
 * getAppCommonParamMap creates a new map on every call and copies sExtraMap in last. Extra
 * parameters registered with putExtraCommonParam therefore replace any built-in key of the same
 * name. The open batch id and app name are computed once per process and kept in static fields;
 * every other value is read fresh on each call.
 */
package com.lanrorex.basebiz.utils;

import android.annotation.SuppressLint;
import android.os.Build;
import android.text.TextUtils;

import com.blankj.utilcode.util.DeviceUtils;
import com.blankj.utilcode.util.EncryptUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.lanrorex.basebiz.AppConfigs;
import com.lanrorex.basebiz.AppManager;
import com.lanrorex.basebiz.account.AccountManager;
import com.lanrorex.basebiz.location.BizLocationManager;
import com.lanrorex.basebiz.stats.MSAIdHelper;

import java.util.HashMap;
import java.util.Map;
import java.util.TimeZone;

public class AppCommonParamUtil {
    /**
     * Set once by getOpenBatchId and then reused until the process restarts.
     */
    private static String openBatchId;
    /**
     * Extra parameters added at runtime and shared by every map built afterwards. This class
     * offers no way to remove an entry.
     */
    private static Map<String, String> sExtraMap = new HashMap<>();

    @SuppressLint("MissingPermission")
    public static String getIme() {
        return DeviceIdUtil.getImei();
    }

    public static String getDeviceId() {
        return DeviceIdUtil.getAndroidID();
    }

    public static String getUid() {
        return AccountManager.getInstance().getUid();
    }

    public static String getAppNameForApi() {
        // appName is only assigned here, so the first call copies the configured API name and
        // later calls return the cached copy.
        if (ObjectUtils.isEmpty(appName)) {
            appName = AppConfigs.APP_NAME_API;
        }
        return appName;
    }

    private static String appName;


    public static String getOs() {
        return "Android";
    }

    public static String getTs() {
        // Unix time in seconds, for example 1700000000123 ms becomes "1700000000".
        return String.valueOf(System.currentTimeMillis() / 1000);
    }

    public static String getOsVersion() {
        return DeviceUtils.getSDKVersionName();
    }

    public static String getDeviceModel() {
        return DeviceUtils.getModel();
    }

    public static String getDeviceBrand() {
        return Build.BRAND;
    }

    public static String getProvince() {
        return BizLocationManager.getInstance().getProvince();
    }

    public static String getCity() {
        return BizLocationManager.getInstance().getCity();
    }

    public static String getCountry() {
        // Returns the district, not the country, from the location manager; the map still sends it
        // under the "country" key.
        return BizLocationManager.getInstance().getDistrict();
    }

    public static String getPixel() {
        // Width and height joined with "*", for example "1080*2340".
        return ScreenUtils.getScreenWidth() + "*" + ScreenUtils.getScreenHeight();
    }

    public static String getNetwork() {
        return FormatCommonUtils.formatNetWork(NetworkUtils.getNetworkType());
    }

    public static String getIstourist() {
        // Boolean flags are sent as the strings "1" or "0".
        return AccountManager.getInstance().isVisitor() ? "1" : "0";
    }

    public static String getIsyueyu() {
        return DeviceUtils.isDeviceRooted() ? "1" : "0";
    }

    public static String getOpenBatchId() {
        if (TextUtils.isEmpty(openBatchId)) {
            // MD5 hex of the current millis concatenated with the IMEI and device id strings. The
            // timestamp makes each process start produce a different id.
            openBatchId = EncryptUtils.encryptMD5ToString(System.currentTimeMillis() + getIme() + getDeviceId());
        }
        return openBatchId;
    }

    public static String getTimeMillis() {
        return String.valueOf(System.currentTimeMillis());
    }

    public static String getTimeZone() {
        // Short display name of the default zone. Passing false ignores daylight saving, so the
        // name is the same all year.
        return TimeZone.getDefault().getDisplayName(false, TimeZone.SHORT);
    }

    public static String getAAID() {
        return MSAIdHelper.getInstance().getAaid();
    }

    public static String getOAID() {
        return MSAIdHelper.getInstance().getOaid();
    }

    public static Map<String, String> getAppCommonParamMap() {
        Map<String, String> appParaMap = new HashMap<>();
        appParaMap.put("imei", getIme());
        appParaMap.put("deviceid", getDeviceId());
        appParaMap.put("uid", getUid());
        appParaMap.put("appname", getAppNameForApi());
        appParaMap.put("appqid", AppQidUtil.getAppQid());
        appParaMap.put("appcqid", AppQidUtil.getCleanAppQid());
        appParaMap.put("appver", AppManager.getAppVersionName());
        appParaMap.put("appverint", AppManager.getAppVerInt());
        appParaMap.put("os", getOs());
        appParaMap.put("ts", getTs());
        appParaMap.put("osversion", getOsVersion());
        appParaMap.put("device", getDeviceModel());
        appParaMap.put("devicebrand", getDeviceBrand());
        appParaMap.put("province", getProvince());
        appParaMap.put("city", getCity());
        appParaMap.put("country", getCountry());
        appParaMap.put("pixel", getPixel());
        appParaMap.put("network", getNetwork());
        appParaMap.put("istourist", getIstourist());
        appParaMap.put("obatchid", getOpenBatchId());
        appParaMap.put("isyueyu", getIsyueyu());
        appParaMap.put("aaid", getAAID());
        appParaMap.put("oaid", getOAID());
        String loginToken = AccountManager.getInstance().getLoginToken();
        appParaMap.put("lt", loginToken);
        appParaMap.put("language", AppManager.getsLanguage());
        // Applied last, so runtime extras replace built-in values that use the same key.
        appParaMap.putAll(sExtraMap);

        return appParaMap;
    }

    public static void putExtraCommonParam(String key, String value) {
        // A later call with the same key overwrites the earlier value.
        sExtraMap.put(key, value);
    }


}
