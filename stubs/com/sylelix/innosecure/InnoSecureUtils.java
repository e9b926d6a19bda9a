/*
 * Stand-in for the InnoSecure device-security SDK (native, not rebuilt): init records the
 * application; the client id (sCid) and the key bytes (res) are set by the SDK after init.
 */
package com.sylelix.innosecure;

import android.app.Application;

public class InnoSecureUtils {
    public static String sCid;
    private static byte[] res;
    private static Application application;

    public static void init(Application app) {
        application = app;
    }
}
