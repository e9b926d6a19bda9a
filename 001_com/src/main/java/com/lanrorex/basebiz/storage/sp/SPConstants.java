/*
 * Keys under which the channel and device id helpers store identity and install values in the stat
 * preference store.
 */
package com.lanrorex.basebiz.storage.sp;

public class SPConstants {
    public static final String KEY_APP_QID = "app_qid";
    public static final String KEY_APP_CLEAN_QID = "clean_qid";
    public static final String KEY_DEVICE_UID = "device_uid";
    public static final String KEY_ANDROID_ID = "android_id";
    public static final String KEY_IME = "imei";
    public static final String KEY_INSTALL_DATE = "install_date";
}
