/*
 * Records user actions locally and reports them in batches. Every portActionLog overload ends in
 * the seven-argument form. That form sends a MobclickAgent event at once and queues an insert on
 * the single log thread from AppLogHandlerUtil. When the stored count reaches PAGE_NUMBER, or the
 * caller asks for an immediate send, it posts uploadAppActLog. The upload reads up to PAGE_NUMBER
 * rows and merges duplicates in getContentArray. It then posts them through HabityApi.buriedPoint
 * and deletes rows only when the response succeeds. The static mIsUploading flag keeps a second
 * upload from starting while one is in flight.
 */
package org.cocos2dx.javascript.stats.applog.logger;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;

import cn.torsavex.manage.api.HabityApi;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.lanrorex.basebiz.AppManager;
import com.lanrorex.basebiz.api.ApiException;
import com.lanrorex.basebiz.api.ApiResponse;
import com.lanrorex.basebiz.api.ApiResultObserver;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.cocos2dx.javascript.stats.applog.bean.AppActBean;
import org.cocos2dx.javascript.stats.applog.constants.AppActConstants;
import org.cocos2dx.javascript.stats.applog.db.AppActLogDao;
import org.cocos2dx.javascript.stats.applog.util.AppLogHandlerUtil;

/**
 * 行为日志及统计
 */
public class AppActLogger {

    /**
     * Set just before buriedPoint is called and cleared in both onResult and onError, so a failed
     * request does not block later uploads; while it is set, uploadAppActLog returns without
     * sending.
     */
    private static boolean mIsUploading = false;

    /**
     * Batch size: the stored-row count that triggers an upload in portActionLog and the most rows
     * read for one upload.
     */
    private static final int PAGE_NUMBER = 10;
    private static final String SPLIT_FLAG = "\t";

    /**
     * Collapses rows with the same actentryid, materialid, type and subactid into one bean. Its
     * count is the number of such rows, and its batchts joins each row's batchts with '&' in input
     * order. For example, three click rows for entry A with no material become one bean with count
     * 3 and batchts "t1&t2&t3". The first row of each group is kept and changed in place, and the
     * output follows HashMap order, not input order.
     */
    private static List<AppActBean> getContentArray(List<AppActBean> needUploadLogList) {
        Map<String, AppActBean> map = new HashMap<>();
        String key;
        AppActBean bean;
        for (AppActBean appActBean : needUploadLogList) {
            // ensureNotNull turns null and empty into "", so a null and an empty materialid land
            // in the same group.
            key = ensureNotNull(appActBean.getActentryid()) + "#" + ensureNotNull(appActBean.getMaterialid()) + "#" + ensureNotNull(appActBean.getType()) + "#" + ensureNotNull(appActBean.getSubactid());
            if (map.containsKey(key)) {
                bean = map.get(key);
                bean.setCount(bean.getCount() + 1);
                Log.d("zcf", "Batcht1 " + bean.getBatchts() + " Batcht2 " + appActBean.getBatchts());
                bean.setBatchts(bean.getBatchts() + "&" + appActBean.getBatchts());
                Log.d("zcf", "Batchts " + bean.getBatchts());
            } else {
                // The first row of a group becomes the aggregate, so its count starts at 1 and
                // each later match adds one.
                appActBean.setCount(1);
                map.put(key, appActBean);
            }
        }
        List<AppActBean> appActBeanList = new ArrayList<>();
        for (Map.Entry<String, AppActBean> entry : map.entrySet()) {
            appActBeanList.add(entry.getValue());
        }
        return appActBeanList;
    }

    /**
     * Maps null or empty to "", so the key never contains the text "null" produced by
     * concatenating a null reference.
     */
    private static String ensureNotNull(String srcText) {
        if (TextUtils.isEmpty(srcText)) {
            return "";
        } else {
            return srcText;
        }
    }

