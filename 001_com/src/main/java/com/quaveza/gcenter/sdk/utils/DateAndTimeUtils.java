/*
 * Converts between epoch milliseconds, date strings and durations for display, mostly with
 * Chinese-labelled patterns. Instance methods are reached through a holder-initialized singleton.
 * Its two GMT-zoned formatters render durations as mm:ss and HH:mm:ss. Static methods either build
 * a formatter per call or borrow one from a pattern-keyed cache through getDateFormat. The cache
 * is read and filled only on the main thread, and every borrower that changes a formatter's time
 * zone puts the old zone back. Relative date formatting first classifies a timestamp against the
 * current clock with getTimeMillsType and then picks a pattern.
 */
package com.quaveza.gcenter.sdk.utils;

import android.os.Looper;
import android.text.TextUtils;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Formatter;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

/**
 * Class：DateAndTimeUtils | date and time utils.
 */

public class DateAndTimeUtils {

    private static DateAndTimeUtilsHolder dateAndTimeUtilsHolder;
    /**
     * Default input pattern for the two-argument utc2Local and single-argument utc2TimeMillis:
     * date, a literal T, time, then a numeric zone offset read by the Z letter, such as +0800.
     */
    private static final String UTC_TIME_PATTEN = "yyyy-MM-dd'T'HH:mm:ssZ";

    /**
     * 时间类型 不是当年的时间
     */
    private static final int DAY_TYPE_DEFAULT = 0;


    /**
     * 时间类型 指本日
     */
    private static final int DAY_TYPE_SAME_DAY = 1;

    /**
     * 时间类型 指当年的时间
     */
    private static final int DAY_TYPE_SAME_YEAR = 2;

    /**
     * 一分钟
     */
    private static final int ONE_MINUTE = 1 * 60 * 1000;
    /**
     * 一个小时
     */
    private static final int ONE_HOUR = 60 * ONE_MINUTE;

    /**
     * 时间类型 指刚刚发布
     */
    private static final int TIME_TYPE_JUST_NOW = 3;

    /**
     * 一小时之内
     */
    private static final int TIME_TYPE_X_MINUTE_AGO = 4;

    /**
     * 当天，一小时以前
     */
    private static final int TIME_TYPE_X_HOUR_AGO = 5;

    /**
     * 时间类型 指当年的时间
     */
    private static final int TIME_TYPE_SAME_YEAR = 6;

    /**
     * 时间类型 不是今年的时间
     */
    private static final int TIME_TYPE_NOT_SAME_YEAR = 7;
    /**
     * The constructor zones both formatters to GMT, so a millisecond count is shown as elapsed
     * time rather than wall-clock time: 3 723 000 ms becomes 02:03 here and 01:02:03 in hmsFormat.
     */
    private final SimpleDateFormat msFormat = new SimpleDateFormat("mm:ss");
    private final SimpleDateFormat hmsFormat = new SimpleDateFormat("HH:mm:ss", Locale.getDefault());
    /**
     * Pattern-keyed formatter cache, created on first use by getDateFormat; entries are added only
     * on the main thread and are never removed.
     */
    private static Map<String, DateFormat> dateFormatMap;

    /**
     * Initialization-on-demand holder: the JVM builds instance the first time getInstance touches
     * this class, so the constructor runs once without explicit locking.
     */
    public static class DateAndTimeUtilsHolder {
        private static final DateAndTimeUtils instance = new DateAndTimeUtils();
    }


    private DateAndTimeUtils() {
        super();
        // Without these zone settings the device offset would be added to every duration, e.g. in
        // a +08:00 zone 0 ms would print as 08:00:00.
        hmsFormat.setTimeZone(TimeZone.getTimeZone("GMT+00:00"));
        msFormat.setTimeZone(TimeZone.getTimeZone("GMT+00:00"));
    }

    public static DateAndTimeUtils getInstance() {
        return DateAndTimeUtilsHolder.instance;
    }

