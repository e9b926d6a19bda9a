/*
 * Builds SDK load and download telemetry and hands it to a caller-supplied ConfigCallback. Each
 * report method fills a map with op1 and opt_* fields, then report merges it with common app and
 * device fields from genTraceSingleReportData and calls trackEvent under page "Shell". Static
 * fields link the calls: reportLoadStart stamps reportStartTime, sent as opt_loadId by later
 * events; reportStartType stamps reportTypeTime, from which FAIL and SUCCESS compute opt_gap;
 * reportLoadsdkLoading accumulates a step path and per-step times across calls. post and
 * postDelayed queue work on one lazily started background thread. App version name and code are
 * cached after the first good lookup.
 */
package com.quaveza.gcenter.core;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.quaveza.gcenter.GcShellConfig;
import com.quaveza.gcenter.update.LoadRemote;

import java.util.HashMap;
import java.util.Map;

public class ReportUtils {

    /**
     * Zero until reportStartType runs, which makes opt_gap -1 in FAIL and SUCCESS reports.
     */
    public static long reportTypeTime;
    /**
     * 本次启动是否是正常启动
     */
    public static int isNormalStart = -1;
    /**
     * Grows for the life of the process and is never reset; steps 1, 2, 3 give "1-2-3-".
     */
    private static StringBuilder builder = new StringBuilder();
    /**
     * Zero until the first Loading step, so that step reports opt_loadTime 0.
     */
    private static long lastTime;
    private static Handler handler;
    /**
     * Started at most once, inside getHandler.
     */
    private static final HandlerThread handlerThread = new HandlerThread("gc/sdk-remote-4.2.1.000");
    private static String appVersionName;

    private static final String PAGE = "Shell";
    private static int appVersionCode;

    private static long reportStartTime; // 本次加载开始的时间，同时作为 opt_loadId


