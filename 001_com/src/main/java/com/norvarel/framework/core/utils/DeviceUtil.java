package com.norvarel.framework.core.utils;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;

import com.norvarel.platform.quid.QuidUtils;

public class DeviceUtil {

    public static String getOSName() {
        return "android";
    }

    public static String getSystemVersion() {
        return Build.VERSION.RELEASE;
    }

    public static String getPhoneMode() {
        return Build.MODEL;
    }

    public static String getDeviceBrand() {
        return Build.BRAND;
    }

    /**
     * The stable device id of this install (the quid).
     */
    public static String getDeviceCode(Context context) {
        return context == null ? "" : QuidUtils.getQuid(context);
    }

    public static String getAndroidId(Context context) {
        return context == null ? "" : Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }
}