    /**
     * 格式化日期和时间
     */
    public String formatDateAndTime(String timeMills) {
        // Returns an empty string for null or empty input. Otherwise the text is parsed as epoch
        // milliseconds, and non-numeric text throws NumberFormatException. Any date in the current
        // year, today included, shows only month and day; other years add the year.
        String resultDateTime = "";
        if (!TextUtils.isEmpty(timeMills)) {
            long l = Long.valueOf(timeMills);
            SimpleDateFormat sdf = new SimpleDateFormat();
            int timeSpType = getTimeMillsType(l);
            switch (timeSpType) {
                case DAY_TYPE_SAME_DAY:

                    sdf.applyPattern("MM月dd日");
                    break;
                case DAY_TYPE_SAME_YEAR:

                    sdf.applyPattern("MM月dd日");
                    break;
                case DAY_TYPE_DEFAULT:
                default:

                    sdf.applyPattern("yyyy年MM月dd日");
                    break;
            }
            // format(Object) takes the boxed long as milliseconds since the epoch and renders it
            // in the default zone.
            resultDateTime = sdf.format(l);
        }
        return resultDateTime;
    }


    /**
     * 格式化日期和时间
     */
    public String formatDateAndTimeForDynamic(String timeMills) {
        // Uses the same classification as formatDateAndTime, but a timestamp from today shows hour
        // and minute instead of the date; e.g. 09:05 today renders as 09时05分.
        String resultDateTime = "";
        if (!TextUtils.isEmpty(timeMills)) {
            long createTimeMills = Long.valueOf(timeMills);
            SimpleDateFormat sdf = new SimpleDateFormat();
            int timeSpType = getTimeMillsType(createTimeMills);
            switch (timeSpType) {
                case DAY_TYPE_SAME_DAY:

                    sdf.applyPattern("HH时mm分");
                    break;
                case DAY_TYPE_SAME_YEAR:

                    sdf.applyPattern("MM月dd日");
                    break;
                case DAY_TYPE_DEFAULT:
                default:

                    sdf.applyPattern("yyyy年MM月dd日");
                    break;
            }
            resultDateTime = sdf.format(createTimeMills);
        }
        return resultDateTime;
    }


    /**
     * 根据时间戳获取时间类型
     */
    private int getTimeMillsType(long timeMills) {
        // Compares year, then month and day of month, in the default zone against now: a different
        // year gives DAY_TYPE_DEFAULT, the same year DAY_TYPE_SAME_YEAR, and the same calendar
        // date DAY_TYPE_SAME_DAY. Future timestamps are classified the same way as past ones.
        Calendar currentCal = Calendar.getInstance();
        Calendar timeCal = Calendar.getInstance();
        currentCal.setTimeInMillis(System.currentTimeMillis());
        timeCal.setTimeInMillis(timeMills);

        int currentYear = currentCal.get(Calendar.YEAR);
        int timeYear = timeCal.get(Calendar.YEAR);
        int currentMonth = currentCal.get(Calendar.MONTH);
        int timeMonth = timeCal.get(Calendar.MONTH);
        int currentDay = currentCal.get(Calendar.DAY_OF_MONTH);
        int timeDay = timeCal.get(Calendar.DAY_OF_MONTH);

        int timeType = DAY_TYPE_DEFAULT;
        if (currentYear == timeYear) {
            timeType = DAY_TYPE_SAME_YEAR;
            if (currentMonth == timeMonth && currentDay == timeDay) {
                timeType = DAY_TYPE_SAME_DAY;
            }
        }
        return timeType;
    }


    /**
     * 针对手机端新闻时间计算，时间精确到分钟
     */
    private int getTimeMillsTypeForNews(long createTime) {
        // Splits today further by elapsed time: under one minute is TIME_TYPE_JUST_NOW, one minute
        // up to one hour is TIME_TYPE_X_MINUTE_AGO, and longer is TIME_TYPE_X_HOUR_AGO. For
        // example, a time 90 000 ms ago today gives X_MINUTE_AGO.
        long currentTime = System.currentTimeMillis();
        Calendar currentCal = Calendar.getInstance();
        Calendar newsCal = Calendar.getInstance();
        currentCal.setTimeInMillis(currentTime);
        newsCal.setTimeInMillis(createTime);

        int currentYear = currentCal.get(Calendar.YEAR);
        int newsYear = newsCal.get(Calendar.YEAR);
        int currentMonth = currentCal.get(Calendar.MONTH);
        int newsMonth = newsCal.get(Calendar.MONTH);
        int currentDay = currentCal.get(Calendar.DAY_OF_MONTH);
        int newsDay = newsCal.get(Calendar.DAY_OF_MONTH);

        int timeType = TIME_TYPE_NOT_SAME_YEAR;
        if (currentYear == newsYear) {
            timeType = TIME_TYPE_SAME_YEAR;
            if (currentMonth == newsMonth && currentDay == newsDay) {
                // A timestamp later today gives a negative value here, which falls into the
                // just-now branch.
                long pastTime = currentTime - createTime;
                if (pastTime < ONE_MINUTE) { //当前时间，小于一分钟
                    timeType = TIME_TYPE_JUST_NOW;
                } else if (ONE_MINUTE <= pastTime && pastTime < ONE_HOUR) { //1 minute <= pastTime < 1 hour
                    timeType = TIME_TYPE_X_MINUTE_AGO;
                } else {
                    timeType = TIME_TYPE_X_HOUR_AGO;
                }
            } else {
                timeType = TIME_TYPE_SAME_YEAR;
            }
        }

        return timeType;
    }