    /**
     * The op1 argument receives report's type, so "t" holds values such as "LoadSdk". Caller
     * params are copied after the common fields and can overwrite them, while brand and model come
     * last and override any caller values. An exception during the copy keeps only the entries
     * copied so far.
     */
    private static HashMap genTraceSingleReportData(Context context,String  op1, Map<String, String> param) {
        HashMap map = new HashMap();
        map.put("os", "Android");
        map.put("timestamp", String.valueOf(System.currentTimeMillis()));
        map.put("opt_bootstrap_v", "4.2.1.000");
        // A null op1 becomes the string "null".
        map.put("t",op1+"");
        map.put("opt_app_pkgid", context.getPackageName());
        map.put("opt_app_vn", getAppVersionName(context));
        map.put("opt_app_vc",getAppVersionCode(context)+"");
        map.put("opt_os_version", Build.VERSION.RELEASE+"");
        try {
            if (param != null) {
                for (Map.Entry<String, String> en : param.entrySet()) {
                    String key = en.getKey();
                    String val = param.get(key);
                    map.put(key, val);
                }
            }
        } catch (Throwable t) {
        }
        try {
            if (Build.BRAND != null) {
                map.put("opt_brand", Build.BRAND);
            }
            if (Build.MODEL != null) {
                map.put("opt_model", Build.MODEL);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return map;

    }


    /**
     * Double-checked under the class lock, so the thread is started and the handler built only
     * once.
     */
    private static Handler getHandler() {
        if (handler == null) {
            synchronized (ReportUtils.class) {
                if (handler == null) {
                    handlerThread.start();
                    Looper looper = handlerThread.getLooper();
                    handler = new Handler(looper);
                }
            }
        }
        return handler;
    }

    /**
     * Runnables run one at a time on handlerThread in posting order.
     */
    public static void post(Runnable runnable) {
        Handler handler = getHandler();
        if (handler != null) {
            handler.post(runnable);
        }
    }

    public static void postDelayed(Runnable runnable, long delay) {
        Handler handler = getHandler();
        if (handler != null) {
            handler.postDelayed(runnable, delay);
        }
    }


    /**
     * Needs a non-null traceListener and context; the event methods check context before calling,
     * and reportDownload catches any throw.
     */
    public static void report(Context context,GcShellConfig.ConfigCallback traceListener,String  type,String  op1, Map<String, String> params){
        traceListener.trackEvent(PAGE,type,op1,genTraceSingleReportData(context,type, params));
    }

    /**
     * State is updated even when context is null. If reportLoadStart ran at 1000 ms and this runs
     * at 1250 ms, opt_gap is 250; without a start it is -1.
     */
    public static void reportStartType(Context context,GcShellConfig.ConfigCallback callback, int type) {
        isNormalStart = type;
        reportTypeTime = System.currentTimeMillis();
        long gap = reportStartTime > 0 ? (reportTypeTime - reportStartTime) : -1;
        if (context == null) {
            return;
        }
        HashMap<String, String> map = new HashMap<>();
        map.put("op1", "REPORT_TYPE");
        map.put("opt_gap", gap + "");
        map.put("opt_loadId", reportStartTime + "");
        map.put("opt_isNormalStart", isNormalStart + "");
        report(context,callback, "LoadSdk", "REPORT_TYPE", map);
    }

    /**
     * @param context   上下文
     */
    public static void reportLoadStart(Context context,GcShellConfig.ConfigCallback callback) {
        // Starts a new loadId, but the step path and lastTime carry over from earlier loads.
        if (context == null) {
            return;
        }
        reportStartTime = System.currentTimeMillis();
        HashMap<String, String> map = new HashMap<>();
        map.put("op1", "START");
        map.put("opt_loadId", reportStartTime + "");
        map.put("opt_isNormalStart", isNormalStart + "");
        report(context,callback,"LoadSdk", "START", map);
    }

    /**
     * @param context   上下文
     * @param params    加载步骤
     */
    public static void reportLoadsdkLoading(Context context,GcShellConfig.ConfigCallback callback, int params) {
        if (context == null) {
            return;
        }
        HashMap<String, String> map = new HashMap<>();
        map.put("op1", "Loading");
        map.put("opt_loadId", reportStartTime + "");
        map.put("opt_step", params + "");
        builder.append(params + "-");
        map.put("opt_path", builder.toString());
        // Time since the previous step: steps at 5000 ms and 5300 ms report 0, then 300.
        long loadTime = 0;
        if (lastTime != 0) {
            loadTime = System.currentTimeMillis() - lastTime;
        }
        lastTime = System.currentTimeMillis();
        map.put("opt_loadTime", loadTime + "");
        report(context,callback,"LoadSdk", "Loading", map);
        Log.i("reportLoadsdkLoading", "step = " + params + " , time = " + loadTime);
    }

    public static void reportLoadsdkFail(Context context,GcShellConfig.ConfigCallback callback, boolean isAsset, boolean isOld, boolean isRsaFail, String opt_cause, long loadTime) {
        if (context == null) {
            return;
        }
        HashMap<String, String> map = new HashMap<>();
        map.put("op1", "FAIL");
        // opt_isRemote is 1 when the SDK did not come from the app's own assets.
        map.put("opt_isRemote", (isAsset ? 0 : 1) + "");
        // Each flag is sent as 1 when true and 0 when false.
        map.put("opt_unzip", (isOld ? 1 : 0) + "");
        map.put("opt_checkonline", (isRsaFail ? 1 : 0) + "");
        map.put("opt_checkTime", loadTime + "");
        map.put("opt_cause", opt_cause);
        map.put("opt_loadId", reportStartTime + "");
        // Measured from reportStartType, not from reportLoadStart.
        long gap = reportTypeTime > 0 ? (System.currentTimeMillis() - reportTypeTime) : -1;
        map.put("opt_gap", gap + "");
        map.put("opt_isNormalStart", isNormalStart + "");
        report(context,callback,"LoadSdk", "FAIL", map);
    }

    public static void reportLoadsdkSuccess(Context context,GcShellConfig.ConfigCallback callback, boolean isAsset, boolean isOld, boolean isRsaFail, long startTime, long loadTime) {
        if (context == null) {
            return;
        }
        HashMap<String, String> map = new HashMap<>();
        map.put("op1", "SUCCESS");
        map.put("opt_isRemote", (isAsset ? 0 : 1) + "");
        map.put("opt_unzip", (isOld ? 1 : 0) + "");
        map.put("opt_checkonline", (isRsaFail ? 1 : 0) + "");
        map.put("opt_checkTime", loadTime + "");
        map.put("opt_loadId", reportStartTime + "");
        // Elapsed since the caller's startTime: 2000 ms to 2600 ms gives 600, while opt_checkTime
        // is the caller's value as given.
        map.put("opt_loadTime", System.currentTimeMillis() - startTime + "");
        long gap = reportTypeTime > 0 ? (System.currentTimeMillis() - reportTypeTime) : -1;
        map.put("opt_gap", gap + "");
        map.put("opt_isNormalStart", isNormalStart + "");
        report(context,callback,"LoadSdk", "SUCCESS", map);
    }

    /**
     * 上报加载错误
     * @param context   上下文
     * @param errorMsg  具体错误信息
     */
    public static void reportLoadError(Context context,GcShellConfig.ConfigCallback callback, String errorMsg) {
        if (context != null) {
            Map<String,String> map = new HashMap<>();
            map.put("op1", "LOAD_ERROR");
            map.put("opt_error", errorMsg);
            try {
                // If the process name lookup throws, opt_process is simply left out.
                map.put("opt_process", LoadRemote.getCurrentProcessName(context));
            }catch(Throwable t){
            }
            report(context,callback,"LoadSdk", "LOAD_ERROR", map);
        }
    }

    /**
     * 上报下载错误
     * @param context   上下文
     * @param errorMsg  具体错误信息
     * @param exceptionType     信息类型
     */
    public static void reportDownloadError(Context context,GcShellConfig.ConfigCallback callback, String errorMsg,String exceptionType) {
        if (context != null) {
            Map<String,String> map = new HashMap<>();
            map.put("op1", "DOWNLOAD_ERROR");
            map.put("opt_error", errorMsg);
            map.put("opt_exceptionType",exceptionType);
            try {
                map.put("opt_process", LoadRemote.getCurrentProcessName(context));
            }catch(Throwable t){
            }
            report(context,callback,"Download", "DOWNLOAD_ERROR", map);
        }
    }

    /**
     * 上报下载信息
     * @param op1 事件名
     * @param downloadUrl    下载链接
     * @param blockTime 下载花费时间
     */
    public static void reportDownload(Context context,GcShellConfig.ConfigCallback callback, String op1, String downloadUrl,long blockTime) {
        // No context check here; any throw, including from a null context or callback, drops the
        // event.
        try {
            Map<String,String> map = new HashMap<>();
            map.put("op1", op1);
            map.put("opt_download", "sdk");
            map.put("opt_url", "" + downloadUrl);
            if (blockTime > 0) {
                map.put("opt_block_time", blockTime + "");
            }
            report(context,callback,"Download", op1, map);
        }catch(Throwable t){
        }
    }

    /**
     * Only a positive code is cached, so a code of 0 triggers a fresh lookup on each call; 0 is
     * also returned when the package manager is missing or the lookup fails.
     */
    public static int getAppVersionCode(Context context) {
        if(appVersionCode > 0){
            return  appVersionCode;
        }
        try {
            PackageInfo  pi = null;
            PackageManager pm = context.getPackageManager();
            if(pm == null){
                return 0;
            }
            pi = pm.getPackageInfo(context.getPackageName(), 0);

            if(pi != null){
                appVersionCode = pi.versionCode;
                return pi.versionCode;
            }
        } catch(Throwable t) {
            t.printStackTrace();
        }
        return 0;
    }


    /**
     * A null versionName is stored as "", which fails the isEmpty check, so the lookup repeats on
     * later calls.
     */
    public static String getAppVersionName(Context context) {
        if (!TextUtils.isEmpty(appVersionName)) {
            return appVersionName;
        }
        try {
            PackageInfo pi = null;
            PackageManager pm = context.getPackageManager();
            if(pm == null){
                return "";
            }
            pi = pm.getPackageInfo(context.getPackageName(), 0);
            if (pi != null) {
                appVersionName = pi.versionName == null ? "" : pi.versionName;
                return appVersionName;
            }
        } catch (Throwable t) {
            t.printStackTrace();
        }
        return "";
    }


}
