/*
 * Stand-in for blankj utilcode's LogUtils (served only as an AAR): debug, warn and info logs (each
 * joins its contents), and the config, which tells whether logging is on.
 */
package com.blankj.utilcode.util;

import android.util.Log;

public final class LogUtils {
    private static final String TAG = "LogUtils";
    private static final Config CONFIG = new Config();

    public static final class Config {
        public boolean isLogSwitch() {
            return true;
        }
    }

    public static Config getConfig() {
        return CONFIG;
    }

    public static void d(Object... contents) {
        Log.d(TAG, join(contents));
    }

    public static void w(Object... contents) {
        Log.w(TAG, join(contents));
    }

    public static void i(Object... contents) {
        Log.i(TAG, join(contents));
    }

    private static String join(Object[] contents) {
        StringBuilder out = new StringBuilder();
        for (Object content : contents) {
            out.append(content instanceof Throwable ? Log.getStackTraceString((Throwable) content) : String.valueOf(content)).append(' ');
        }
        return out.toString().trim();
    }
}
