/*
 * Links app foreground and background changes to the loggers. Going to the background triggers an
 * action-log upload. The next return to the foreground reports an open 200 ms later on the main
 * handler.
 */
package org.cocos2dx.javascript.stats.applog.util;

import android.app.Activity;

import com.blankj.utilcode.util.Utils;

import org.cocos2dx.javascript.stats.applog.logger.AppActLogger;
import org.cocos2dx.javascript.stats.applog.logger.AppOpenLogger;

/**
 * 日志上传工具
 */
public class AppLogUtil {


    private static boolean isBackground = false;

    public static Utils.OnAppStatusChangedListener appLifeCallback = new Utils.OnAppStatusChangedListener() {
        @Override
        public void onForeground(Activity activity) {
            // Only a return after onBackground counts. An activity whose class name contains the
            // listed package fragment is ignored and leaves isBackground set, so a later
            // foreground event still reports the open.
            if (isBackground && (activity == null || !activity.getClass().getCanonicalName().contains("com.pksmo")))
            {
                isBackground = false;
                AppHandlerUtil.getMainHandler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        AppOpenLogger.uploadOpenLog();
                    }
                }, 200);
            }
        }

        @Override
        public void onBackground(Activity activity) {
            isBackground = true;
            AppActLogger.uploadAppActLog();
        }
    };
}
