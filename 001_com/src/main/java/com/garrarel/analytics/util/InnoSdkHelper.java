package com.garrarel.analytics.util;

import android.content.Context;

import com.garrarel.analytics.GrowthConfig;
import com.sylelix.innosdk.pb.InnoMain;

public class InnoSdkHelper {
    /**
     * Loads the device token ("tk") of the device-security SDK into GrowthConfig.token.
     */
    public static void loadInnoInfo(Context context) {
        if (context != null) {
            GrowthConfig.token = InnoMain.loadInfo(context);
        }
    }
}
