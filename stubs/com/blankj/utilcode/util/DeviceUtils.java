/*
 * Stand-in for blankj utilcode's DeviceUtils (served only as an AAR): the Android version name,
 * the model, whether the device is rooted, and the ANDROID_ID.
 */
package com.blankj.utilcode.util;

import android.os.Build;
import android.provider.Settings;

import java.io.File;

public final class DeviceUtils {
    public static String getSDKVersionName() {
        return Build.VERSION.RELEASE;
    }

    public static String getModel() {
        return Build.MODEL;
    }

    public static boolean isDeviceRooted() {
        for (String dir : new String[]{"/system/bin/", "/system/xbin/", "/sbin/", "/system/sd/xbin/", "/vendor/bin/"}) {
            if (new File(dir + "su").exists()) {
                return true;
            }
        }
        return false;
    }

    public static String getAndroidID() {
        String id = Settings.Secure.getString(Utils.getApp().getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }
}
