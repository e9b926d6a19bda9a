package com.garrarel.analytics.util;

import android.os.Handler;
import android.os.Looper;

public class ThreadUtils2 {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public static Handler getMainHandler() {
        return MAIN;
    }

    public static void postDelayed2(Runnable runnable, long delayMillis) {
        MAIN.postDelayed(runnable, delayMillis);
    }
}
