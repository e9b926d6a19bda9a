/*
 * Stand-in for the iclicash ad SDK (not served): its keep-alive switch. Nothing is kept alive
 * here; the switch only records whether the app started it.
 */
package com.iclicash.advlib.keepalive.helper;

import android.app.Application;

public class KeepAliveHelper {
    private static boolean running;

    public static void clearEnableKeepAliveByClient(Application application) {
        running = false;
    }

    public static void startKeepAlive(Application application) {
        running = true;
    }
}
