package com.norvarel.open.qbase;

import android.app.Application;

import com.norvarel.framework.core.common.App;
import com.norvarel.open.qbase.inno.InnoMainHelper;

/**
 * Start of the base SDK: records the application and starts the device-security init that
 * {@link InnoMainHelper#waitInitComplete} waits for.
 */
public class QuickSDK {
    private static boolean sDebug;
    private static IQuickProvider sProvider;

    public static void setDebug(boolean debug) {
        sDebug = debug;
    }

    public static void init(Application application, IQuickProvider provider) {
        sProvider = provider;
        App.setApplicationContext(application);
        InnoMainHelper.init(application);
    }
}