    /**
     * 格式化日期和时间(用于任务列表)
     */
    public String formatDateAndTimeForSubList(String timeMills) {
        // Matches formatDateAndTime except for other years, where a newline separates the year
        // from month and day, so the result spans two lines.
        String resultDateTime = "";
        if (!TextUtils.isEmpty(timeMills)) {
            long l = Long.valueOf(timeMills);
            SimpleDateFormat sdf = new SimpleDateFormat();
            int timeSpType = getTimeMillsType(l);
            switch (timeSpType) {
                case DAY_TYPE_SAME_DAY:

                    sdf.applyPattern("MM月dd日");
                    break;
                case DAY_TYPE_SAME_YEAR:

                    sdf.applyPattern("MM月dd日");
                    break;
                case DAY_TYPE_DEFAULT:
                default:

                    sdf.applyPattern("yyyy年\nMM月dd日");
                    break;
            }
            resultDateTime = sdf.format(l);
        }
        return resultDateTime;
    }


    /**
     * Parses yyyy-MM-dd HH:mm:ss in the default zone; empty or unparsable input returns the
     * current time instead of signalling an error.
     */
    public long getTargetTimeMillis(String date) {
        long result = System.currentTimeMillis();
        try {
            if (!TextUtils.isEmpty(date)) {
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                result = sdf.parse(date).getTime();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }


    /**
     * 格式化时间戳,精确到毫秒
     */
    public String formatTimeMillis(String time) {
        // Renders millisecond text as a date and time down to the millisecond in the default zone;
        // null or non-numeric input is caught and yields an empty string.
        String timeStr = "";
        try {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS");
            long t = Long.valueOf(time);
            timeStr = sdf.format(new Date(t));
        } catch (Exception e) {
            e.printStackTrace();
        }

        return timeStr;
    }

    /**
     * 计算两个时间相差的天数
     */
    public long getDateInterval(long timeMillis, long createTime) {
        // Both instants are truncated to local midnight by formatting them as yyyy.MM.dd and
        // parsing them back, and then the gap is divided by a 24-hour day. The result is positive
        // when timeMillis falls on the later day; e.g. today 09:00 against yesterday 23:00 gives
        // 1, not 0.
        long day = 0l;
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy.MM.dd");
        try {
            Date today = dateFormat.parse(dateFormat.format(timeMillis));
            Date otherDay = dateFormat.parse(dateFormat.format(createTime));
            // Rounding to whole days keeps a 23-hour daylight-saving day counted as one day.
            day = Math.round((today.getTime() - otherDay.getTime()) / (1000d * 60 * 60 * 24));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return day;
    }

    /**
     * 获取今日的零时0点日期
     *
     * @return long型的日期类型
     */
    public long getTodayTimeMills() {
        // Hour, minute and second are zeroed, but the millisecond field keeps the current value,
        // so the result can lie up to 999 ms after midnight.
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date());
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        return calendar.getTimeInMillis();
    }

    /**
     * 获取目标日期的的零时0点日期
     *
     * @return long型的日期类型
     */
    public long getTargetDayTimeMills(long targetTimeMillis) {
        // Applies the same truncation to any instant in the default zone, and the input's
        // milliseconds survive; e.g. 10:15:30.250 becomes 00:00:00.250 of that day.
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(targetTimeMillis);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        return calendar.getTimeInMillis();
    }


    /**
     * testcase
     */
    public static void main(String[] args) {

        // Manual check that prints midnight values and day intervals; the private constructor can
        // be called directly because main is inside the class.
        DateAndTimeUtils dateUtils = new DateAndTimeUtils();


        // helper utils testcase
        long helperTime = dateUtils.getTodayTimeMills();
        System.out.println(helperTime);

        SimpleDateFormat sdf2 = new SimpleDateFormat();
        sdf2.applyPattern("yyyy.MM.dd HH:mm:ss");
        System.out.println(sdf2.format(dateUtils.getTodayTimeMills()));


        long helperTime2 = dateUtils.getTargetDayTimeMills(System.currentTimeMillis());
        System.out.println(helperTime2);
        SimpleDateFormat sdf3 = new SimpleDateFormat();
        sdf3.applyPattern("yyyy.MM.dd HH:mm:ss");
        System.out.println(sdf3.format(dateUtils.getTargetDayTimeMills(System.currentTimeMillis())));

        DateAndTimeUtils d = new DateAndTimeUtils();


        // helper utils testcase
        long helperTime3 = d.getTodayTimeMills();
        System.out.println(helperTime3);

        SimpleDateFormat sdf4 = new SimpleDateFormat();
        sdf4.applyPattern("yyyy.MM.dd HH:mm:ss");
        System.out.println(sdf4.format(d.getTodayTimeMills()));


        SimpleDateFormat df = new SimpleDateFormat("yyyy.MM.dd HH:mm:ss aa", Locale.ENGLISH);
        System.out.println(df.format(System.currentTimeMillis()));

        System.out.println(d.getDateInterval(d.getTodayTimeMills(), d.getTodayTimeMills()));
        // Offsets of 24, 48, 120 and 168 hours before today's midnight are expected to print 1, 2,
        // 5 and 7; 168 hours in milliseconds still fits in an int.
        System.out.println(d.getDateInterval(d.getTodayTimeMills(), d.getTodayTimeMills() - 1000 * 60 * 60 * 24));
        System.out.println(d.getDateInterval(d.getTodayTimeMills(), d.getTodayTimeMills() - 1000 * 60 * 60 * 48));
        System.out.println(d.getDateInterval(d.getTodayTimeMills(), d.getTodayTimeMills() - 1000 * 60 * 60 * 120));
        System.out.println(d.getDateInterval(d.getTodayTimeMills(), d.getTodayTimeMills() - 1000 * 60 * 60 * 168));
    }


    /**
     * 获取相对今天偏移指定天数的日期
     *
     * @param days
     */
    public static Calendar getCalendar(int days) {
        // Returns the current time shifted by the given number of calendar days in the default
        // zone; a negative count moves backwards and the time of day is kept.
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DATE, days);
        return calendar;
    }

    /**
     * Formats with a caller-supplied pattern in the default zone; an invalid pattern makes the
     * SimpleDateFormat constructor throw IllegalArgumentException.
     */
    public static String fomart(long time, String fomart) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(fomart);
        return simpleDateFormat.format(new Date(time));
    }

