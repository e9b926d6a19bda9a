/*
 * Stand-in for blankj utilcode's AppUtils (custom build, not served): relaunchApp starts the
 * launcher activity in a fresh task (ending the process when asked); registerAppStatusChangedListener
 * tells a listener when the app goes to the background and comes back.
 */
package com.blankj.utilcode.util;

import android.content.Intent;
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
}
