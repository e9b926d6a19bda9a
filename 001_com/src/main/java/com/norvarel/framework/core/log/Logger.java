package com.norvarel.framework.core.log;

import android.util.Log;

import com.norvarel.framework.core.common.App;

/**
 * The framework's own log: debug lines only while {@link App#debug} is on, errors always.
 */
public class Logger {
    private static final String TAG = "QKFramework";

    public static void d(String msg) {
        if (App.isDebug()) {
            Log.d(TAG, String.valueOf(msg));
        }
    }

    public static void e(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }
}
