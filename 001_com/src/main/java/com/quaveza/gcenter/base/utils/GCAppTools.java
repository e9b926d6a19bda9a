package com.quaveza.gcenter.base.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import com.quaveza.gcenter.core.ReportUtils;

/** The host app's identity, as the SDK reads it. */
public class GCAppTools {
    public static String getVersionName(Context context) {
        return ReportUtils.getAppVersionName(context);
    }

    public static int getVersionCode(Context context) {
        return ReportUtils.getAppVersionCode(context);
    }

    public static String getPackageName(Context context) {
        return context.getPackageName();
    }

    public static String getAppName(Context context) {
        return String.valueOf(context.getApplicationInfo().loadLabel(context.getPackageManager()));
    }

    /** A manifest meta-data value as text; null when the app declares none. */
    public static String getMetaData(Context context, String key) {
        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Object value = info.metaData == null ? null : info.metaData.get(key);
            return value == null ? null : String.valueOf(value);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
