package com.lanrorex.basebiz;

import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import com.blankj.utilcode.util.Utils;
import com.lanrorex.basebiz.storage.sp.AppSPHolder;
import com.lanrorex.basebiz.storage.sp.SPConstants;

import java.util.Locale;

/**
 * The running app: its Application, channel, version, debug flags and whether it is opened for the
 * first time.
 */
public class AppManager {
    private static final String KEY_FIRST_OPEN = "first_open";

    public static Application getApp() {
        return Utils.getApp();
    }

    public static String getPackageName() {
        return getApp().getPackageName();
    }

    /**
     * The channel the app now counts under: the one stored by AppQidUtil (it may have been reset),
     * else the one it was built with.
     */
    public static String getChannelName() {
        return AppSPHolder.StatSp.getString(SPConstants.KEY_APP_CLEAN_QID, getChannelNameInApk());
    }

    public static String getChannelNameInApk() {
        return AppConfigs.APP_DEFAULT_CHANNEL;
    }

    public static boolean isDebug() {
        return (getApp().getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    /** Debug builds talk to the debug servers. */
    public static boolean issServerDebug() {
        return isDebug();
    }

    private static PackageInfo packageInfo() {
        try {
            return getApp().getPackageManager().getPackageInfo(getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    public static String getAppVersionName() {
        return packageInfo().versionName;
    }

    /** A String, as it goes into the common request params. */
    public static String getAppVerInt() {
        PackageInfo info = packageInfo();
        return String.valueOf(Build.VERSION.SDK_INT >= Build.VERSION_CODES.P
                ? info.getLongVersionCode() : (long) info.versionCode);
    }

    public static String getsLanguage() {
        return Locale.getDefault().getLanguage();
    }

    public static boolean isFirstOpen() {
        return !"0".equals(AppSPHolder.AppInfoSp.getString(KEY_FIRST_OPEN, "1"));
    }

    public static void setFirstOpen(boolean firstOpen) {
        AppSPHolder.AppInfoSp.put(KEY_FIRST_OPEN, firstOpen ? "1" : "0");
    }
}