    /**
     * Sends the oldest rows (up to PAGE_NUMBER, merged by getContentArray) on the log thread, one
     * upload at a time; the server's acceptance removes them.
     */
    public static void uploadAppActLog() {
        AppLogHandlerUtil.post(new Runnable() {
            @Override
            public void run() {
                // The row read and the flag check run on the log thread, in order with the inserts
                // that portActionLog posts there.
                final AppActLogDao appActLogDao = AppActLogDao.getInstance(AppManager.getApp());
                final List<AppActBean> rows = appActLogDao.queryLog(PAGE_NUMBER);
                // With no rows or an upload in flight, nothing is sent and the rows stay for a
                // later call.
                if (mIsUploading || rows.isEmpty()) {
                    return;
                }
                mIsUploading = true;
                Map<String, Object> params = new HashMap<>();
                params.put("data", getContentArray(rows));
                HabityApi.buriedPoint(params).subscribe(new ApiResultObserver<ApiResponse<Object>>(null, false) {
                    @Override
                    protected void onResult(@NonNull ApiResponse<Object> response) {
                        if (response.isSucceed()) {
                            // The count passed is the number of rows read (for example 10), not
                            // the number of merged beans sent; on failure or error the rows remain
                            // and are read again next time.
                            appActLogDao.deleteLog(rows.size());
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

    /**
     * @param actentryid
     * @param entrytype  入口类型
     * @param actid      活动id
     * @param type       click,show ,self
     */
    public static void portActionLog(final String actentryid, String entrytype, final String actid, String subActId, String materialid, final String type) {
        portActionLog(actentryid, entrytype, actid, subActId, materialid, type, false);
    }

    /**
     * Returns early when actentryid is null or empty. Otherwise the MobclickAgent event goes out
     * on the calling thread and the bean is stored on the log thread. The count check after the
     * insert means the tenth stored row triggers a batch.
     */
    public static void portActionLog(final String actentryid, String entrytype, final String actid, String subActId, String materialid, final String type, final boolean isImmediate) {
        LogUtils.i("appactlog", String.format("actentryid=%1$s,type=%2$s,actid=%3$s,materialid=%4$s", actentryid, type, actid, materialid));
        if (TextUtils.isEmpty(actentryid)) {
            return;
        }
        Map<String, Object> map = new HashMap<>();
        // A click always reports materialid under the "click" key. A show does so only when
        // ObjectUtils.isNotEmpty accepts materialid; every other case reports the type under
        // "type".
        if ("click".equals(type)) {
            map.put(type, materialid);
        } else if ("show".equals(type) && ObjectUtils.isNotEmpty(materialid)) {
            map.put(type, materialid);
        } else {
            map.put("type", type);
        }
        final AppActBean appActBean = new AppActBean();
        appActBean.setActentryid(actentryid);
        appActBean.setEntrytype(entrytype);
        // Stored as the literal text "null", not a null reference.
        appActBean.setVisitplatform("null");
        appActBean.setActid(actid);
        appActBean.setSubactid(subActId);
        appActBean.setMaterialid(materialid);
        appActBean.setType(type);

        AppLogHandlerUtil.post(new Runnable() {

            @Override
            public void run() {
                final Context context = AppManager.getApp();
                AppActLogDao appActLogDao = AppActLogDao.getInstance(context);
                appActLogDao.insetLog(appActBean);
                // uploadAppActLog posts a new task to the same thread, so the upload runs only
                // after this insert task returns.
                if (appActLogDao.queryLogNumber() >= PAGE_NUMBER || isImmediate) {
                    uploadAppActLog();
                }
            }
        });
        MobclickAgent.onEventObject(AppManager.getApp(), actentryid, map);
    }

    /**
     * Shorthand with an empty entrytype and AppActConstants.ACT_ID as actid; it never uploads at
     * once.
     */
    public static void portActionLogNotify(final String actentryid, String subActId, String materialid, final String type)
    {
        AppActLogger.portActionLog(actentryid, "", AppActConstants.ACT_ID, subActId, materialid, type);
    }

    /**
     * @param actentryid 行为入口id
     * @param materialid 素材id
     * @param type       类型
     * @param isImmediate 是否立即上传
     */
    public static void portActionLog(final String actentryid, final String materialid, final String type, boolean isImmediate) {
        // For "show" the materialid is blanked, so the main overload stores an empty materialid
        // and reports {"type": "show"} to MobclickAgent; other types keep the given value.
        String materialidd = materialid;
        if ("show".equals(type)) {
            materialidd = "";
        }
        AppActLogger.portActionLog(actentryid, "", AppActConstants.ACT_ID, "", materialidd, type, isImmediate);
    }

    /**
     * A click with no material or sub-activity, optionally uploaded at once.
     */
    public static void portActionLog(final String actentryid, boolean isImmediate) {
        AppActLogger.portActionLog(actentryid, "", AppActConstants.ACT_ID, "", "", "click", isImmediate);
    }

    public static void portActionLog(final String actentryid) {
        AppActLogger.portActionLog(actentryid, "", AppActConstants.ACT_ID, "", "", "click", false);
    }

}