    /**
     * 获取指日期属于yyyyMMdd的int值
     */
    public static int getYMD(Calendar calendar) {
        // Packs the date as a decimal yyyyMMdd number, adding one because Calendar months start at
        // zero: MONTH 2 with day 5 gives the low digits 0305.
        return calendar.get(Calendar.YEAR) * 10000
                + (calendar.get(Calendar.MONTH) + 1) * 100
                + calendar.get(Calendar.DAY_OF_MONTH);
    }

    /**
     * 获取今日属于yyyyMMdd的int值
     */
    public static int getYMD() {
        return getYMD(Calendar.getInstance());
    }

    /**
     * 获取唯一标识当天的Key
     */
    public static int getDayKey(Calendar calendar) {
        // Packs the date like getYMD but keeps the zero-based month, so MONTH 2 with day 5 gives
        // 0205. The keys are still unique and increase day by day, but they never equal getYMD
        // values for the same day.
        return calendar.get(Calendar.YEAR) * 10000
                + calendar.get(Calendar.MONTH) * 100
                + calendar.get(Calendar.DAY_OF_MONTH);
    }

    public static int getDayKey() {
        return getDayKey(Calendar.getInstance());
    }

    /**
     * 判断两天是否为同一天
     */
    public static boolean isSameDay(final Calendar c1, final Calendar c2) {
        // Reads the fields in each Calendar's own zone, so the same instant held in two
        // differently zoned Calendars can compare as different days.
        return c1.get(Calendar.YEAR) == c2.get(Calendar.YEAR)
                && c1.get(Calendar.MONTH) == c2.get(Calendar.MONTH)
                && c1.get(Calendar.DAY_OF_MONTH) == c2.get(Calendar.DAY_OF_MONTH);
    }


