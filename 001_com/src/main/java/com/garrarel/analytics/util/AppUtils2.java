package com.garrarel.analytics.util;

import android.content.Context;

import com.norvarel.open.manager.JFIdentifierManager;

public class AppUtils2 {
    /** The OAID the app's identifier manager has from the device makers' MSA service ("" without one). */
    public static String getOaid(Context context) {
        return JFIdentifierManager.getInstance().getOaid();
    }
}
