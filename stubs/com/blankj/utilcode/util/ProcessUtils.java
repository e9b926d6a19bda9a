/*
 * Stand-in for blankj utilcode's ProcessUtils (served only as an AAR): the current process name and
 * whether it is the main process.
 */
package com.blankj.utilcode.util;

import android.app.Application;

public final class ProcessUtils {
    public static String getCurrentProcessName() {
        return Application.getProcessName();
    }

    public static boolean isMainProcess() {
        return Utils.getApp().getPackageName().equals(getCurrentProcessName());
    }
}
