package com.norvarel.framework.core.common;

import android.content.Context;

/**
 * Holds the application context for the libraries, set once at application start.
 */
public class App {
    private static Context sContext;
    private static boolean sDebug;

    public static void setApplicationContext(Context context) {
        sContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static Context get() {
        return sContext;
    }

    public static void debug(boolean debug) {
        sDebug = debug;
    }

    public static boolean isDebug() {
        return sDebug;
    }
}
