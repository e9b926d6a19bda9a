package com.quaveza.gcenter.update;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Process;

import com.quaveza.gcenter.GcShellConfig;
import com.quaveza.gcenter.R;
import com.quaveza.gcenter.core.ReportUtils;

import java.io.File;

import dalvik.system.DexClassLoader;

/**
 * The shell's SDK loader. The SDK is built into the app, so loading it means finding each bridged
 * class; a jar the update host delivers (SdkPuller) is added on top by preloadDexClassLoader, the
 * app's own classes keeping precedence. Each load is traced through ReportUtils. No downloaded
 * version runs until one is preloaded, so the running version code is empty until then.
 */
public class LoadRemote {
    public static final String SHAREDPREFERENCES_CONFIG = "gc_sdk_remote";
    /** SdkPuller.checkUpdate's result (int). */
    public static final String SP_IS_UPDATE = "is_update";
    /** The version code of the SDK running now, and of the last jar downloaded. */
    public static final String SP_RUNING_VERSION_CODE = "runing_version_code";
    public static final String SP_REMOTE_VERSION_CODE = "remote_version_code";
    public static GcShellConfig gcShellConfig;
    public static String SDK_DATA_PATH;
    private static Context context;
    private static String domainValue;
    private static ClassLoader classLoader = LoadRemote.class.getClassLoader();

    /** Loads the SDK and, when every bridged class is there, reports initSdkSuccessful before returning. */
    public static void init(Context context, GcShellConfig config, String domainValue) {
        LoadRemote.context = context;
        LoadRemote.domainValue = domainValue;
        gcShellConfig = config;
        SDK_DATA_PATH = context.getFilesDir() + "/gc_sdk";
        GcShellConfig.ConfigCallback callback = config.getConfigCallback();
        long start = System.currentTimeMillis();
        ReportUtils.reportLoadStart(context, callback);
        try {
            for (String name : config.getBridgeClassMap().values()) {
                Class.forName(name, false, classLoader);
            }
        } catch (Throwable e) {
            ReportUtils.reportLoadsdkFail(context, callback, true, false, false, e.toString(), System.currentTimeMillis() - start);
            ReportUtils.reportLoadError(context, callback, e.toString());
            return;
        }
        callback.initSdkSuccessful();
        ReportUtils.reportLoadsdkSuccess(context, callback, true, false, false, start, System.currentTimeMillis() - start);
    }

    /** Starts asking the update host for a newer SDK jar (at once, then every 15 minutes). */
    public static void fetchRemoteJar(GcShellConfig.ShellParams params) {
        gcShellConfig.setParams(params);
        SdkPuller.getInstance().start(context);
    }

    /** The update host for the domain mode given to init (a setting; see gc_sdk_update_hosts). */
    public static String getHost() {
        return context.getResources().getStringArray(R.array.gc_sdk_update_hosts)[Integer.parseInt(domainValue)];
    }

    public static ClassLoader getClassLoader() {
        return classLoader;
    }

    /**
     * Makes the downloaded jar's classes loadable (behind the app's own); its version is then the
     * running one, which SdkPuller compares the next offer with.
     */
    public static void preloadDexClassLoader() {
        File jar = new File(SDK_DATA_PATH, "hot_remote.jar");
        try {
            classLoader = new DexClassLoader(jar.getPath(), context.getCodeCacheDir().getPath(), null, LoadRemote.class.getClassLoader());
            SharedPreferences prefs = context.getSharedPreferences(SHAREDPREFERENCES_CONFIG, Context.MODE_PRIVATE);
            prefs.edit().putString(SP_RUNING_VERSION_CODE, prefs.getString(SP_REMOTE_VERSION_CODE, "")).commit();
        } catch (Throwable e) {
            ReportUtils.reportLoadError(context, gcShellConfig.getConfigCallback(), e.toString());
        }
    }

    public static String getCurrentProcessName(Context context) {
        if (Build.VERSION.SDK_INT >= 28) {
            return Application.getProcessName();
        }
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningAppProcessInfo info : manager.getRunningAppProcesses()) {
            if (info.pid == Process.myPid()) {
                return info.processName;
            }
        }
        return null;
    }
}
