/*
 * Static helpers that gather app, system and location details for bridge responses and that launch
 * web-view or deep-link activities. getAppInfo combines package, network, version and step-sensor
 * data with coordinates from getLocationItem, which keeps one location in static fields and
 * refetches it after a long enough gap. openActivity and openWebActivity choose an activity class
 * from the engine option, fill intent extras and, for mode 2, start the page as a new document. In
 * that mode they also record the URL with UrlUtils, so a URL seen for the first time also gets a
 * multiple-task flag.
 */
package com.norvarel.bridge.util;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import com.norvarel.bridge.BridgeUtil;
import com.norvarel.bridge.Const;
import com.norvarel.bridge.R;
import com.norvarel.bridge.base.model.ApiRequest;
import com.norvarel.bridge.base.model.ApiResponse;
import com.norvarel.bridge.function.stepcounter.StepCounterManger;
import com.norvarel.framework.core.location.LocationItem;
import com.norvarel.framework.core.location.LocationResolver;
import com.norvarel.framework.core.utils.AppUtil;
import com.norvarel.framework.core.utils.DeviceUtil;
import com.norvarel.framework.core.utils.NetworkUtil;
import com.norvarel.framework.core.utils.ScreenUtil;

import java.util.List;

public class AppUtils {
    private static LocationItem sLocationItem;
    /**
     * Cache window in milliseconds: 5 * 60 * 1000 = 300000.
     */
    private static final long APP_LOCATION_CACHE_TIME = 5 * 60 * 1000;
    /**
     * Time of the last getLocationItem call, not of the last fetch.
     */
    private static long sLocationResolverTime;

    /**
     * Scans the whole installed-package list for an exact package-name match; an empty name or a
     * null context returns false without querying the package manager.
     */
    public static boolean checkAppInstalled(final Context mContext, String pkgName) {
        if (TextUtils.isEmpty(pkgName) || mContext == null) {
            return false;
        }
        final List<PackageInfo> pinfo = mContext.getPackageManager()
                .getInstalledPackages(0);
        if ((pinfo != null) && (!pinfo.isEmpty())) {
            for (int i = 0; i < pinfo.size(); i++) {
                if (pkgName.equals(pinfo.get(i).packageName)) {
                    return true;
                }
            }
        }
        return false;
    }


    public static ApiResponse.AppInfo getAppInfo(Context context) {

        ApiResponse.AppInfo appInfo = new ApiResponse.AppInfo();
        // packageId is the package name, while id below is the user-visible application label.
        appInfo.packageId = AppUtil.getPackageInfo(context).packageName;
        appInfo.network = NetworkUtil.getNetwork(context);
        appInfo.id = context.getApplicationInfo().loadLabel(context.getPackageManager()).toString();
        appInfo.nativeId = BridgeUtil.getNativeId();
        appInfo.versionCode = String.valueOf(AppUtil.getAppVersion());
        appInfo.versionName = AppUtil.getAppVersionName();
        // The step counter is obtained with the application context, not the caller's context.
        appInfo.countSensor = StepCounterManger.get(context.getApplicationContext()).getCountSensorEnable();

        LocationItem locationItem = getLocationItem();
        // When no location is available, lat and lon stay unset.
        if (locationItem != null) {
            appInfo.lat = String.valueOf(locationItem.Latitude);
            appInfo.lon = String.valueOf(locationItem.Longitude);
        }
        return appInfo;
    }

    /**
     * A null cached value is always refetched. Otherwise a fetch happens only when more than
     * 300000 ms have passed since the previous call: reads at t=0 and t=400000 refetch, but reads
     * every minute keep returning the first value, because each call moves the timestamp.
     */
    private static LocationItem getLocationItem() {
        if (sLocationItem == null) {
            sLocationItem = LocationResolver.getLocation();
        } else if (System.currentTimeMillis() - sLocationResolverTime > APP_LOCATION_CACHE_TIME) {
            sLocationItem =  LocationResolver.getLocation();
        }
        sLocationResolverTime = System.currentTimeMillis();
        return sLocationItem;
    }

