/*
 * Stand-in for blankj utilcode's ProcessUtils, obfuscated as h0: b() = current process name,
 * g() = isMainProcess.
 */
package com.blankj.utilcode.util;

import android.app.Application;

public final class h0 {
    public static String b() {
        return Application.getProcessName();
    }

    public static boolean g() {
        return Utils.getApp().getPackageName().equals(b());
    }
}
