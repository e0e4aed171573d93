/*
 * Formats Date values, millisecond times and Unix-second timestamps as strings, and compares
 * calendar days, with public pattern strings for numeric and Chinese layouts. Some methods take
 * milliseconds and others seconds, which they multiply by 1000 before building a Date. The
 * relative formatters use per-thread SimpleDateFormat instances, because SimpleDateFormat is not
 * thread-safe, while the other methods create a new format on each call. The field getters read
 * each value through a fresh Calendar in the default time zone.
 */
package com.dalsarel.util;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

@Deprecated
public class DateUtils {
    /**
     * Sunday comes first, so Calendar.DAY_OF_WEEK - 1 gives the matching index.
     */
    static final String[] weekDayNames = {"星期日", "星期一", "星期二", "星期三", "星期四", "星期五",
            "星期六"};
    /**
     * Each ThreadLocal builds its format lazily through initialValue the first time a thread calls
     * get, so no thread shares an instance with another.
     */
    private static final ThreadLocal<SimpleDateFormat> dateFormat = new ThreadLocal<SimpleDateFormat>() {
        protected SimpleDateFormat initialValue() {
            return createFormat();
        }

        protected SimpleDateFormat createFormat() {
            return new SimpleDateFormat("yyyy-MM-dd");
        }
    };
    /**
     * timePattern is read when a thread first uses this format, not at class load, so it is
     * already set even though it is declared further down; reassigning the public field later
     * changes only threads that haven't used timeFormat yet.
     */
    private static final ThreadLocal<SimpleDateFormat> timeFormat = new ThreadLocal<SimpleDateFormat>() {
        protected SimpleDateFormat initialValue() {
            return createFormat();
        }

        protected SimpleDateFormat createFormat() {
            return new SimpleDateFormat(timePattern);
        }
    };
    private static final ThreadLocal<SimpleDateFormat> shortDateFormat = new ThreadLocal<SimpleDateFormat>() {
        protected SimpleDateFormat initialValue() {
            return createFormat();
        }

        protected SimpleDateFormat createFormat() {
            return new SimpleDateFormat("yyyy-MM-dd");
        }
    };
    /**
     * Uses its own literal pattern with slashes rather than monthDayTimePattern.
     */
    private static final ThreadLocal<SimpleDateFormat> monthDayTimeFormat = new ThreadLocal<SimpleDateFormat>() {
        protected SimpleDateFormat initialValue() {
            return createFormat();
        }

        protected SimpleDateFormat createFormat() {
            return new SimpleDateFormat("MM/dd HH:mm");
        }
    };
    private static final ThreadLocal<SimpleDateFormat> monthDayFormat = new ThreadLocal<SimpleDateFormat>() {
        protected SimpleDateFormat initialValue() {
            return createFormat();
        }

        protected SimpleDateFormat createFormat() {
            return new SimpleDateFormat(chineseMonthDayPattern);
        }
    };
    /**
     * 年份
     */
    public static String yearPattern = "yyyy";
    /**
     * 时间
     */
    public static String timePattern = "HH:mm";
    /**
     * 月日时间
     */
    public static String monthDayTimePattern = "MM-dd HH:mm";
    /**
     * 日期
     */
    public static String datePattern = "yyyy-MM-dd";
    public static String minutePattern = "yyyy-MM-dd HH:mm";
    /**
     * 日期+时间
     */
    public static String dateTimePattern = "yyyy-MM-dd HH:mm:ss";
    public static String dateTimeSecondsMillisPattern = "yyyy-MM-dd HH:mm:ss.S";

    /**
     * 日期+时间含毫秒
     */
    public static String dateTimeMillisPattern = "yyyy-MM-dd HH:mm:ss:SSS";
    /**
     * 日期+时间含毫秒，无分隔符
     */
    public static String compactDateTimePattern = "yyyyMMddHHmmssS";
    /**
     * 中文日期
     */
    public static String chineseDatePattern = "yyyy年MM月dd日";
    public static String chineseDateHourPattern = "yyyy年MM月dd日 HH时";
    public static String chineseDateMinutePattern = "yyyy年MM月dd日 HH时mm分";
    public static String chineseDateTimePattern = "yyyy年MM月dd日  HH时mm分ss秒";
    public static String chineseMonthDayTimePattern = "MM月dd日 HH:mm";
    public static String chineseMillisPattern = "yyyy年MM月dd日  HH时mm分ss秒SSS毫秒";
    public static String chineseMonthDayPattern = "MM月dd日";

    public static Calendar calendar = null;

