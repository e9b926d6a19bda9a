package com.quaveza.gcenter.base.utils;

import android.os.Handler;
import android.os.Looper;

public class GCThreadUtils {
    private static final GCThreadUtils INSTANCE = new GCThreadUtils();
    private final Handler main = new Handler(Looper.getMainLooper());

    public static GCThreadUtils get() {
        return INSTANCE;
    }

    /** Runs at once on the main thread, else posts there. */
    public void runOnUiThread(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            main.post(runnable);
        }
    }
}
