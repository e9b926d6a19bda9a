/*
 * Gathers device and install attributes as static accessors on top of AppCommonParamUtil. The
 * lock-screen state and boot date are computed once when the class loads, so later changes don't
 * show. Install-date and share-install fields are read from AdvSp on each call, and location comes
 * from BizLocationManager.
 */
package org.cocos2dx.javascript.stats.applog.util;

import android.app.KeyguardManager;
import android.content.Context;
import android.os.Build;
import android.os.SystemClock;

import com.lanrorex.basebiz.AppManager;
import com.lanrorex.basebiz.location.BizLocationManager;
import com.lanrorex.basebiz.storage.sp.AppSPHolder;
import com.lanrorex.basebiz.utils.AppCommonParamUtil;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.json.JSONObject;

/**
 * 设备属性参数整理
 */
public class AppParamUtil extends AppCommonParamUtil {

    /**
     * 判断设备是否有密码锁
     */
    private static boolean hasLock = checkPasswordToUnLock(AppManager.getApp());

    /**
     * Wall-clock time minus time since boot, formatted yyyy-MM-dd. For example, a clock of
     * 1,000,000,000 ms and 400,000,000 ms since boot give a boot instant of 600,000,000 ms.
     */
    private static String sDeviceRestartDate = DateUtil.fomat(bootTime());

    public static boolean hasLock() {
        return hasLock;
    }

    /**
     * 获取开机时间
     *
     * @return
     */
    private static long bootTime() {
        return System.currentTimeMillis() - SystemClock.elapsedRealtime();
    }

    /**
     * Returns the stored yyMMdd install date. When none is stored it returns today's date in the
     * same form, without saving it, so calls on different days can return different values.
     */
    public static String getInstallTime() {
        final long activationTime = System.currentTimeMillis();
        String currentDate = new SimpleDateFormat("yyMMdd").format(new Date(activationTime));
        return AppSPHolder.AdvSp.getString("key_install_date", currentDate);
    }

    /**
     * Strictly re-parses the yyMMdd value (setLenient(false)) and returns it as yyyy-MM-dd. The
     * two-digit year is placed by SimpleDateFormat's usual window around the current date, and a
     * value that does not parse yields "".
     */
    public static String getInstallTimeForRiskControl() {
        String installTime = getInstallTime();
        SimpleDateFormat format = new SimpleDateFormat("yyMMdd");
        format.setLenient(false);
        try {
            Date date = format.parse(installTime);
            return new SimpleDateFormat("yyyy-MM-dd").format(date);
        } catch (ParseException e) {
            e.printStackTrace();
            return "";
        }
    }

    public static String getLng() {
        return BizLocationManager.getInstance().getLng();
    }

    public static String getLat() {
        return BizLocationManager.getInstance().getLat();
    }

    public static String getDeviceRestartDate() {
        return sDeviceRestartDate;
    }

    /**
     * Returns "" when no share-install mark has been stored; the two methods below work the same
     * way for their keys.
     */
    public static String getShareInstallOnlyMark() {
        return AppSPHolder.AdvSp.getString("share_install_only_mark", "");
    }

    public static String getShareInstallIviteCode() {
        return AppSPHolder.AdvSp.getString("share_install_invite_code", "");
    }

    public static String getShareInstallFrom() {
        return AppSPHolder.AdvSp.getString("share_install_from", "");
    }

    /**
     * 从系统设置获取是否有密码锁
     *
     * @param context Context
     * @return 是否有密码锁
     */
    private static boolean checkPasswordToUnLock(Context context) {
        // On API 16 and above it asks KeyguardManager whether the keyguard is secured; older
        // versions use the reflective check below.
        if (Build.VERSION.SDK_INT >= 16) {
            //判断是否有密码锁
            KeyguardManager keyguardManager = (KeyguardManager) context.getSystemService(Context.KEYGUARD_SERVICE);
            return keyguardManager.isKeyguardSecure();
        } else {
            return isSecured(context);
        }
    }

    /**
     * Builds the internal LockPatternUtils by reflection and calls its isSecure. Any exception,
     * including a missing class or method, leaves the result false.
     */
    private static boolean isSecured(Context cntext) {
        boolean isSecure = false;
        try {
            String LOCKSCREEN_UTILS = "com.android.internal.widget.LockPatternUtils";
            Class<?> lockUtilsClass = Class.forName(LOCKSCREEN_UTILS);
            // 通过反射创建LockPatternUtils并调用其isSecure()
            Constructor<?> lockUtilsConstructor = lockUtilsClass.getConstructor(Context.class);
            Object lockUtils = lockUtilsConstructor.newInstance(cntext.getApplicationContext());
            Method method = lockUtilsClass.getMethod("isSecure");
            isSecure = (Boolean) method.invoke(lockUtils);
        } catch (Exception e) {
        }
        return isSecure;
    }

    public static String getSoftName() {
        return "qmxtgandroid";
    }

    public static String getSoftType() {
        return "qmxtg";
    }

    /**
     * Returns the text of an empty JSON object, "{}".
     */
    public static String getAppInfo()
    {
        return new JSONObject().toString();
    }

}
