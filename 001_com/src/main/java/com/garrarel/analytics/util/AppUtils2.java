package com.garrarel.analytics.util;

import android.content.Context;

public class AppUtils2 {
    /**
     * The OAID comes from the device makers' MSA service, which this app does not ship; the SDK
     * then reports none.
     */
    public static String getOaid(Context context) {
        return "";
    }
}