    /**
     * 判断指定时间戳是否属于当天
     */
    public static boolean isCurrentDay(long timeStamp) {
        // Applies the same year, month and day test as the same-day case of getTimeMillsType, in
        // the default zone.
        Calendar currentCal = Calendar.getInstance();
        Calendar targetCal = Calendar.getInstance();
        currentCal.setTimeInMillis(System.currentTimeMillis());
        targetCal.setTimeInMillis(timeStamp);

        int currentYear = currentCal.get(Calendar.YEAR);
        int timeYear = targetCal.get(Calendar.YEAR);
        int currentMonth = currentCal.get(Calendar.MONTH);
        int timeMonth = targetCal.get(Calendar.MONTH);
        int currentDay = currentCal.get(Calendar.DAY_OF_MONTH);
        int timeDay = targetCal.get(Calendar.DAY_OF_MONTH);
        return currentYear == timeYear && currentMonth == timeMonth && currentDay == timeDay;
    }

    /**
     * 按yyyy-MM-dd比较，判断时间戳是否为今天
     */
    public static boolean isToday(long timeStamp) {
        // Reaches the same answer as isCurrentDay by comparing yyyy-MM-dd strings formatted in the
        // default zone.
        Date date = new Date(timeStamp);
        Date now = new Date(System.currentTimeMillis());
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        String nowStr = sdf.format(now);
        return TextUtils.equals(sdf.format(date), nowStr);
    }


    /**
     * 格式化时间
     */
    public String getDurationHMS(long durationInMs) {
        // Truncates leftover milliseconds; hours have no upper bound and are padded to at least
        // two digits, e.g. 3 723 500 ms gives 01:02:03 and 90 000 000 ms gives 25:00:00.
        int durationInSeconds = (int) (durationInMs / 1000);
        int hours = durationInSeconds / (60 * 60);
        int minutes = (durationInSeconds % (60 * 60)) / 60;
        int seconds = (durationInSeconds % 60);

        return String.format("%02d:%02d:%02d", hours, minutes, seconds);
    }

    /**
     * 格式化时间
     */
    public String getDurationHMSS(long durationInMs) {
        int durationInSeconds = (int) (durationInMs / 1000);
        int hours = durationInSeconds / (60 * 60);
        int minutes = (durationInSeconds % (60 * 60)) / 60;
        int seconds = (durationInSeconds % 60);
        // The fourth field is the millisecond count modulo 100, i.e. its last two digits: 3 723
        // 456 ms gives 01:02:03:56.
        int hundredTime = (int) (durationInMs % 100);

        return String.format("%02d:%02d:%02d:%02d", hours, minutes, seconds, hundredTime);
    }

    /**
     * 格式化时间，小时数不设上限，形如 X时X分X秒
     */
    public static String getDurationHMSNoLimitedH(long durationInMs) {
        int durationInSeconds = (int) (durationInMs / 1000);
        // Parts are not padded: 3 723 000 ms gives 1时2分3秒, and 90 000 000 ms gives 25时0分0秒.
        return durationInSeconds / 3600 + "时" + durationInSeconds % 3600 / 60 + "分" + durationInSeconds % 60 + "秒";
    }

    /**
     * 格式化时间，小时数不设上限，以冒号分隔并带十分之一秒
     */
    public static String getDurationHMSNoLimitedHColon(long durationInMs) {
        int durationInSeconds = (int) (durationInMs / 1000);
        int hours = durationInSeconds / 3600;
        int minutes = durationInSeconds % 3600 / 60;
        int seconds = durationInSeconds % 60;
        // Pads hours, minutes and seconds to two digits through getMinLength2, then appends tenths
        // of a second with fixed spacing: 3 723 456 ms gives " 01  :  02  :  03  .   4  ".
        return " " + getMinLength2(hours) + "  :  " + getMinLength2(minutes) + "  :  " + getMinLength2(seconds)
                + "  .   " + durationInMs % 1000 / 100 + "  ";
    }

    /**
     * 只按最大的时间单位显示时长
     */
    public static String getMaxUnitTime(long durationInMs) {
        // Truncates to the largest non-zero unit: 5 400 000 ms gives 1小时, 119 000 ms gives 1分钟,
        // and anything under a second gives 0秒.
        int durationInSeconds = (int) (durationInMs / 1000);
        int hours = durationInSeconds / 3600;
        if (hours > 0) {
            return hours + "小时";
        }
        int minutes = durationInSeconds / 60;
        if (minutes > 0) {
            return minutes + "分钟";
        }
        return durationInSeconds + "秒";
    }

