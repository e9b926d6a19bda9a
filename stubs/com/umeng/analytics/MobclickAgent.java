/*
 * Stand-in for the Umeng analytics SDK (not served; no collector here): events go to the log.
 */
package com.umeng.analytics;

import android.content.Context;
import android.util.Log;

import java.util.Map;

public class MobclickAgent {
    public static void onEvent(Context context, String eventId, Map<String, String> values) {
        Log.i("MobclickAgent", eventId + " " + values);
    }

    public static void onEventObject(Context context, String eventId, Map<String, Object> values) {
        Log.i("MobclickAgent", eventId + " " + values);
    }

    public static void onKillProcess(Context context) {
        Log.i("MobclickAgent", "process ends");
    }
}
