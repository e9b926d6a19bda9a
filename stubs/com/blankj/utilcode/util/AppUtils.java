/*
 * Stand-in for blankj utilcode's AppUtils (served only as an AAR): relaunchApp starts the
 * launcher activity in a fresh task (ending the process when asked); registerAppStatusChangedListener
 * tells a listener when the app goes to the background and comes back; getAppVersionCode is the
 * app's version code; exitApp finishes every activity and ends the process.
 */
package com.blankj.utilcode.util;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Process;

public final class AppUtils {
    public static void relaunchApp(boolean isKillProcess) {
        Intent intent = Utils.getApp().getPackageManager().getLaunchIntentForPackage(Utils.getApp().getPackageName());
        if (intent == null) {
            return;
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        Utils.getApp().startActivity(intent);
        if (isKillProcess) {
            Process.killProcess(Process.myPid());
        }
    }

    public static void registerAppStatusChangedListener(Utils.OnAppStatusChangedListener listener) {
        Utils.getApp();
        Utils.STATUS_LISTENERS.add(listener);
    }

    public static int getAppVersionCode() {
        try {
            return (int) Utils.getApp().getPackageManager().getPackageInfo(Utils.getApp().getPackageName(), 0).getLongVersionCode();
        } catch (PackageManager.NameNotFoundException e) {
            return -1;
        }
    }

    public static void exitApp() {
        for (Activity activity : ActivityUtils.getActivityList()) {
            activity.finish();
        }
        Process.killProcess(Process.myPid());
    }
}