    /**
     * 不足两位时前面补0
     */
    private static String getMinLength2(int value) {
        if (value < 10) {
            return "0" + value;
        }
        return "" + value;
    }

    /**
     * 到明天0点的倒计时
     * @return
     */
    public static long getTodayLeftMillis() {
        // Sets tomorrow's date at 00:00:00 and subtracts now. Neither Calendar has its
        // milliseconds cleared, and both are built moments apart, so their milliseconds nearly
        // cancel; at 23:59:30 the result is about 30 000.
        Calendar curCalendar = Calendar.getInstance();
        Calendar nextDayCalendar = getCalendar(1);
        nextDayCalendar.set(nextDayCalendar.get(Calendar.YEAR),
                nextDayCalendar.get(Calendar.MONTH), nextDayCalendar.get(Calendar.DATE),
                0, 0, 0);

        return nextDayCalendar.getTimeInMillis() - curCalendar.getTimeInMillis();
    }

    public static String getWeekday(long times) {
        // DAY_OF_WEEK runs from SUNDAY = 1 to SATURDAY = 7, so subtracting one indexes this array
        // from Sunday.
        String[] weekDays = {"星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六"};
        int w = 0;
        Calendar cal = Calendar.getInstance();
        cal.setTime(new Date(times));
        w = cal.get(Calendar.DAY_OF_WEEK) - 1;
        return weekDays[w];
    }


    /**
     * 格式化时间
     */
    public String formatTimeMinutes(long durationInMs) {
        // Prints the minutes within the hour and the seconds, so 3 723 000 ms shows as 02:03.
        long result = durationInMs / 1000;
        long seconds = result % 60;
        long minutes = result / 60 % 60;
        long hours = result / 3600;

        StringBuilder stringBuilder = new StringBuilder();
        Formatter formatter = new Formatter(stringBuilder, Locale.getDefault());
        stringBuilder.setLength(0);
        return formatter.format("%02d:%02d", minutes, seconds).toString().trim();
    }


    public String formatMillisToMS(long millis) {
        // msFormat uses GMT, so the minutes do not shift with the device zone.
        return msFormat.format(millis);
    }

    /**
     * hmsFormat is GMT-zoned and HH wraps at 24 hours: 3 723 000 ms prints 01:02:03, and 90 000
     * 000 ms prints 01:00:00.
     */
    public String formatMillisToHMS(long millis) {
        return hmsFormat.format(millis);
    }

    /**
     * 给任务提醒使用
     * @param millis
     * @return
     */
    public String formatMillisToHourTaskNotificationTime(long millis){
        // Below 60 whole seconds the count is in seconds; otherwise it is whole minutes,
        // truncated, so 119 999 ms gives 1分钟后.
        int time = (int) (millis / 1000);
        if (time < 60) {
            return time + "秒后";
        } else {
            return time / 60 + "分钟后";
        }
    }

    /**
     * 转换-UTC
     *
     * @param utcTime
     * @param targetPatten
     * @return
     */
    public static String utc2Local(String utcTime, String targetPatten) {
        // Delegates with UTC_TIME_PATTEN as the input pattern.
        return utc2Local(utcTime, UTC_TIME_PATTEN, targetPatten);
    }

    /**
     * UTC时间字符串转化为时间戳
     *
     * @param utcTime
     * @return
     */
    public static long utc2TimeMillis(String utcTime) {
        return utc2TimeMillis(utcTime, UTC_TIME_PATTEN);
    }

