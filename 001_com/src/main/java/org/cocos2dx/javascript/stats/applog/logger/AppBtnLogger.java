/*
 * Stores button clicks as key-tab-value text through AppBtnLogDao on the shared log thread. After
 * each insert it calls uploadBtnClickLog when the stored count is at or above PAGE_NUMBER.
 */
package org.cocos2dx.javascript.stats.applog.logger;

import android.content.Context;
import android.text.TextUtils;

import com.lanrorex.basebiz.AppManager;

import org.cocos2dx.javascript.stats.applog.db.AppBtnLogDao;
import org.cocos2dx.javascript.stats.applog.util.AppLogHandlerUtil;

/**
 * 按钮点击日志
 */
public class AppBtnLogger {

    private static boolean mIsUploading = false;

    private static final int PAGE_NUMBER = 10;
    private static final String SPLIT_FLAG = "\t";

    public static void uploadBtnClickLog() {

    }

    public static void click(String key) {
        click(key, "");
    }

    /**
     * An empty or null key is ignored. click(key) stores "key\t", and a null value is concatenated
     * as text, so click("btn", null) stores "btn\tnull".
     */
    public static void click(String key, String value) {
        if (TextUtils.isEmpty(key)) {
            return;
        }
        final String content = key + SPLIT_FLAG + value;
        AppLogHandlerUtil.post(new Runnable() {

            @Override
            public void run() {
                final Context context = AppManager.getApp();
                AppBtnLogDao appBtnLogDao = AppBtnLogDao.getInstance(context);
                appBtnLogDao.insetLog(content);
                if (appBtnLogDao.queryLogNumber() >= PAGE_NUMBER) {
                    uploadBtnClickLog();
                }
            }
        });
    }
}
