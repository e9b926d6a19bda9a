/*
 * Formats values into display text and turns date fields into epoch milliseconds. It appends URL
 * query parts, splits a countdown into two-digit day, hour, minute and second fields, scales a
 * balance, writes GMT+8 date and date-time text, and maps network types to labels. The two date
 * formatters are static and shared by every caller. Their time zone is set in static blocks that
 * run once, at class load, right after each field is initialised.
 */
package com.lanrorex.basebiz.utils;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.TimeUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;
import java.util.TimeZone;

public class FormatCommonUtils {
    /**
     * A fixed offset, so the formatted text does not follow the device's time zone.
     */
    public static TimeZone TIME_ZONE_GMT8 = TimeZone.getTimeZone("GMT+8");
    public static SimpleDateFormat DATE_FORMAT = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);

    static {
        // Without this call the formatter would use the device's default time zone.
        DATE_FORMAT.setTimeZone(TIME_ZONE_GMT8);
    }

    public static SimpleDateFormat DATETIME_FORMAT = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);

    static {
        DATETIME_FORMAT.setTimeZone(TIME_ZONE_GMT8);
    }

    /**
     * Each parameter is appended as given, with no encoding; the first uses '?' unless the URL
     * already has one, and later ones use '&'. For example, "a" with "x=1" and "y=2" gives
     * "a?x=1&y=2". A null or empty URL is returned unchanged.
     */
    public static String addWebUrlParm(String url, String... parm) {
        if (!TextUtils.isEmpty(url)) {
            for (int i = 0; i < parm.length; i++) {
                if (url.contains("?")) {
                    url = url + "&" + parm[i];
                } else {
                    url = url + "?" + parm[i];
                }
            }
        }
        return url;
    }

    @NonNull
    public static String[] formatCountDownTime(long times) {
        int day, hour, minute, second;
        day = (int) (times / (60 * 60 * 24L));
        times -= day * 60 * 60 * 24;
        hour = (int) (times / (60 * 60L));
        times -= hour * 60 * 60;
        minute = (int) (times / 60L);
        times -= minute * 60;
        second = (int) times;
        return new String[]{
                formatNumToTwoDigits(day), //天
                formatNumToTwoDigits(hour), //时
                formatNumToTwoDigits(minute), //分
                formatNumToTwoDigits(second) //秒
        };
    }

    /**
     * Day and hour are dropped, so 3661 seconds gives "01:01"; the text is only complete for
     * values under one hour.
     */
    public static String formatCountDownTimeForMinute(int times) {
        String[] countDownTime = formatCountDownTime(times);
        return String.format("%1$s:%2$s", countDownTime[2], countDownTime[3]);
    }

    /**
     * 格式化金币余额
     * 1w -> 1.00
     * 1k -> 0.10
     */
    public static String formatGoldBalance(long goldBalance) {
        // The float division by 10000 is printed with two decimals. The English locale keeps '.'
        // as the separator, so 15000 gives "1.50".
        return String.format(Locale.ENGLISH, "%.2f", goldBalance / 10000f);
    }

    public static String formatMillisToDate(String millis) {
        // Long.parseLong throws NumberFormatException on text that is not a whole number.
        return formatMillisToDate(Long.parseLong(millis));
    }

    public static String formatMillisToDateTime(String millis) {
        return formatMillisToDateTime(Long.parseLong(millis));
    }

    public static String formatMillisToDate(long millis) {
        // The shared DATE_FORMAT is used, so the date is the calendar day in GMT+8.
        return TimeUtils.millis2String(millis, DATE_FORMAT);
    }

    public static String formatMillisToDateTime(long millis) {
        return TimeUtils.millis2String(millis, DATETIME_FORMAT);
    }

    public static long formatToMillis(int year, int month, int day, int hour, int minute, int second) {
        Calendar calendar = Calendar.getInstance();
        // clear() resets every field, including milliseconds, so the result is a whole second in
        // the device's default time zone, not GMT+8.
        calendar.clear();
        calendar.set(Calendar.YEAR, year);
        calendar.set(Calendar.MONTH, month); // 月，0(一月)~11(十二月)
        calendar.set(Calendar.DATE, day); // 日

        calendar.set(Calendar.HOUR_OF_DAY, hour); // 时
        calendar.set(Calendar.MINUTE, minute); // 分
        calendar.set(Calendar.SECOND, second); // 秒

        return calendar.getTimeInMillis();
    }

    /**
     * The current date and millisecond field are kept; only hour, minute and second are replaced,
     * in the device's default zone.
     */
    public static long formatToTodayMillis(int hour, int minute, int second) {
        Calendar calendar = Calendar.getInstance();

        calendar.set(Calendar.HOUR_OF_DAY, hour); // 时
        calendar.set(Calendar.MINUTE, minute); // 分
        calendar.set(Calendar.SECOND, second); // 秒

        return calendar.getTimeInMillis();
    }

    /**
     * 0->00
     * 1->01
     */
    public static String formatNumToTwoDigits(int num) {
        return String.format("%02d", num);
    }

    /**
     * Each listed enum maps to a lowercase label; any other type falls through to "other".
     */
    public static String formatNetWork(NetworkUtils.NetworkType networkType) {
        String network = "other";
        switch (networkType) {
            case NETWORK_WIFI:
                network = "wifi";
                break;
            case NETWORK_2G:
                network = "2g";
                break;
            case NETWORK_3G:
                network = "3g";
                break;
            case NETWORK_4G:
                network = "4g";
                break;
            case NETWORK_5G:
                network = "5g";
                break;
            case NETWORK_NO:
                network = "no";
                break;
            default:
                break;
        }
        return network;
    }
}
