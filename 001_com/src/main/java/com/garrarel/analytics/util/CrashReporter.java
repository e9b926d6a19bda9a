package com.garrarel.analytics.util;

/**
 * On an uncaught exception, writes pending preference edits before the process dies, then hands
 * the exception to the handler that was installed before.
 */
public class CrashReporter {
    private static boolean installed;

    public static synchronized void installCrashHandler() {
        if (installed) {
            return;
        }
        installed = true;
        final Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler((thread, throwable) -> {
            try {
                if (SharedPrefs.isInitialized()) {
                    SharedPrefs.flushJsonCache();
                }
            } catch (Throwable ignored) {
            }
            if (previous != null) {
                previous.uncaughtException(thread, throwable);
            }
        });
    }
}
