package org.cocos2dx.javascript.stats.applog.util;

import android.os.Handler;
import android.os.Looper;

public class AppHandlerUtil {

    private static final Handler MAIN_HANDLER = new Handler(Looper.getMainLooper());

    public static Handler getMainHandler() {
        return MAIN_HANDLER;
    }
}