    /**
     * 将UTC日期时间字符串转化为当前时区的时间字符串
     */
    public static String utc2Local(String utcTime, String utcPatten, String localPatten) {
        // Parses with a formatter temporarily set to UTC and formats the result in the device
        // zone, saving and restoring each borrowed formatter's zone so cached instances keep
        // theirs. When the text carries its own offset, as UTC_TIME_PATTEN's Z reads, that offset
        // overrides the forced UTC. A parse failure returns the input unchanged.
        String utcLocal = "";
        DateFormat utcFormater = getDateFormat(utcPatten);
        TimeZone timeZone = utcFormater.getTimeZone();
        utcFormater.setTimeZone(TimeZone.getTimeZone("UTC"));
        Date utcDate = null;
        try {
            utcDate = utcFormater.parse(utcTime);
        } catch (ParseException e) {
            e.printStackTrace();
            return utcTime;
        } finally {
            // Also runs when the catch block returns, so a failed parse still puts the cached
            // formatter's zone back.
            utcFormater.setTimeZone(timeZone);
        }
        // 得到utc时间的时间戳
        if (utcDate != null) {
            DateFormat local = getDateFormat(localPatten);
            TimeZone localZone = local.getTimeZone();
            local.setTimeZone(TimeZone.getDefault());
            utcLocal = local.format(utcDate.getTime());
            local.setTimeZone(localZone);
        }
        return utcLocal;
    }

    /**
     * UTC时间字符串转化为时间戳
     *
     * @param utcTime
     * @param utcPatten
     * @return
     */
    public static long utc2TimeMillis(String utcTime, String utcPatten) {
        // Returns 0 on a ParseException, following the same set-UTC-then-restore sequence as
        // utc2Local.
        long timeMillis = 0;
        DateFormat utcFormater = getDateFormat(utcPatten);
        TimeZone timeZone = utcFormater.getTimeZone();
        utcFormater.setTimeZone(TimeZone.getTimeZone("UTC"));

        try {
            timeMillis = utcFormater.parse(utcTime).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        } finally {
            utcFormater.setTimeZone(timeZone);
        }
        return timeMillis;
    }

    /**
     * 字符串时间格式化(主线程复用缓存，其他线程每次新建)
     *
     * @param pattern
     * @return
     */
    private static DateFormat getDateFormat(String pattern) {
        // On the main thread the same instance comes back for the same pattern, so a caller that
        // changes its zone must restore it before returning; other threads get a new formatter on
        // each call.
        if (dateFormatMap == null) {
            dateFormatMap = new HashMap<>();
        }
        if (Looper.getMainLooper().getThread() == Thread.currentThread()) {
            DateFormat dateFormat = dateFormatMap.get(pattern);
            if (dateFormat == null) {
                dateFormat = new SimpleDateFormat(pattern);
                dateFormatMap.put(pattern, dateFormat);
            }
            return dateFormat;
        } else {
            return new SimpleDateFormat(pattern);
        }
    }


    /**
     * 按指定格式将时间字符串解析为时间戳
     *
     * @param timeMillis
     * @param pattern
     * @return
     */
    public static long getTimeMillis(String timeMillis, String pattern) {
        // Parses in the formatter's current zone, which is the device default because borrowers
        // restore any zone they change; a ParseException yields 0.
        DateFormat dateFormat = getDateFormat(pattern);
        TimeZone timeZone = dateFormat.getTimeZone();
        long result = 0;
        try {
            result = dateFormat.parse(timeMillis).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        } finally {
            dateFormat.setTimeZone(timeZone);
        }
        return result;
    }


    /**
     * 获取当前时间
     */
    public static String getNowDate(String pattern) {
        // Formats the current time in whatever zone the borrowed formatter holds, which is the
        // device default under the restore rule of getDateFormat's callers.
        Calendar calendar = Calendar.getInstance(TimeZone.getDefault());
        DateFormat dateFormat = getDateFormat(pattern);
        return dateFormat.format(calendar.getTime());
    }

    /**
     * 时间格式化
     *
     * @param timestamp
     * @param pattern
     * @return
     */
    public static String formatDate(long timestamp, String pattern) {
        // Forces the device default zone only for this call and restores the previous zone,
        // leaving a cached formatter as it was found.
        DateFormat dateFormat = getDateFormat(pattern);
        TimeZone timeZone = dateFormat.getTimeZone();
        dateFormat.setTimeZone(TimeZone.getDefault());
        String result = dateFormat.format(timestamp);
        dateFormat.setTimeZone(timeZone);
        return result;
    }

    /**
     * 根据时间戳获取yyyy.MM.dd HH:mm:ss格式的时间
     * @return 返回时间字符串
     */
    public static String getCurrentDate(long currentTimeMillis) {
        // Builds its own formatter in the default zone instead of using the cache.
        SimpleDateFormat formatter = new SimpleDateFormat();
        formatter.applyPattern("yyyy.MM.dd HH:mm:ss");
        return formatter.format(new Date(currentTimeMillis));
    }

}
