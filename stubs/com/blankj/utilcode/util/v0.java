/*
 * Stand-in for blankj utilcode's TimeUtils, obfuscated as v0: b() = now in millis,
 * a(millis, pattern or format) = millis2String.
 */
package com.blankj.utilcode.util;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public final class v0 {
    public static long b() {
        return System.currentTimeMillis();
    }

    public static String a(long millis, String pattern) {
        return a(millis, new SimpleDateFormat(pattern, Locale.getDefault()));
    }

    public static String a(long millis, DateFormat format) {
        return format.format(new Date(millis));
    }
}
