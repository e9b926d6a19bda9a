package org.cocos2dx.javascript.stats.applog.logger;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.lanrorex.basebiz.AppManager;

import org.cocos2dx.javascript.stats.applog.db.AppOnlineLogDao;
import org.cocos2dx.javascript.stats.applog.util.AppLogHandlerUtil;

/**
 * 在线统计日志
 */
public class AppOnlineLogger {
    private static final String SPLIT_FLAG = "\t";
    private static final int PAGE_NUMBER = 10;

    private static boolean mIsUploading = false;

    /**
     * @param pageid     进入的页面id
     * @param factxml    页面地址
     * @param onlineTime 在线时长
     */
    public static void online(final String pageid, String factxml, final long onlineTime) {
        // Events with no pageid are dropped; an empty page address is stored as the text "null".
        if (TextUtils.isEmpty(pageid)) {
            return;
        }
        if (TextUtils.isEmpty(factxml)) {
            factxml = "null";
        }

        // The JSON is built by hand with no escaping, so a quote or backslash in pageid or factxml
        // yields invalid JSON. onlinetime is written as a string, e.g. "onlinetime": "120".
        final String content =
                "{ "
                        +
                        "\"pageid\": " + "\"" + pageid + "\"" + ","
                        +
                        "\"pageurl\": " + "\"" + factxml + "\"" + ","
                        +
                        "\"onlinetime\": " + "\"" + onlineTime + "\"" +
                        "}";

        AppLogHandlerUtil.post(new Runnable() {

            @Override
            public void run() {
                final Context context = AppManager.getApp();
                AppOnlineLogDao appOnlineLogDao = AppOnlineLogDao.getInstance(context);
                Log.d("zcf", "AppOnlineLogDao " + content);
                appOnlineLogDao.insetLog(content);
                if (appOnlineLogDao.queryLogNumber() >= PAGE_NUMBER) {
                    uploadOnlineLog();
                }
            }
        });
    }

    public static void uploadOnlineLog() {

    }

}
