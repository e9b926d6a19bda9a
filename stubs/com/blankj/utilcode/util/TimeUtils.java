/*
 * Stand-in for blankj utilcode's TimeUtils (served only as an AAR): now in millis, and millis as
 * text by a pattern or a format.
 */
package com.blankj.utilcode.util;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public final class TimeUtils {
    public static long getNowMills() {
        return System.currentTimeMillis();
    }

    public static String millis2String(long millis, String pattern) {
        return millis2String(millis, new SimpleDateFormat(pattern, Locale.getDefault()));
    }

    public static String millis2String(long millis, DateFormat format) {
        return format.format(new Date(millis));
    }
}
