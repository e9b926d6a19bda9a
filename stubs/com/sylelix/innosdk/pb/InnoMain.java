/*
 * Stand-in for the InnoSDK device-security SDK (not served): its device token ("tk") is made on
 * this device once, at random, and kept in the SDK's own preferences.
 */
package com.sylelix.innosdk.pb;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

public class InnoMain {
    private static final String PREFS = "inno_sdk";
    private static final String KEY_TOKEN = "tk";

    public static synchronized String loadInfo(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        String token = prefs.getString(KEY_TOKEN, null);
        if (token == null) {
            token = UUID.randomUUID().toString().replace("-", "");
            prefs.edit().putString(KEY_TOKEN, token).apply();
        }
        return token;
    }
}
