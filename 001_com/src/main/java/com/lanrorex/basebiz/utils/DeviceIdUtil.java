/*
 * Supplies device identifiers, preferring a value cached in the stat preference store and falling
 * back to the platform or to a generated id. The Android id is taken from storage first, then from
 * the device. If neither passes checkAndroidId, a random uid is generated once, stored, and also
 * saved as the Android id. The IMEI is read only when READ_PHONE_STATE is granted, and it is
 * cached once it passes checkIme; otherwise the string "null" is returned.
 */
package com.lanrorex.basebiz.utils;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.DeviceUtils;
import com.blankj.utilcode.util.PhoneUtils;
import com.lanrorex.basebiz.AppManager;
import com.lanrorex.basebiz.storage.sp.AppSPHolder;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import static com.lanrorex.basebiz.storage.sp.SPConstants.KEY_ANDROID_ID;
import static com.lanrorex.basebiz.storage.sp.SPConstants.KEY_DEVICE_UID;
import static com.lanrorex.basebiz.storage.sp.SPConstants.KEY_IME;

public class DeviceIdUtil {
    /**
     * Values rejected as Android ids even though they are non-empty. Matching is exact and
     * case-sensitive.
     */
    private static final List<String> INVALID_ANDROID_ID_LIST = new ArrayList<String>();

    static {
        INVALID_ANDROID_ID_LIST.add("9774d56d682e549c");
        INVALID_ANDROID_ID_LIST.add("0123456789abcdef");
        INVALID_ANDROID_ID_LIST.add("a5f5faddde9e9f02");
        INVALID_ANDROID_ID_LIST.add("8e17f7422b35fbea");
    }

    /**
     * 验证是否有效androidId
     */
    private static boolean checkAndroidId(String androidId) {
        // The literal string "null" is rejected, as well as empty or null input.
        if (TextUtils.isEmpty(androidId) || "null".equals(androidId)) {
            return false;
        }
        if (INVALID_ANDROID_ID_LIST.contains(androidId)) {
            return false;
        }
        return true;
    }

    /**
     * 验证是否有效imei
     */
    public static boolean checkIme(String ime) {
        // Strings shorter than three characters are rejected.
        if (TextUtils.isEmpty(ime) || "null".equals(ime) || ime.length() < 3) {
            return false;
        }
        int index = 0;
        // Counts adjacent equal pairs; a string of n characters has n-1 pairs.
        for (int i = 0; i < ime.length() - 1; i++) {
            if (ime.charAt(i) == ime.charAt(i + 1)) {
                index++;
            }
        }
        // "0000" has 3 equal pairs out of 3 and is rejected, while "0010" has 2 and passes. Only
        // strings made of one repeated character fail.
        if (index == ime.length() - 1) {//所有都重复则为假
            return false;
        }
        return true;
    }


    /**
     * 生成用户唯一id
     */
    private static String generateUid() {
        // A fixed prefix followed by a 32-character hex UUID with the dashes removed.
        return "com.lanrorex" + UUID.randomUUID().toString().replace("-", "");
    }


    /**
     * 获取androidId
     *
     * @return ANDROID_ID
     */
    public static String getAndroidID() {
        String androidId = AppSPHolder.StatSp.getString(KEY_ANDROID_ID, null);
        if (!checkAndroidId(androidId)) {
            // A valid value read from the device is returned without being stored, so it is read
            // again on each call.
            androidId = DeviceUtils.getAndroidID();
            if (!checkAndroidId(androidId)) {
                // Falls back to the generated device uid. It is stored both under its own key and
                // as the Android id, so later calls return it from storage.
                androidId = getUid();
                AppSPHolder.StatSp.put(KEY_ANDROID_ID, androidId);
            }
        }
        return androidId;
    }

    /**
     * 获取设备imei
     */
    public static String getImei() {
        Context context = AppManager.getApp();
        String imei = AppSPHolder.StatSp.getString(KEY_IME, null);
        if (!checkIme(imei)) {
            try {
                if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
                    final TelephonyManager tm = (TelephonyManager) context
                            .getSystemService(Context.TELEPHONY_SERVICE);
                    // Any exception here, or a value that fails checkIme, makes the method return
                    // the string "null" without storing anything.
                    imei = tm.getDeviceId();
                }
                if (!checkIme(imei)) {
                    return "null";
                }
                // Only a value that passed checkIme is cached, so later calls skip the permission
                // check and the system service.
                AppSPHolder.StatSp.put(KEY_IME, imei);
            } catch (Exception e) {
                e.printStackTrace();
                return "null";
            }
        }
        if (TextUtils.isEmpty(imei)) {
            return "null";
        } else {
            return imei;
        }
    }

    /**
     * 获取设备imei，无权限时返回null
     */
    public static String getImeiOrNull() {
        Context context = AppManager.getApp();
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
            // Unlike getImei, this reads a fresh value on each call and does not cache it. It
            // returns null, not the string "null", when permission is missing.
            return PhoneUtils.getIMEI();
        }
        return null;
    }

    /**
     * 获取设备uid
     */
    private static String getUid() {
        String uid = AppSPHolder.StatSp.getString(KEY_DEVICE_UID, null);
        // A uid is generated only when nothing is stored, so the same id is returned until the
        // preferences are cleared.
        if (TextUtils.isEmpty(uid)) {
            uid = generateUid();
            AppSPHolder.StatSp.put(KEY_DEVICE_UID, uid);
        }
        return uid;
    }

}
