/*
 * Stand-in for blankj utilcode's PhoneUtils, obfuscated as g0: b() = the IMEI, "" when the
 * system refuses it.
 */
package com.blankj.utilcode.util;

import android.content.Context;
import android.telephony.TelephonyManager;

public final class g0 {
    public static String b() {
        try {
            String imei = ((TelephonyManager) Utils.getApp().getSystemService(Context.TELEPHONY_SERVICE)).getImei();
            return imei == null ? "" : imei;
        } catch (RuntimeException e) {
            return "";
        }
    }
}
