package com.quaveza.gcenter.common.utils;

import android.util.Log;

/** SDK logging, on only in debug (setDebug). */
public class GCLogUtil {
    /** Forces logging on from the start. */
    public static boolean sLogEnable = false;
    private static boolean debug;

    public static void setDebug(boolean enable) {
        debug = enable;
    }

    public static void d(String tag, String msg) {
        if (debug) {
            Log.d(tag, msg);
        }
    }

    public static void v(String tag, String msg) {
        if (debug) {
            Log.v(tag, msg);
        }
    }

    public static void w(String tag, String msg) {
        if (debug) {
            Log.w(tag, msg);
        }
    }
}
