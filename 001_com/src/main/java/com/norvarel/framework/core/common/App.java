package com.norvarel.framework.core.common;

import android.app.Application;

/**
 * Holds the application for the libraries, set once at application start.
 */
public class App {
    private static Application sApplication;
    private static boolean sDebug;

    public static void setApplicationContext(Application application) {
        sApplication = application;
    }

    public static Application get() {
        return sApplication;
    }

    public static void debug(boolean debug) {
        sDebug = debug;
    }

    public static boolean isDebug() {
        return sDebug;
    }
}
