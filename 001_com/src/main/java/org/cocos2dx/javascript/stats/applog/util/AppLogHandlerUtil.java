/*
 * Provides one background HandlerThread, started on first use, on which the loggers run their
 * database work one task at a time in post order.
 */
package org.cocos2dx.javascript.stats.applog.util;

import android.os.Handler;
import android.os.HandlerThread;

public class AppLogHandlerUtil {

    private static final HandlerThread SAVE_LOG_HANDLER_THREAD = new HandlerThread("saveAppStatisticsLog");
    private static Handler mHandler = null;

    /**
     * The second check inside the lock stops two first callers from both starting the thread,
     * which would make HandlerThread.start throw.
     */
    public static Handler getHandler() {
        // double check handler
        if (mHandler == null) {
            synchronized (AppLogHandlerUtil.class) {
                if (mHandler == null) {
                    SAVE_LOG_HANDLER_THREAD.start();
                    mHandler = new Handler(SAVE_LOG_HANDLER_THREAD.getLooper());
                }
            }
        }
        return mHandler;
    }

    /**
     * Each posted task runs on that thread after all earlier ones.
     */
    public static void post(Runnable runnable) {
        getHandler().post(runnable);
    }
}
