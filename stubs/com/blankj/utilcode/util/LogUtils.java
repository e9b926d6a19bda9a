/*
 * Stand-in for blankj utilcode's LogUtils, whose methods are obfuscated in the build the app uses:
 * b = debug, c = warn, d = info (each joins its contents), e() = the config, whose r() tells
 * whether logging is on.
 */
package com.blankj.utilcode.util;

import android.util.Log;

public final class LogUtils {
    private static final String TAG = "LogUtils";
    private static final Config CONFIG = new Config();

    public static final class Config {
        public boolean r() {
            return true;
        }
    }

    public static Config e() {
        return CONFIG;
    }

    public static void b(Object... contents) {
        Log.d(TAG, join(contents));
    }

    public static void c(Object... contents) {
        Log.w(TAG, join(contents));
    }

    public static void d(Object... contents) {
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
