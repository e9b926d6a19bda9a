/*
 * Stand-in for the Umeng common SDK's UMConfigure (not served; no collector here): init keeps the
 * app key it is given (sAppkey) and logs it.
 */
package com.umeng.commonsdk;

import android.content.Context;
import android.util.Log;

public class UMConfigure {
    public static final int DEVICE_TYPE_PHONE = 1;
    public static String sAppkey;

    public static void setLogEnabled(boolean enabled) {
    }

    public static void preInit(Context context, String appKey, String channel) {
        Log.i("UMConfigure", "preInit " + appKey + " " + channel);
    }

    public static void init(Context context, String appKey, String channel, int deviceType, String pushSecret) {
        sAppkey = appKey;
        Log.i("UMConfigure", "init " + appKey + " " + channel);
    }
}
