/*
 * Copies SDK settings and device details into GrowthConfig's static fields and holds the extra and
 * dynamic property sources for later reads. applyOptions takes the key, secret and user id from
 * InitOptions. collectDeviceInfo fills the app version, OS, screen size and device identifiers
 * from a Context.
 */
package com.garrarel.analytics.setup;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import com.garrarel.analytics.GrowthConfig;
import com.garrarel.analytics.GrowthDynamicProperties;
import com.garrarel.analytics.InitOptions;
import com.garrarel.analytics.util.AppUtils2;
import com.garrarel.analytics.util.DeviceInfoUtils;
import com.garrarel.analytics.util.InnoSdkHelper;

import org.json.JSONObject;

public class AnalyticsSetup {
    private static JSONObject extraProperties;
    private static GrowthDynamicProperties dynamicProperties;

    public static void applyOptions(InitOptions options) {
        // Null options leave the current GrowthConfig values unchanged.
        if (options != null) {
            GrowthConfig.appKey = options.getAppKey();
            GrowthConfig.appSecret = options.getAppSecret();
            GrowthConfig.dtu = options.getUserId();
        }
    }

    public static JSONObject getExtraProperties() {
        return extraProperties;
    }

    public static void collectDeviceInfo(Context context) {
        PackageInfo pi = null;
        try {
            PackageManager pm = context.getPackageManager();
            // A missing PackageManager or package info leaves the version fields as they were, but
            // the remaining fields are still filled.
            pi = pm == null ? null : pm.getPackageInfo(context.getPackageName(), 0);
            if (pi != null) {
                GrowthConfig.appVersionName = pi.versionName;
                GrowthConfig.appVersionCode = pi.versionCode;
            }
            // All reads share one try, so a throw from any helper stops the fields after it; if
            // getSimInfo throws, for example, the screen size and identifiers keep their previous
            // values.
            GrowthConfig.osVersion = Build.VERSION.RELEASE;
            GrowthConfig.brand = Build.BRAND;
            GrowthConfig.model = Build.MODEL;
            GrowthConfig.provider = DeviceInfoUtils.getSimInfo(context);
            GrowthConfig.screenHeight = context.getResources().getDisplayMetrics().heightPixels;
            GrowthConfig.screenWidth = context.getResources().getDisplayMetrics().widthPixels;
            GrowthConfig.deviceType = DeviceInfoUtils.getImei(context);
            GrowthConfig.androidId = DeviceInfoUtils.getAndroidId(context);
            GrowthConfig.oaidValue = AppUtils2.getOaid(context);
            InnoSdkHelper.loadInnoInfo(context);
        } catch (Throwable th) {
            th.printStackTrace();
        }
    }

    public static void setExtraProperties(JSONObject jSONObject) {
        // The object is stored by reference, so later changes to it show through
        // getExtraProperties.
        extraProperties = jSONObject;
    }

    public static void setDynamicProperties(GrowthDynamicProperties growthDynamicProperties) {
        dynamicProperties = growthDynamicProperties;
    }

    public static JSONObject getDynamicProperties() {
        JSONObject jSONObject = null;
        // Returns null until setDynamicProperties is given a non-null source; after that, the
        // source's getProperties is called on every read.
        if (dynamicProperties != null) {
            jSONObject = dynamicProperties.getProperties();
        }
        return jSONObject;
    }
}
