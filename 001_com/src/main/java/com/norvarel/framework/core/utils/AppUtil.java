package com.norvarel.framework.core.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.norvarel.framework.core.common.App;

public class AppUtil {

    public static PackageInfo getPackageInfo(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return new PackageInfo();
        }
    }

    public static int getAppVersion() {
        return App.get() == null ? 0 : getPackageInfo(App.get()).versionCode;
    }

    public static String getAppVersionName() {
        return App.get() == null ? "" : getPackageInfo(App.get()).versionName;
    }

    /**
     * The distribution channel ("dtu"): the manifest's application meta-data "dtu", "" without it.
     */
    public static String getDtu(Context context) {
        if (context == null) {
            return "";
        }
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Object dtu = info.metaData == null ? null : info.metaData.get("dtu");
            return dtu == null ? "" : String.valueOf(dtu);
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
