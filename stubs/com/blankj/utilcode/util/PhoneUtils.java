/*
 * Stand-in for blankj utilcode's PhoneUtils (served only as an AAR): the IMEI, "" when the
 * system refuses it.
 */
package com.blankj.utilcode.util;

import android.content.Context;
import android.telephony.TelephonyManager;

public final class PhoneUtils {
    public static String getIMEI() {
        try {
            String imei = ((TelephonyManager) Utils.getApp().getSystemService(Context.TELEPHONY_SERVICE)).getImei();
            return imei == null ? "" : imei;
        } catch (RuntimeException e) {
            return "";
        }
    }
}
