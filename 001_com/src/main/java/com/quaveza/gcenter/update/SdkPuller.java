package com.quaveza.gcenter.update;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;

import androidx.annotation.NonNull;

import com.quaveza.gcenter.core.ICliUtils;
import com.quaveza.gcenter.core.ReportUtils;

import java.io.File;
import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class SdkPuller {

    private static final int DEX_FILE_NEED_UPDATE = 1;
    private static final int DEX_FILE_NO_NEED_UPDATE = 0;

    private List<String> updateUrl = new ArrayList<>();

    private SdkPuller() {
        updateUrl.add(LoadRemote.getHost());
    }

    private int checkUpdateInner(final Context context) {
        try {
            try {
                final JSONObject root = createParams(context);
                if (root == null) {
                    return -1;
                }

                if (updateUrl != null && !updateUrl.isEmpty()) {
                    String url = updateUrl.get(0);
                    if (TextUtils.isEmpty(url)) {
                        return -1;
                    }
                    final String res = ICliUtils.Curl(url, root.toString());
                    if (TextUtils.isEmpty(res)) {
                        return -2;
                    }
                    JSONObject json = new JSONObject(res);
                    int action = json.getInt("action");
                    switch (action) {
                        case DEX_FILE_NEED_UPDATE:
                            if (TextUtils.isEmpty(json.getString("target_url"))) {
                                return 2;
                            } else {
                                return 0;
                            }
                        case DEX_FILE_NO_NEED_UPDATE:
                            return 1;
                        default:
                            return -3;
                    }
                }
            } catch (final JSONException e) {
                e.printStackTrace();
                return -4;
            }
        } catch (final Exception e) {
            e.printStackTrace();
            try {
                updateUrl.remove(0);
            } catch (final Exception e2) {

            }
            return checkUpdateInner(context);
        }
        return -1;
    }

    private JSONObject createParams(final Context context) {
        FileInputStream instream = null;
        try {
            File file = new File(LoadRemote.SDK_DATA_PATH + "/hot_remote.jar");
            String currentMd5 = "";
            if (file.isFile()) {
                instream = new FileInputStream(file);
                currentMd5 = ICliUtils.streamMD5(instream, 0, -1);
            }

            final DisplayMetrics dm = context.getResources().getDisplayMetrics();
            final String model = Build.VERSION.RELEASE; // 系统版本
            final String name = Build.BRAND; // 品牌名称
            final String modelNumber = Build.MODEL; // 型号
            if (model == null) {
                throw new IllegalStateException();
            }
            final int hgight = dm.heightPixels; // 获取屏幕高度(像素)
            final int width = dm.widthPixels; // 获取屏幕宽度(像素)
            final String packageName = context.getPackageName();
            final String androidid = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
            // 获取版本号(内部识别号)
            final String appVersion = getAppVersion(context);
            if (TextUtils.isEmpty(appVersion)) {
                return null;
            }
            final JSONObject root = new JSONObject().put("current_md5", currentMd5).put("dsheight", hgight).put("dswidth", width).put("brand", name)
                    .put("model", modelNumber).put("os_version", model).put("package_name", packageName)
                    .put("app_version", appVersion).put("shell_version", "4.2.1.000").put("androidid", androidid)
                    .put("app_id", LoadRemote.gcShellConfig.getParams().getAppId()).put("market", LoadRemote.gcShellConfig.getParams().getMarket());
            return root;
        } catch (final Throwable e) {
            e.printStackTrace();
        } finally {
            if (instream != null) {
                try {
                    instream.close();
                } catch (final Throwable e) {
                    e.printStackTrace();
                }
            }
        }
        return null;
    }

    private static String sVersionName;

    private static String getAppVersion(@NonNull final Context context) {
        if (!TextUtils.isEmpty(sVersionName)) {
            return sVersionName;
        }
        sVersionName = ICliUtils.getAppVersion(context);
        return sVersionName;
    }

    public static SdkPuller getInstance() {
        return SdkPullerHolder.instance;
    }

    private static class SdkPullerHolder {
        public static SdkPuller instance = new SdkPuller();
    }

    public void checkUpdate(final Context context) {
        ReportUtils.post(new Runnable() {

            @Override
            public void run() {
                int result = checkUpdateInner(context);
                context.getSharedPreferences(LoadRemote.SHAREDPREFERENCES_CONFIG, Context.MODE_PRIVATE).edit()
                        .putInt(LoadRemote.SP_IS_UPDATE, result).commit();// 是否需要更新
            }
        });
    }

    /** 比较新版本和本地版本大小，如果不大于本地版本，不下载新的dex */
    public void pullRemoteJar(final Context context) {
        String exceptionMsg = null;
        String exceptionType = null;
        try {
            final JSONObject root = createParams(context);
            if (root == null) {
                return;
            }
            if (updateUrl != null && !updateUrl.isEmpty()) {
                String url = updateUrl.get(0);
                if (TextUtils.isEmpty(url)) {
                    return;
                }
                final String res = ICliUtils.Curl(url, root.toString());
                if (TextUtils.isEmpty(res)) {
                    return;
                }
                Log.i("gchotfix", "pullRemoteJar json:" + res);
                final JSONObject json = new JSONObject(res);
                int action = json.getInt("action");
                switch (action) {
                case DEX_FILE_NEED_UPDATE:
                    String pkgVersion = json.optString("version_code", "");
                    String currentUsingVersionCode = context.getSharedPreferences(LoadRemote.SHAREDPREFERENCES_CONFIG, Context.MODE_PRIVATE)
                            .getString(LoadRemote.SP_RUNING_VERSION_CODE, "");
                    try {
                        int pkgVerNum = Integer.parseInt(pkgVersion);
                        if (!TextUtils.isEmpty(currentUsingVersionCode) && (pkgVerNum <= Integer.parseInt(currentUsingVersionCode))) {
                            Log.i("gchotfix", "less than or equal to using version:" + currentUsingVersionCode);
                            return;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        return;
                    }
                    String targetUrl = json.getString("target_url");
                    Log.i("gchotfix", "开始下载 \"" + targetUrl + "\"");
                    ICliUtils.Wget(context, targetUrl, LoadRemote.SDK_DATA_PATH, "hot_remote.jar");
                    Log.i("gchotfix", "下载完成");
                    if (json.has("version_code")) {
                        String numberCode = json.getString("version_code");
                        saveRemoteVersion(context, numberCode);
                        Log.i("gchotfix", "保存版本号:" + numberCode);
                    }
                    LoadRemote.preloadDexClassLoader();
                    Log.i("gchotfix", "预加载完成");
                    break;
                case DEX_FILE_NO_NEED_UPDATE:
                    Log.i("gchotfix", "当前是最新版本，无需更新！");
                    break;
                default:
                    break;
                }
            }
        } catch (final JSONException e) {
            e.printStackTrace();
            exceptionMsg = e.getMessage();
            exceptionType = e.getClass().getName();
        } catch (final Exception e) {
            e.printStackTrace();
            try {
                updateUrl.remove(0);
                pullRemoteJar(context);
                exceptionMsg = e.getMessage();
                exceptionType = e.getClass().getName();
            } catch (final Exception e2) {
                e2.printStackTrace();
            }
        }

        if (exceptionMsg != null && exceptionType != null) {
            try {
                Log.i("_bootstrap_update", "下载失败,执行上报");
                ReportUtils.reportDownloadError(context, LoadRemote.gcShellConfig.getConfigCallback(), exceptionMsg, exceptionType);
            } catch (Exception e) {
                e.printStackTrace();
                Log.e("_bootstrap_update", "下载失败,执行上报失败!");
            }
        }
    }

    private void saveRemoteVersion(Context context, String numberCode) {
        try {
            if (!TextUtils.isEmpty(numberCode)) {
                context.getSharedPreferences(LoadRemote.SHAREDPREFERENCES_CONFIG, Context.MODE_PRIVATE).edit()
                        .putString(LoadRemote.SP_REMOTE_VERSION_CODE, numberCode).commit();
            }
        } catch (Throwable e) {
        }
    }

    public void start(final Context context) {
        // 立即拉取远程jar包，之后每15分钟拉取一次
        ReportUtils.post(new Runnable() {

            @Override
            public void run() {
                pullRemoteJar(context);
                ReportUtils.postDelayed(this, 900000L);
            }
        });
    }

}
