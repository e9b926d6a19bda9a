/*
 * Produces device identifiers backed by AdvSp. getAndroidID tries the cached value, then the
 * system ANDROID_ID, then a generated random id kept under its own key. At each step it rejects
 * empty values, "null" and listed values. getIme caches a valid device id from TelephonyManager
 * when the phone-state permission is granted. It returns the text "null", never null, when no
 * usable id exists.
 */
package org.cocos2dx.javascript.stats.applog.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.lanrorex.basebiz.storage.sp.AppSPHolder;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class DeviceIdUtil {

    /**
     * Non-empty values that checkAndroidId still rejects.
     */
    private static final List<String> INVALID_ANDROID_ID_LIST = new ArrayList<>();

    static {
        INVALID_ANDROID_ID_LIST.add("9774d56d682e549c");
        INVALID_ANDROID_ID_LIST.add("0123456789abcdef");
        INVALID_ANDROID_ID_LIST.add("a5f5faddde9e9f02");
        INVALID_ANDROID_ID_LIST.add("8e17f7422b35fbea");
    }

    /**
     * The system value is cached even when it fails the check; the generated fallback then
     * overwrites it, so the cache ends with the fallback.
     */
    public static String getAndroidID(Context context) {
        String androidId = AppSPHolder.AdvSp.getString("zdd_android_id", null);
        if (!checkAndroidId(androidId)) {
            try {
                androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
                AppSPHolder.AdvSp.put("zdd_android_id", androidId);
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (!checkAndroidId(androidId)) {
                // getUid reuses its own stored id, so the fallback stays the same across calls
                // even when the android id key is cleared.
                androidId = getUid();
                AppSPHolder.AdvSp.put("zdd_android_id", androidId);
            }
        }
        return androidId;
    }

    private static boolean checkAndroidId(String androidId) {
        if (TextUtils.isEmpty(androidId) || "null".equals(androidId)) {
            return false;
        }
        return !INVALID_ANDROID_ID_LIST.contains(androidId);
    }

    @SuppressLint("MissingPermission")
    public static String getIme(Context context) {
        String ime = AppSPHolder.AdvSp.getString("zdd_ime", null);
        if (!checkIme(ime)) {
            try {
                if (ContextCompat.checkSelfPermission(context, "android.permission.READ_PHONE_STATE") == PackageManager.PERMISSION_GRANTED) {
                    ime = ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).getDeviceId();
                }

                // A rejected or unreadable id is not cached, so the next call asks
                // TelephonyManager again.
                if (!checkIme(ime)) {
                    return "null";
                }
                AppSPHolder.AdvSp.put("zdd_ime", ime);
            } catch (Exception e) {
                e.printStackTrace();
                return "null";
            }
        }
        if (TextUtils.isEmpty(ime)) {
            return "null";
        }
        return ime;
    }

    /**
     * Rejects empty text, "null", anything shorter than 3 characters and any single repeated
     * character. count tallies equal neighbours: "000000" gives 5, equal to length minus 1, and
     * fails, while "001000" gives 3 and passes.
     */
    public static boolean checkIme(String ime) {
        if (TextUtils.isEmpty(ime) || "null".equals(ime) || ime.length() < 3) {
            return false;
        } else {
            int count = 0;
            for (int i = 0; i < ime.length() - 1; i++) {
                if (ime.charAt(i) == ime.charAt(i + 1)) {
                    ++count;
                }
            }
            return count != ime.length() - 1;
        }
    }

    private static String getUid() {
        String uid = AppSPHolder.AdvSp.getString("zdd_device_uid", null);
        if (TextUtils.isEmpty(uid)) {
            uid = generateUid();
            AppSPHolder.AdvSp.put("zdd_device_uid", uid);
        }
        return uid;
    }

    /**
     * "zdd" plus the 32 hex digits of a random UUID with its dashes removed, 35 characters in all.
     */
    private static String generateUid() {
        return "zdd" + UUID.randomUUID().toString().replace("-", "");
    }
}
