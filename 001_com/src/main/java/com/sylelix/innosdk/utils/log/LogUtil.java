/*
 * Static logcat wrapper that writes nothing unless both initialized and enabled are true. Messages
 * and tags pass through format, and the default tag is the static tag field. logException flattens
 * a throwable into one comma-separated error line. logChunked splits long text into pieces of at
 * most 3072 characters.
 */
package com.sylelix.innosdk.utils.log;

import android.text.TextUtils;
import android.util.Log;

import com.sylelix.innosdk.core.InnoConfig;

public class LogUtil {
    private static boolean initialized = false;
    private static String tag = "";

    public static boolean enabled = false;

    /**
     * Has no gate of its own; debugWithTag applies the flag check.
     */
    public static void debug(Object object) {
        debugWithTag(tag, object);
    }

    public static void error(Object object) {
        if (initialized && enabled) {
            errorWithTag(tag, object);
        }
    }

    private static String format(Object object) {
        // A null value gives "[null]", whitespace-only text gives "", and anything else is
        // trimmed.
        return String.valueOf(object == null ? "[null]" : (object.toString().trim().length() == 0) ? "" : object.toString().trim());
    }

    public static void debugWithTag(Object tag, Object object) {
        if (initialized && enabled) {
            Log.d(format(tag), format(object));
        }
    }

    public static void errorWithTag(Object tag, Object object) {
        if (initialized && enabled) {
            Log.e(format(tag), format(object));
        }
    }

    public static void logException(Throwable e) {
        if (!initialized) {
            return;
        }

        if (!enabled) {
            return;
        }

        if (!enabled && !InnoConfig.getValue().equals("")) {
            return;
        }

        Exception exception = (Exception) e;
        StringBuilder sb = new StringBuilder();
        // The line lists the class, the message and every stack frame, joined by commas, and is
        // logged at error level with the default tag.
        sb.append("Exception:").append(exception.getClass()).append(",");
        sb.append("Message:").append(exception.getMessage()).append(",");
        sb.append("Trace:");
        for (StackTraceElement trace : exception.getStackTrace()) {
            sb.append(trace.toString()).append(",");
        }
        error(sb.toString());
    }

    public static void logChunked(String str) {
        if ((!initialized) || (!enabled)) {
            return;
        }
        if (TextUtils.isEmpty(str)) {
            return;
        }
        long length = str.length();
        // Example: a 7000-character string is logged as pieces of 3072, 3072 and 856 characters,
        // each prefixed with ">> "; a string of 3072 or fewer is logged whole without the prefix.
        if (length <= 3072) {
            Log.d(tag, str);
        } else {
            while (str.length() > 3072) {
                String logContent = str.substring(0, 3072);
                str = str.substring(3072);
                Log.d(tag, ">> " + logContent);
            }
            Log.d(tag, ">> " + str);
        }
    }
}
