/*
 * Collects device facts and performs small device actions through Android system services and
 * PackageManager, all as static methods with no instance state. The one shared state is the IMSI
 * cache, filled by getImsi after its first successful read. The battery methods read the sticky
 * battery-changed broadcast rather than registering a receiver. Permission-gated reads check the
 * permission first and return a fallback value when it is missing. requestPermissions only starts
 * a runtime request, and the caller's activity receives the outcome.
 */
package com.norvarel.bridge.util;

import android.Manifest;
import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.BatteryManager;
import android.os.Build;
import android.os.Vibrator;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.core.content.PermissionChecker;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class PhoneUtils {
    /**
     * Empty means not read yet. getImsi returns this value unchanged when its context is null.
     */
    public static String IMSI = "";
    /**
     * Return values of getPowerSourceStatus, 0 to 3.
     */
    private static final int BATTERY_STAT_UNKNOWN = 0;
    private static final int BATTERY_STAT_NOT_CHARGING = 1;
    private static final int BATTERY_STAT_AC_CHARGING = 2;
    private static final int BATTERY_STAT_USB_CHARGING = 3;

    /**
     * Return values of getSimOperators, 1 to 5.
     */
    private static final int CHINA_MOBILE = 1;
    private static final int CHINA_UNICOM = 2;
    private static final int CHINA_TELECOM = 3;
    private static final int OTHER_OPERATOR = 4;
    private static final int UNKNOWN_OPERATOR = 5;

    /**
     * 判断当前是否有接收deeplink的能力
     */
    public static boolean checkDeepLinkSanity(Context context, String deepLink) {
        List<ResolveInfo> deepLinkDealers = getIntentDealer(context, deepLink);

        return deepLinkDealers != null && deepLinkDealers.size() > 0;
    }

    /**
     * Passing a null receiver returns the sticky battery intent without registering anything. The
     * result is level/scale, so 45 and 100 give 0.45. If both extras are missing, -1/-1 gives 1.0.
     */
    public static float getBatteryStatus(Context context) {
        Intent intentBattery = context.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED), null, null);

        if (intentBattery == null) {
            return 0.f;
        }

        int level = intentBattery.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
        int scale = intentBattery.getIntExtra(BatteryManager.EXTRA_SCALE, -1);

        return (float) level / (float) scale;
    }

    public static String getClipboardData(Context context) {
        ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);

        if (cm.hasPrimaryClip()) {
            // Only the first clip item is used. An item with no text, such as a URI clip, yields
            // "".
            CharSequence text = cm.getPrimaryClip().getItemAt(0).getText();
            return text == null ? "" : text.toString();
        }

        return "";
    }

    /**
     * Reads the subscriber ID only while the cache is empty and READ_PHONE_STATE is granted. A
     * null result leaves the cache empty, so the next call tries again and returns that null. A
     * SecurityException leaves the old value in place.
     */
    public static String getImsi(Context context) {
        if (context == null)
            return IMSI;

        if (TextUtils.isEmpty(IMSI)) {
            if (PackageManager.PERMISSION_GRANTED == PermissionChecker.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE)) {
                TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);

                try {
                    IMSI = telephonyManager.getSubscriberId();
                } catch (SecurityException e) {
                    e.printStackTrace();
                }
            }
        }

        return IMSI;
    }

    /**
     * Returns package names only. On any failure it returns whatever was collected before the
     * error.
     */
    public static ArrayList<String> getInstalledAppList(Context context) {
        if (context == null)
            return new ArrayList<>();
        ArrayList<String> installedAppPkgList = new ArrayList<>();
        try {
            List<ApplicationInfo> installedSystemApps = context.getPackageManager().getInstalledApplications(PackageManager.GET_META_DATA);

            for (ApplicationInfo info : installedSystemApps) {
                installedAppPkgList.add(info.packageName);
            }
        } catch (Throwable e) {
            if (e != null) {
                e.printStackTrace();
            }
        }

        return installedAppPkgList;
    }

    private static List<ResolveInfo> getIntentDealer(Context context, String action) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(action));

        return getIntentDealer(context, intent);
    }

    /**
     * 获取手机号码
     */
    public static String getPhoneNumber(Context context) {
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        // Returns "" when READ_PHONE_NUMBERS is not granted. Otherwise it returns getLine1Number
        // as is, which may be null or empty.
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_NUMBERS) != PackageManager.PERMISSION_GRANTED) {
            return "";
        }

        //手机号码,有的可得，有的不可得
        String mtel = tm.getLine1Number();
        return mtel;
    }

    /**
     * 0x0000，unknown
     * 0x0001,not charging
     * 0x0002,ac charging
     * 0x0003,usb charging
     */
    public static int getPowerSourceStatus(Context context) {
        Intent intentBattery = context.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED), null, null);

        if (intentBattery == null) {
            return BATTERY_STAT_UNKNOWN;
        }

        int status = intentBattery.getIntExtra(BatteryManager.EXTRA_STATUS, 0);

        if (!isCharging(status)) {
            return BATTERY_STAT_NOT_CHARGING;
        } else {
            int plugged = intentBattery.getIntExtra(BatteryManager.EXTRA_PLUGGED, -1);

            switch (plugged) {
                case BatteryManager.BATTERY_PLUGGED_AC:
                    return BATTERY_STAT_AC_CHARGING; // 充电器充电
                case BatteryManager.BATTERY_PLUGGED_USB:
                    return BATTERY_STAT_USB_CHARGING; // USB充电
            }
            return BATTERY_STAT_UNKNOWN;
        }
    }

    private static boolean isCharging(int status) {
        return status == BatteryManager.BATTERY_STATUS_CHARGING;
    }

    /**
     * 获取运营商
     *
     * @return 1-中国移动,2-中国联通,3-中国电信,4-其它，5-找不到
     */
    public static int getSimOperators(Context context) {
        try {

            TelephonyManager telephonyManager = (TelephonyManager) context
                    .getSystemService(Context.TELEPHONY_SERVICE);
            String simOperator = telephonyManager.getSimOperator();
            if(TextUtils.isEmpty(simOperator)){
                return UNKNOWN_OPERATOR;
            }
            if (simOperator.equals("46000") || simOperator.equals("46002")
                    || simOperator.equals("46004") || simOperator.equals("46007")) {
                // 中国移动
                return CHINA_MOBILE;
            } else if (simOperator.equals("46001") || simOperator.equals("46006")
                    || simOperator.equals("46009")) {
                // 中国联通
                return CHINA_UNICOM;
            } else if (simOperator.equals("46003") || simOperator.equals("46005")
                    || simOperator.equals("46011")) {
                // 中国电信
                return CHINA_TELECOM;
            } else {
                return OTHER_OPERATOR;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return UNKNOWN_OPERATOR;
    }

    /**
     * 当前设备是否Root, 粗略判断
     */
    public static boolean isDeviceRoot() {
        String envPath = System.getenv("PATH");
        if (TextUtils.isEmpty(envPath)) {
            return false;
        }

        String[] filePaths = envPath.split(":");
        if (filePaths.length <= 0) {
            return false;
        }

        for (String filePath : filePaths) {
            File file = new File(filePath + "/su");
            if (file.isFile() && file.canExecute()) {
                return true;
            }
        }

        return false;
    }

    /**
     * Asks PackageManager about this package's own grant and logs a warning when it is missing. A
     * null context counts as not granted.
     */
    public static boolean hasPermission(Context context, String permission) {

        if (context == null) {
            return false;
        }

        boolean allowed = (PackageManager.PERMISSION_GRANTED
                == context.getPackageManager().checkPermission(permission, context.getPackageName()));

        if (!allowed) {
            Log.w("bridge-permission", "required permission not granted . permission = " + permission);
        }

        return allowed;
    }

    /**
     * Null arguments are thrown and caught like any other failure, so every error path returns
     * null.
     */
    private static List<ResolveInfo> getIntentDealer(Context context, Intent intent) {
        try {
            if (context == null || intent == null) {
                throw new NullPointerException("Arguments cannot be null!");
            }

            return context.getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
        } catch (Throwable e) {
            if (e != null) {
                e.printStackTrace();
            }
        }

        return null;
    }

    /**
     * 申请权限
     */
    public static void requestPermissions(Activity activity, int bridgeEvent, String[] permission) {
        if (activity == null) return;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            activity.requestPermissions(permission, bridgeEvent);
        }
    }


    /**
     * Returns silently when the device has no vibrator service.
     */
    public static void vibrate(Context context, long milliseconds) {
        Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);

        if (vibrator == null) {
            return;
        }

        vibrator.vibrate(milliseconds);
    }


    /**
     * Replaces the primary clip with unlabeled plain text, then shows a short toast. Toasts need a
     * thread with a Looper, normally the main thread.
     */
    public static void setClipboardData(Context context, String text) {
        ClipboardManager cmb = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clipboard = ClipData.newPlainText(null, text);
        cmb.setPrimaryClip(clipboard);
        Toast.makeText(context, "\u5df2\u590d\u5236", Toast.LENGTH_SHORT).show();
    }

}
