/*
 * Stand-in for the Hume channel reader (not served): reads the channel a distributor writes into
 * the installed APK; the APK here carries none, so it answers "".
 */
package com.bytedance.hume.readapk;

import android.content.Context;

public class HumeSDK {
    public static String getChannel(Context context) {
        return "";
    }
}
