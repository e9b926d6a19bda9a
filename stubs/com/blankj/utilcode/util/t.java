/*
 * Stand-in for blankj utilcode's DeviceUtils, obfuscated as t: l() = Android version name,
 * j() = model, q() = isDeviceRooted, b() = ANDROID_ID.
 */
package com.blankj.utilcode.util;

import android.os.Build;
import android.provider.Settings;

import java.io.File;

public final class t {
    public static String l() {
        return Build.VERSION.RELEASE;
    }

    public static String j() {
        return Build.MODEL;
    }

    public static boolean q() {
        for (String dir : new String[]{"/system/bin/", "/system/xbin/", "/sbin/", "/system/sd/xbin/", "/vendor/bin/"}) {
            if (new File(dir + "su").exists()) {
                return true;
            }
        }
        return false;
    }

    public static String b() {
        String id = Settings.Secure.getString(Utils.getApp().getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }
}
