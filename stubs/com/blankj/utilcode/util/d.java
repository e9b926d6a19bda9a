/*
 * Stand-in for blankj utilcode's AppUtils calls obfuscated as d: m() = the app's version code,
 * a() = exit the app (finish every activity, end the process).
 */
package com.blankj.utilcode.util;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Process;

public final class d {
    public static int m() {
        try {
            return (int) Utils.getApp().getPackageManager().getPackageInfo(Utils.getApp().getPackageName(), 0).getLongVersionCode();
        } catch (PackageManager.NameNotFoundException e) {
            return -1;
        }
    }

    public static void a() {
        for (Activity activity : a.c()) {
            activity.finish();
        }
        Process.killProcess(Process.myPid());
    }
}