    /**
     * Returns null if formatting throws; an invalid pattern throws from the constructor, before
     * the try, and reaches the caller.
     */
    public static String formatMillis(String pattern, long millis) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(pattern);
        Date date = new Date(millis);
        try {
            return simpleDateFormat.format(date);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * "aa" adds the AM/PM marker and "hh" gives the 12-hour clock.
     */
    public static String formatWithAmPm(long millis) {
        return formatDate("yyyy/MM/dd aa hh:mm:ss", new Date(millis));
    }


    public static String formatDotDate(long timestamp) {
        return formatDate("yyyy.MM.dd", new Date(timestamp * 1000L));
    }

    public static String formatDate(String pattern, Date time) {
        return new SimpleDateFormat(pattern).format(time);
    }

    /**
     * SimpleDateFormat accepts a Number as well as a Date, and treats the long as milliseconds
     * since the epoch.
     */
    public static String formatMillisWithPattern(long timestamp, String pattern) {
        return new SimpleDateFormat(pattern).format(timestamp);
    }

    /**
     * Takes int seconds. When the local date matches today it returns HH:mm; otherwise a day
     * difference of 1 gives 昨天, 2 to 364 gives month 月 day 日, and anything else, including future
     * times, gives yyyy-MM-dd. A difference of 0 on a different local date gives the hour and
     * minute without zero padding, such as 9 and 5 giving "9:5".
     */
    public static String formatRelativeTimestamp(int timestamp) {
        Date date = new Date(timestamp * 1000L);
        Calendar calendar = Calendar.getInstance();
        Date today = calendar.getTime();
        String dateString1 = shortDateFormat.get().format(today);
        String dateString2 = shortDateFormat.get().format(date);
        if (dateString1.equals(dateString2)) {
            return timeFormat.get().format(date);
        } else {
            // Integer division counts whole days since the epoch in UTC, so the difference follows
            // UTC midnights rather than local ones.
            long millSecondsPerDay = 86400000;
            long time1 = (date.getTime() / millSecondsPerDay);
            long time2 = (calendar.getTimeInMillis() / millSecondsPerDay);
            int day = (int) (time2 - time1);
            return day == 0
                    ? getHourOfDay(date) + ":" + getMinute(date) : day == 1
                    ? "昨天" : day > 1 && day < 365
                    ? getMonth(date) + "月" + getDayOfMonth(date) + "日" : shortDateFormat.get().format(date);
        }
    }

    /**
     * 格式化秒级时间戳：今天、昨天、同年或其他日期
     */
    public static String formatChatTimestamp(long unixTimestamp) {
        // The multiplication is done in long arithmetic. A difference of 0 gives 今天 plus HH:mm, 1
        // gives 昨天 plus HH:mm, a larger difference within the current year gives MM/dd HH:mm, and
        // anything else gives yyyy-MM-dd followed directly by HH:mm.
        Date date = new Date(unixTimestamp * 1000);
        Date today = new Date();
        long millSecondsPerDay = 86400000;
        long time1 = (date.getTime() / millSecondsPerDay);
        long time2 = (today.getTime() / millSecondsPerDay);
        int day = (int) (time2 - time1);
        String timeText = timeFormat.get().format(date);
        return day == 0 ? "今天" + timeText
                : day == 1 ? "昨天" + timeText
                : day > 1 && getYear(today) - getYear(date) == 0 ? monthDayTimeFormat.get().format(date)
                : shortDateFormat.get().format(date) + timeText;
    }

    public static String formatDateOrDefault(Date date,
                                             String pattern) {
        // A null date returns null, and a null or empty pattern falls back to date plus time to
        // the second.
        if (date == null)
            return null;

        if (pattern == null || pattern.length() == 0) {
            pattern = "yyyy-MM-dd HH:mm:ss";
        }
        return new SimpleDateFormat(pattern).format(date);
    }

    public static String formatDateTimeSeconds(long time) {
        // Takes seconds and multiplies by 1000; the long result is formatted as milliseconds.
        return new SimpleDateFormat(dateTimePattern).format(time * 1000L);
    }

    public static int getYear(Date d) {
        // Each getter uses its own fresh local calendar instance in the default
        // zone.
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(d);
        return calendar.get(Calendar.YEAR);
    }

    public static int getMonth(Date d) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(d);
        // Calendar.MONTH counts from 0, so adding 1 gives 1 to 12.
        return calendar.get(Calendar.MONTH) + 1;
    }

    public static int getDayOfMonth(Date d) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(d);
        return calendar.get(Calendar.DAY_OF_MONTH);
    }

    public static int getHourOfDay(Date d) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(d);
        return calendar.get(Calendar.HOUR_OF_DAY);
    }

    public static int getMinute(Date d) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(d);
        return calendar.get(Calendar.MINUTE);
    }

    public static boolean isSameDayMillis(long millis1, long millis2){
        Date date1=new Date(millis1);
        Date date2=new Date(millis2);
        return isSameDay(date1,date2);
    }

    /**
     * 定义两个日期是否是同一天。和时间无关
     */
    public static boolean isSameDay(Date d1, Date d2) {
        // A single Calendar is reused for both dates; YEAR and DAY_OF_YEAR are compared in the
        // default time zone.
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(d1);
        int year1 = calendar.get(Calendar.YEAR);
        int day1 = calendar.get(Calendar.DAY_OF_YEAR);

        calendar.setTime(d2);
        int year2 = calendar.get(Calendar.YEAR);
        int day2 = calendar.get(Calendar.DAY_OF_YEAR);
        return year1 == year2 && day1 == day2;
    }

    /**
     * 当前时间的unix时间戳，精确到秒。
     */
    public static int currentUnixSeconds(){
        // The cast to int wraps once the second count passes Integer.MAX_VALUE (2147483647).
        return ((int)(System.currentTimeMillis()/1000L));
    }
}
