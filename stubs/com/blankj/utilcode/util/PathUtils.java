/*
 * Stand-in for blankj utilcode's PathUtils (served only as an AAR): the app's internal cache path,
 * the path of an app database, the external app cache path and the external app download path.
 */
package com.blankj.utilcode.util;

import android.os.Environment;

public final class PathUtils {
    public static String getInternalAppCachePath() {
        return Utils.getApp().getCacheDir().getAbsolutePath();
    }

    public static String getInternalAppDbPath(String name) {
        return Utils.getApp().getDatabasePath(name).getAbsolutePath();
    }

    public static String getExternalAppCachePath() {
        return Utils.getApp().getExternalCacheDir().getAbsolutePath();
    }

    public static String getExternalAppDownloadPath() {
        return Utils.getApp().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath();
    }
}
