/*
 * Stand-in for blankj utilcode's PathUtils, obfuscated as f0: E() = the app's internal cache path,
 * a(name) = the path of an app database, b() = the external app cache path, g() = the external
 * app download path.
 */
package com.blankj.utilcode.util;

import android.os.Environment;

public final class f0 {
    public static String E() {
        return Utils.getApp().getCacheDir().getAbsolutePath();
    }

    public static String a(String name) {
        return Utils.getApp().getDatabasePath(name).getAbsolutePath();
    }

    public static String b() {
        return Utils.getApp().getExternalCacheDir().getAbsolutePath();
    }

    public static String g() {
        return Utils.getApp().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath();
    }
}
