package com.norvarel.platform.log;

import android.util.Log;

/**
 * The SDK's log, silent until {@link #init} turns it on.
 */
public class LogUtils {
    private static final String TAG = "LogUtils";
    private static boolean sEnable;

    public static void init(boolean enable) {
        sEnable = enable;
    }

    public static void v(String tag, String msg) {
        if (sEnable) Log.v(tag, String.valueOf(msg));
    }

    public static void d(String tag, String msg) {
        if (sEnable) Log.d(tag, String.valueOf(msg));
    }

    public static void i(String tag, String msg) {
        if (sEnable) Log.i(tag, String.valueOf(msg));
    }

    public static void w(String tag, String msg) {
        if (sEnable) Log.w(tag, String.valueOf(msg));
    }

    public static void e(String tag, String msg) {
        if (sEnable) Log.e(tag, String.valueOf(msg));
    }

    public static void e(String msg) {
        e(TAG, msg);
    }
}
