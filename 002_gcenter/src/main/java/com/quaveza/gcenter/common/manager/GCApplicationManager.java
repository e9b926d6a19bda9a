/*
 * Runs the application-level startup for the SDK. onCreate initialises the core SDK, the QApp
 * runtime and its secure data, logging, an AMS hook, and the push, ads, share and analytics
 * features, in that order. Only in the main process does it also start the platform proxy and load
 * config. attachBaseContext and configuration changes are forwarded to that same platform proxy. A
 * local broadcast receiver closes the app on an exit action, and checkAppUpgrade reports code 1000
 * once the upgrade dialog finishes.
 */
package com.quaveza.gcenter.common.manager;

import android.app.Activity;
import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.sylelix.innosecure.InnoSecureUtils;
import com.norvarel.framework.core.common.App;
import com.norvarel.framework.core.utils.ProcessUtil;
import com.norvarel.open.qbase.QuickSDK;
import com.norvarel.open.qbase.inno.InnoMainHelper;
import com.norvarel.open.qbase.upgrade.AppUpgradeManager;
import com.norvarel.open.qbase.upgrade.IUpgradeDialogListener;
import com.norvarel.platform.log.LogUtils;
import com.norvarel.qu.open.IH5LocaleBridge;
import com.norvarel.qu.open.QApp;
import com.quaveza.gcenter.base.interfaces.IBase1CallBack;
import com.quaveza.gcenter.base.proxy.GCFunAnalyzeProxy;
import com.quaveza.gcenter.base.proxy.GCFunPushProxy;
import com.quaveza.gcenter.base.proxy.GCFunShareProxy;
import com.quaveza.gcenter.base.utils.EventUtils;
import com.quaveza.gcenter.common.R;
import com.quaveza.gcenter.common.activity.lifecycle.AppLifeBroker;
import com.quaveza.gcenter.common.ads.AdManager;
import com.quaveza.gcenter.common.platform.GCPlatformProxy;
import com.quaveza.gcenter.common.provider.AllSparkProvider;
import com.quaveza.gcenter.common.provider.GCQAppBridge;
import com.quaveza.gcenter.common.utils.GCLogUtil;
import com.quaveza.gcenter.common.utils.hook.GCAmsHelper;
import com.quaveza.gcenter.common.utils.point.StartReportUtils;
import com.quaveza.gcenter.common.utils.point.TimeRecordUtil;
import com.quaveza.gcenter.sdk.GCenterSDK;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class GCApplicationManager {

    /**
     * Every step runs in each process the application starts, except the platform proxy creation
     * and config load guarded below.
     */
    public static void onCreate(final Application application) {
        StartReportUtils.startReportInit();
        QuickSDK.setDebug(false);
        QuickSDK.init(application, new AllSparkProvider());

        // QApp.init runs here, before initSecureData calls the QApp secure-data setters.
        initQRuntime(application);

        initSecureData(application);
        EventUtils.init();
        // LogUtils logs when config debug or the GCLogUtil flag is on. GCLogUtil also turns on for
        // version id "500" or "502". For example, version "501" with both flags off leaves
        // GCLogUtil debug off.
        LogUtils.init(GCConfigManager.isDebug() || GCLogUtil.sLogEnable);
        GCLogUtil.setDebug(GCLogUtil.sLogEnable || TextUtils.equals(GCConfigManager.getVersionId(), "500") || TextUtils.equals(GCConfigManager.getVersionId(), "502"));
        App.debug(false);

        GCAmsHelper.hookAMS();
        initFunction(application);
        TimeRecordUtil.getInstance().init(application);
        // Other processes skip the platform proxy and config load, so code relying on them must
        // run in the main process.
        if (ProcessUtil.isMainProcess(application.getApplicationContext())) {
            // The code will run in main process only
            GCPlatformProxy.get().onProxyCreate(application);
            GCConfigLoader.checkAndLoadConfig(null);
        }

        // Registered in every process; LocalBroadcastManager delivers only intents sent through it
        // in the same process.
        registerExitAppBroadCast(application);
        StartReportUtils.appCreate(application);
        // The AppLifeBroker singleton receives lifecycle callbacks for every activity from here
        // on.
        application.registerActivityLifecycleCallbacks(AppLifeBroker.ins());
        SplashAdConfigManager.getInstance().init();
        HotInterAdConfigManager.getInstance().init();
    }


    /**
     * A new receiver is created per call and bound to the fixed exit action string, so only local
     * broadcasts with that exact action reach it.
     */
    private static void registerExitAppBroadCast(Application application) {
        ExitAppBroadCastReceiver exitReceiver = new ExitAppBroadCastReceiver();
        IntentFilter filter = new IntentFilter("cn.lotks.sdk.broadcast.exitbroadcast");
        LocalBroadcastManager.getInstance(application.getApplicationContext()).registerReceiver(exitReceiver, filter);
    }

    /**
     * The push receiver is set first, but push init waits for InnoMainHelper's completion
     * callback. Ads, share, UM and Bugly start immediately without waiting. The openid, isNew and
     * remark values are not used.
     */
    private static void initFunction(final Application application) {
        GCFunPushProxy.get().setReceiver();
        InnoMainHelper.waitInitComplete(new InnoMainHelper.Callback() {
            @Override
            public void onComplete(String openid, int isNew, String remark) {
                GCFunPushProxy.get().initQkPush(application, R.mipmap.ic_launcher);
            }
        });
        AdManager.get().init(application);
        GCFunShareProxy.get().initShare();
        GCFunAnalyzeProxy.get().initUM(application);
        GCFunAnalyzeProxy.get().initBugLy(application);
        initBugLyUid(application);
    }

    /**
     * Bugly is reached by reflection, so a missing class or method is caught and only logged.
     * Nothing happens when the Bugly app id is empty. Values are joined with an underscore, e.g.
     * shell "1.2" and SDK "3.4" give igVersion "1.2_3.4".
     */
    private static void initBugLyUid(Context context) {
        String bugLyAppId = GCConfigManager.getBugLyAppId();
        if (!TextUtils.isEmpty(bugLyAppId)) {
            try {
                Class clazz = Class.forName("com.tencent.bugly.crashreport.CrashReport");
                Method method = clazz.getMethod("putUserData", Context.class, String.class, String.class);
                // A static method, so invoke gets a null target.
                method.invoke(null, context, "tuid", GCenterSDK.getInstance().getTUid());
                method.invoke(null, context, "igVersion", GCenterSDK.getInstance().getShellVersionName() + "_" + GCenterSDK.getInstance().getSdkVersionName());
                method.invoke(null, context, "gameVersion", GCenterSDK.getInstance().getGameFrameVersion() + "_" + GCenterSDK.getInstance().getGameResourceVersion());
            } catch (Exception e) {
                Log.i("GCStatManager", "initBugLyUid failed");
            }
        }
    }

    public static void onAttachBaseContext(Context base) {
        GCPlatformProxy.get().onProxyAttachBaseContext(base);
    }

    public static void onConfigurationChanged(Configuration newConfig) {
        GCPlatformProxy.get().onProxyConfigurationChanged(newConfig);
    }

    /**
     * The native id from config and a GCQAppBridge locale bridge are handed to QApp.init.
     */
    private static void initQRuntime(Application context) {
        IH5LocaleBridge bridge = new GCQAppBridge();
        String nativeId = GCConfigManager.getNativeId();
        QApp.init(context, bridge, nativeId);
    }

    /**
     * The config client id and a fixed key are set on QApp first. InnoSecureUtils is then
     * initialised, and its sCid is set from GCenterSDK rather than from config. Its private static
     * "res" field is overwritten through reflection with the decoded bytes. Any Throwable here is
     * only printed, so startup continues.
     */
    private static void initSecureData(Application application) {
        String cidForInNo = GCConfigManager.getClientId();
        QApp.setCidForInno(cidForInNo);
        QApp.setB64KeyForInno("iVBORw0KGgoAAAANSUhEUgAAAAoAAAAKCAIAAAACUFjqAAABbklEQVR4AQAfAOD/ABqUXUKaPmjgmIxdsMZ7P1x0+qWcA4vBLoeTOsU2MAAfAOD/ADdXdVTUwG/1p5kXa+S7Jlll9MrPAAiUXUK6PmjgEAAfAOD/AJddsMZJP1x0XDKcA4tnLoeT9iY2MDdGdVTUkvf1pwAfAOD/AJkXa+S7REtl9MrPAGdsp1AnTOr1FgkA1OLDJHOfiwAfAOD/AIU+WplzJW5F4Vc5UKZjJyrdJOJzbw7msTfS/J3ASAAfAOD/AGO3WZJiWiOA3qIXsJnvsPpurzu8egbpJ2jbXfSbUQAfAOD/AP2/tndlt4Kcalf64eauLxRyKaR0J6UwYFq2aKzG8gAfAOD/AB2ADKYgABnnA3wmAnQTajYj5YozhEDg3cMrtKfOgwAfAOD/AOD9Ev+W66BZsCyy7fhMSy04hnJa8x7A7oe9wWv/3wEfAOD/AJdPFHK+A1iP7HKJ1bW5nAngqCdCph+wY6ggPir6LmDYlHVj/vcOAAAAAElFTkSuQmCC");
        try {
            InnoSecureUtils.init(application);
            InnoSecureUtils.sCid = GCenterSDK.getInstance().getClientId();
            Class clazz = Class.forName("com.sylelix.innosecure.InnoSecureUtils");
            if (clazz != null) {
                Field field = clazz.getDeclaredField("res");
                // Needed because the field is not accessible from this class.
                field.setAccessible(true);
                field.set(null, Base64.decode("iVBORw0KGgoAAAANSUhEUgAAAAoAAAAKCAIAAAACUFjqAAABbklEQVR4AQAfAOD/ABqUXUKaPmjgmIxdsMZ7P1x0+qWcA4vBLoeTOsU2MAAfAOD/ADdXdVTUwG/1p5kXa+S7Jlll9MrPAAiUXUK6PmjgEAAfAOD/AJddsMZJP1x0XDKcA4tnLoeT9iY2MDdGdVTUkvf1pwAfAOD/AJkXa+S7REtl9MrPAGdsp1AnTOr1FgkA1OLDJHOfiwAfAOD/AIU+WplzJW5F4Vc5UKZjJyrdJOJzbw7msTfS/J3ASAAfAOD/AGO3WZJiWiOA3qIXsJnvsPpurzu8egbpJ2jbXfSbUQAfAOD/AP2/tndlt4Kcalf64eauLxRyKaR0J6UwYFq2aKzG8gAfAOD/AB2ADKYgABnnA3wmAnQTajYj5YozhEDg3cMrtKfOgwAfAOD/AOD9Ev+W66BZsCyy7fhMSy04hnJa8x7A7oe9wWv/3wEfAOD/AJdPFHK+A1iP7HKJ1bW5nAngqCdCph+wY6ggPir6LmDYlHVj/vcOAAAAAElFTkSuQmCC", Base64.NO_WRAP));
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * The two false flags are passed unchanged to checkUpgrade. When the dialog finishes, a
     * non-null callback receives code 1000 and a null payload; a null callback is skipped.
     */
    public static void checkAppUpgrade(Activity activity, final IBase1CallBack<Object> callBack) {
        AppUpgradeManager upgradeManager = AppUpgradeManager.obtain(activity);
        upgradeManager.checkUpgrade(activity, false, false, new IUpgradeDialogListener() {
            @Override
            public void onFinished() {
                if (null != callBack) {
                    callBack.onCallBack(1000, null);
                }
            }
        });
    }

    /**
     * Public with a no-arg constructor. Every intent delivered to it closes the app through
     * GCenterSDK, whatever its extras.
     */
    public static class ExitAppBroadCastReceiver extends BroadcastReceiver {

        public ExitAppBroadCastReceiver() {
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            GCenterSDK.getInstance().closeApp();
        }
    }
}