    /**
     * Each field comes from a separate device query; the phone number and IMSI are read through
     * PhoneUtils.
     */
    public static ApiResponse.SystemInfo getSystemInfo(Context context) {
        ApiResponse.SystemInfo systemInfo = new ApiResponse.SystemInfo();
        systemInfo.os = DeviceUtil.getOSName();
        systemInfo.osVersion = DeviceUtil.getSystemVersion();
        systemInfo.model = DeviceUtil.getPhoneMode();
        systemInfo.brand = DeviceUtil.getDeviceBrand();
        systemInfo.density = context.getResources().getDisplayMetrics().density;
        systemInfo.height = ScreenUtil.getScreenHeight(context);
        systemInfo.width = ScreenUtil.getScreenWidth(context);
        systemInfo.deviceCode = DeviceUtil.getDeviceCode(context);
        systemInfo.dtu = AppUtil.getDtu(context);
        systemInfo.phoneNumber = PhoneUtils.getPhoneNumber(context);
        systemInfo.androidID = DeviceUtil.getAndroidId(context);
        systemInfo.imsi = PhoneUtils.getImsi(context);
        return systemInfo;
    }

    public static void openActivity(Context context, ApiRequest.WebViewOptions options) {

        String url = options.url;
        int mode = options.mode;
        int engine = options.engine;
        int orientation = options.orientation;

        Class targetActivityClazz = BridgeUtil.getWebViewActivityClass(engine);
        // Without an activity class registered for the engine, nothing is launched and the caller
        // gets no signal.
        if (targetActivityClazz == null) return;

        Intent intent = new Intent(context, targetActivityClazz);


        intent.putExtra(Const.WEBVIEW_URL, url);
        intent.putExtra(Const.WEBVIEW_MODE, mode);
        intent.putExtra(Const.WEBVIEW_ORIENTATION, orientation);
        // Custom status-bar support is always enabled, while translucency follows the options; the
        // two tint colours are passed as resource ids.
        intent.putExtra(Const.WEBVIEW_SUPPORT_CUSTOM_STATUS_BAR, true);
        intent.putExtra(Const.WEBVIEW_SUPPORT_TRANSLUCENT_STATUS_BAR, options.translucentStatusBarEnable);
        intent.putExtra(Const.WEBVIEW_CUSTOM_STATUS_BAR_TINT_RESOURCE, R.color.q_bridge_bg_system_bar);
        intent.putExtra(Const.WEBVIEW_CUSTOM_STATUS_BAR_TINT_RESOURCE_M, R.color.q_bridge_white_ff);
        // Mode 2 opens the page as its own document; both SDK branches add the same flag.
        if (mode == 2) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
            } else {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
            }

            // The first launch of a URL records it and adds FLAG_ACTIVITY_MULTIPLE_TASK, so that
            // launch gets a new task; a URL already recorded gets only the document flag.
            boolean isUrlExist = UrlUtils.isUrlExists(url);
            if (!isUrlExist) {
                UrlUtils.addUrl(url);
                intent.addFlags(Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
            }
        }

        context.startActivity(intent);
    }

    /**
     * Opens only URLs that start with Const.QAPP_DEEPLINK_SCHEME through an ACTION_VIEW intent. It
     * returns false for a null context, an empty or non-matching URL, or when startActivity
     * throws, for example when no activity handles the URI.
     */
    public static boolean openQRuntimeDeepActivity(Context context, String url) {
        if (context == null || TextUtils.isEmpty(url)) {
            return false;
        }
        if (!url.startsWith(Const.QAPP_DEEPLINK_SCHEME)) {
            return false;
        }
        boolean success = false;
        try {
            Uri uri = Uri.parse(url);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            // NEW_TASK lets the launch succeed from a context that is not an activity.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
            success = true;
        }catch (Exception e){
                success = false;
        }
        return success;
    }

    /**
     * Older form of openActivity: it passes only the URL and mode extras, without orientation or
     * status-bar extras, and follows the same mode-2 flag and URL-recording rules.
     */
    @Deprecated
    public static void openWebActivity(Context context, ApiRequest.WebViewOptions options) {
        String url = options.url;
        int mode = options.mode;
        int engine = options.engine;
        Class targetActivityClazz = BridgeUtil.getWebViewActivityClass(engine);
        if (targetActivityClazz == null) return;

        Intent intent = new Intent(context, targetActivityClazz);
        intent.putExtra(Const.WEBVIEW_URL, url);
        intent.putExtra(Const.WEBVIEW_MODE, mode);
        if (mode == 2) {

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
            } else {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
            }

            boolean isUrlExist = UrlUtils.isUrlExists(url);

            if (!isUrlExist) {
                UrlUtils.addUrl(url);
                intent.addFlags(Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
            }
        }
        context.startActivity(intent);
    }
}
