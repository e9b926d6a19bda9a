/*
 * Detects whether a spoken-feedback screen reader is running, and relaunches the app.
 * isAccessibilityEnabled needs both the system accessibility switch and isScreenReaderActive. That
 * method finds installed services that match the spoken-feedback intent and checks them by API
 * level: a status-provider query on API 15 and below, the enabled-services setting on API 26 and
 * up, and the running-services list in between. relaunchApp tells Umeng before a kill.
 */
package org.cocos2dx.javascript.utils;

import android.app.ActivityManager;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.accessibility.AccessibilityManager;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.Utils;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class SysUtils {

    /**
     * Together with the category, these select installed accessibility services that give spoken
     * feedback.
     */
    private static final String SCREEN_READER_INTENT_ACTION =
            "android.accessibilityservice.AccessibilityService";
    private static final String SCREEN_READER_INTENT_CATEGORY =
            "android.accessibilityservice.category.FEEDBACK_SPOKEN";

    /**
     * 用于判断手机是否开启了talkback/toucher等读屏服务
     */
    public static boolean isAccessibilityEnabled(Context context) throws RuntimeException {
        if(context == null){
            return false;
        }

        AccessibilityManager accessibilityManager = (AccessibilityManager) context.getSystemService(Context.ACCESSIBILITY_SERVICE);
        // This switch is on for any accessibility service, so the screen-reader check narrows it.
        boolean isEnabled = accessibilityManager.isEnabled();
        boolean isTouchExpEnabled = isScreenReaderActive(context);
        return isEnabled && isTouchExpEnabled;
    }

    /**
     * 测试无障碍服务是否被开启了
     */
    private static boolean isAccessibilitySettingsOn(Context mContext, String service) {
        String serviceName =  service;
        TextUtils.SimpleStringSplitter colonSplitter = new TextUtils.SimpleStringSplitter(':');
        final String settingName = Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES;
        // The setting is a colon-separated list of package/class names, for example
        // "a.b/a.b.Svc:c.d/c.d.Other". It is null when nothing has been enabled, and the method
        // then returns false.
        String settingValue = Settings.Secure.getString(mContext.getApplicationContext().getContentResolver(), settingName);
        if (settingValue != null) {
            colonSplitter.setString(settingValue);
            while (colonSplitter.hasNext()) {
                String componentName = colonSplitter.next();
                if (componentName.equalsIgnoreCase(serviceName)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 真正判断读屏服务是否正在运行
     *
     * @param context context
     * @return true表示正在运行, 反之没有运行
     */
    private static boolean isScreenReaderActive(Context context) {
        Intent screenReaderIntent = new Intent(SCREEN_READER_INTENT_ACTION);
        screenReaderIntent.addCategory(SCREEN_READER_INTENT_CATEGORY);

        PackageManager pm = context.getPackageManager();
        boolean serviceRunning = false;
        List<ResolveInfo> screenReaders = pm.queryIntentServices(screenReaderIntent, 0);
        // ICE_CREAM_SANDWICH_MR1 is API 15, so sdk15 covers 15 and below; APIs 16 to 25 fall to
        // the running-services branch.
        boolean sdk15 = Build.VERSION.SDK_INT <= Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1;
        boolean sdkAbove26 = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O;

        if (screenReaders != null && screenReaders.size() > 0) {
            if (sdk15) {
                ContentResolver cr = context.getContentResolver();
                Cursor cursor;
                for (ResolveInfo screenReader : screenReaders) {
                    String serviceName = screenReader.serviceInfo.packageName;
                    String queryUriStr = "content://" + serviceName + ".providers.StatusProvider";

                    cursor = cr.query(Uri.parse(queryUriStr), null, null, null, null);

                    if (cursor == null) {
                        continue;
                    }

                    if (cursor.moveToFirst()) {
                        int status = cursor.getInt(0);
                        cursor.close();
                        // The first reader whose first column reads 1 ends the search; any other
                        // status moves on to the next reader.
                        if (status == 1) {
                            return true;
                        }
                    }
                }
            } else if (sdkAbove26) {
                for (ResolveInfo screenReader : screenReaders) {
                    String serviceName = screenReader.serviceInfo.packageName;
                    // Builds package/class to match the setting's format; any single enabled
                    // reader makes the result true.
                    boolean accessibilityEnabled = isAccessibilitySettingsOn(context, serviceName + "/" + screenReader.serviceInfo.name);
                    serviceRunning |= accessibilityEnabled;
                }
            } else {
                List<String> runningServices = new ArrayList<>();
                ActivityManager mActivityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
                // Integer.MAX_VALUE asks for every running service. Only package names are
                // compared, so any running service from a reader's package counts.
                List<ActivityManager.RunningServiceInfo> servicesList = mActivityManager.getRunningServices(Integer.MAX_VALUE);
                for (ActivityManager.RunningServiceInfo s : servicesList) {
                    runningServices.add(s.service.getPackageName());
                }
                for (ResolveInfo screenReader : screenReaders) {
                    String serviceName = screenReader.serviceInfo.packageName;
                    if (runningServices.contains(serviceName)) {
                        serviceRunning |= true;
                    }
                }
            }
        }
        return serviceRunning;
    }

    /**
     * 重启app
     * @param isKillProcess 是否需要杀死原进程
     */
    public static void relaunchApp(boolean isKillProcess) {
        if(isKillProcess) {
            // Lets Umeng save its data before the process is killed.
            MobclickAgent.onKillProcess(Utils.getApp());
        }
        AppUtils.relaunchApp(isKillProcess);
    }

}
