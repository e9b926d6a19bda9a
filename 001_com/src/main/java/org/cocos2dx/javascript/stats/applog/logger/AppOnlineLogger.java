/*
 * Records time spent on pages as JSON text rows in AppOnlineLogDao and uploads them in batches.
 * online builds the row on the caller's thread, inserts it on the AppLogHandlerUtil thread, and
 * posts uploadOnlineLog once PAGE_NUMBER rows are stored. uploadOnlineLog sends up to PAGE_NUMBER
 * rows, without merging, under the "data" key via HabityApi.updataOnlineTime. It deletes as many
 * rows as it read only when the response succeeds. mIsUploading blocks overlapping uploads and is
 * cleared on both success and error.
 */
package org.cocos2dx.javascript.stats.applog.logger;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;

import cn.torsavex.manage.api.HabityApi;

import com.lanrorex.basebiz.AppManager;
import com.lanrorex.basebiz.api.ApiException;
import com.lanrorex.basebiz.api.ApiResponse;
import com.lanrorex.basebiz.api.ApiResultObserver;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.cocos2dx.javascript.stats.applog.bean.OnlineLogBean;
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
        // Nothing is stored for a null or empty pageid; an empty factxml is stored as the text
        // "null".
        if (TextUtils.isEmpty(pageid)) {
            return;
        }
        if (TextUtils.isEmpty(factxml)) {
            factxml = "null";
        }

        // The time is written as a quoted string. For example, pageid "home", no factxml and
        // onlineTime 3000 give { "pageid": "home","pageurl": "null","onlinetime": "3000"}.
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
                // Checked after the insert, so the tenth stored row triggers an upload.
                if (appOnlineLogDao.queryLogNumber() >= PAGE_NUMBER) {
                    uploadOnlineLog();
                }
            }
        });
    }

    /** As AppActLogger.uploadAppActLog: the oldest rows, one upload at a time, removed once accepted. */
    public static void uploadOnlineLog() {
        AppLogHandlerUtil.post(new Runnable() {
            @Override
            public void run() {
                // The read and the flag check run on the log thread, in order with inserts from
                // online.
                final AppOnlineLogDao appOnlineLogDao = AppOnlineLogDao.getInstance(AppManager.getApp());
                final List<OnlineLogBean> rows = appOnlineLogDao.queryLog(PAGE_NUMBER);
                if (mIsUploading || rows.isEmpty()) {
                    return;
                }
                mIsUploading = true;
                Map<String, List<OnlineLogBean>> params = new HashMap<>();
                params.put("data", rows);
                HabityApi.updataOnlineTime(params).subscribe(new ApiResultObserver<ApiResponse<Object>>(null, false) {
                    @Override
                    protected void onResult(@NonNull ApiResponse<Object> response) {
                        if (response.isSucceed()) {
                            // Deletes the number of rows read, not a fixed PAGE_NUMBER; on failure
                            // the rows stay for the next attempt.
                            appOnlineLogDao.deleteLog(rows.size());
                        }
                        mIsUploading = false;
                    }

                    @Override
                    protected void onError(@NonNull ApiException e) {
                        mIsUploading = false;
                    }
                });
            }
        });
    }

}
