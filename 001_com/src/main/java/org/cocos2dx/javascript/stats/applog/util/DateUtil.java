package org.cocos2dx.javascript.stats.applog.util;

import android.annotation.SuppressLint;
import android.text.format.Time;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

@SuppressLint("SimpleDateFormat")
public class DateUtil {

    /**
     * 判断给定的两个时间是否为同一天
     *
     * @param X
     * @param Y
     * @param timeZone
     * @return
     */
    public static boolean isSameDay(long X, long Y, TimeZone timeZone) {
        // The two times must be under one day apart and fall on the same local day number. Both
        // bounds are strict.
        long intervalX = X - Y;
        return (intervalX < TimeUnit.DAYS.toMillis(1)) && (intervalX > -TimeUnit.DAYS.toMillis(1)) && (millis2Days(X, timeZone) == millis2Days(Y, timeZone));
    }

    /**
     * Convert milliseconds to days in the given time zone
     */
    private static long millis2Days(long timeMills, TimeZone timeZone) {
        // The zone offset at that instant shifts UTC to local time before whole days are counted.
        return (timeMills + timeZone.getOffset(timeMills)) / TimeUnit.DAYS.toMillis(1);
    }

    /**
     * format timeStamp to "yyyy-MM-dd"
     *
     * @param timeStamp long
     * @return String
     */
    public static String fomat(long timeStamp) {
        return fomat(timeStamp, "yyyy-MM-dd");
    }

    /**
     * format timeStamp to custom date format
     *
     * @param timeStamp long
     * @param fomat     custom date format,for example "yyyy-MM-dd"
     * @return String
     */
    public static String fomat(long timeStamp, String fomat) {
        SimpleDateFormat sdf = new SimpleDateFormat(fomat);
        return sdf.format(new Date(timeStamp));
    }

    /**
     * format timeStamp to "yyyy-MM-dd"
     *
     * @param timeStamp
     * @return
     */
    public static String formatTime(long timeStamp) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        return sdf.format(timeStamp);
    }

    /**
     * 判断指定时间是否为当天时间
     */
    public static boolean isToday(long time) {
        Time today = new Time();
        today.setToNow();

        Time whenTime = new Time();
        whenTime.set(time);

        return (whenTime.year == today.year) && (whenTime.month == today.month) && (whenTime.monthDay == today.monthDay);
    }

    /**
     * 获取当前时间的时间戳
     */
    public static long getCurrentTime() {
        return System.currentTimeMillis();
    }

    /**
     * 判断指定日期是多天之后，比较的日期与当前日期
     *
     * @param lastTime
     * @param time
     */
    public static boolean isAfterManyDays(long lastTime, int time) {
        boolean b = false;
        Date lastClickDate = new Date();
        Date dateNow = new Date();
        lastClickDate.setTime(lastTime);
        if (dateNow.getTime() - lastClickDate.getTime() > 0) {
            // Counts whole 24-hour periods, not calendar days. Example: 36 hours gives 1. A
            // lastTime at or after now always returns false.
            if ((dateNow.getTime() - lastClickDate.getTime()) / 86400000 >= time) {
                b = true;
            }
        }
        return b;
    }

}
