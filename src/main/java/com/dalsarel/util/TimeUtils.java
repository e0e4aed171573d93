/*
 * Formats Unix-second timestamps as strings, choosing a layout by whether the moment falls today,
 * yesterday, earlier this year or in another year, and turns elapsed time into a Chinese "ago"
 * phrase. formatSmartTime is the core: the preset methods pass it prefixes and patterns, and it
 * tests the timestamp with isSameDay, isYesterday and isSameYear before handing off to
 * formatWithPrefix, formatYesterdayWithPrefix or formatSecondsWithPattern. Those tests compare
 * local Calendar YEAR and DAY_OF_YEAR values. Most entry points take seconds;
 * formatMillisWithPattern and the three tests take milliseconds.
 */
package com.dalsarel.util;

import android.text.TextUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public final class TimeUtils {
    private static final String[] weekDayNames = new String[]{
            "星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六"};
    /**
     * Unit sizes in seconds for formatTimeAgo; a month is a fixed 31 days (2678400) and a year is
     * 12 such months (32140800).
     */
    private static long MINUTE_SECONDS = 60;
    private static long HOUR_SECONDS = MINUTE_SECONDS * 60;
    private static long DAY_SECONDS = HOUR_SECONDS * 24;
    private static long MONTH_SECONDS = DAY_SECONDS * 31;
    private static long YEAR_SECONDS = MONTH_SECONDS * 12;

    public static final String formatSecondsWithPattern(long timestamp, String format) {
        return formatMillisWithPattern(timestamp * 1000L, format);
    }

    /**
     * @param time   毫秒
     * @param format 格式模板
     */
    public static final String formatMillisWithPattern(long time, String format) {
        String formatted = (new SimpleDateFormat(format)).format(new Date(time));
        return formatted;
    }

    public static final String formatTimestamp(long timestamp, String format) {
        return formatSecondsWithPattern(timestamp, format);
    }

    public static final String formatDotDate(long timestamp) {
        return formatSecondsWithPattern(timestamp, "yyyy.MM.dd");
    }

    public static final String formatSmartTime(long timestamp, String todayPrefix, String yesterdayPrefix, String todayFormat, String yesterdayFormat, String otherSameYearFormat, String defaultFormat) {
        Calendar calendar = Calendar.getInstance();
        long time = timestamp * 1000L;
        // The day tests get milliseconds, while the formatters below still receive the original
        // seconds.
        if (isSameDay(time, calendar.getTimeInMillis())) {
            return formatWithPrefix(timestamp, todayPrefix, todayFormat);
        } else if (isYesterday(calendar.getTimeInMillis(), time)) {
            return formatYesterdayWithPrefix(timestamp, yesterdayPrefix, yesterdayFormat);
        } else {
            // A null defaultFormat falls back to yyyy-MM-dd; otherSameYearFormat gets no such
            // fallback.
            return isSameYear(time, calendar.getTimeInMillis()) ? formatSecondsWithPattern(timestamp, otherSameYearFormat) : formatSecondsWithPattern(timestamp, defaultFormat == null ? "yyyy-MM-dd" : defaultFormat);
        }
    }

    public static final String formatMonthDayTime(long timestamp) {
        // Today gives HH:mm; yesterday has neither prefix nor format, so formatYesterdayWithPrefix
        // falls back to 昨天 plus HH:mm.
        return formatSmartTime(timestamp, null, null, "HH:mm", null, "MM月dd日 HH:mm", "yyyy年MM月dd日 HH:mm");
    }

    public static final String formatYesterdayTime(long timestamp) {
        return formatSmartTime(timestamp, null, "昨天", "HH:mm", null, "MM月dd日", "yyyy-MM-dd");
    }

    public static final String formatTodayTime(long timestamp) {
        // With no todayFormat, a timestamp from today shows only 今天 and one from yesterday only
        // 昨天, with no time.
        return formatSmartTime(timestamp, "今天", "昨天", null, null, "MM月dd日", "yyyy年MM月dd日");
    }

    public static final String formatTodayYesterdayTime(long timestamp) {
        // A timestamp from today at 14:05 gives "今天 14:05", the prefix's trailing space separating
        // the word from the time.
        return formatSmartTime(timestamp, "今天 ", "昨天 ", "HH:mm", "HH:mm", "MM/dd HH:mm", "yyyy-MM-dd HH:mm");
    }

    /**
     * TextUtils.isEmpty treats null and "" alike; the result is the prefix followed by the
     * formatted time, and when both are empty it falls back to HH:mm.
     */
    private static final String formatWithPrefix(long timestamp, String todayPrefix, String todayFormat) {
        String time = "";
        if (!TextUtils.isEmpty(todayPrefix)) {
            StringBuilder builder = (new StringBuilder()).append("");
            time = builder.append(todayPrefix).toString();
        }

        if (!TextUtils.isEmpty(todayFormat)) {
            StringBuilder builder = (new StringBuilder()).append(time);
            time = builder.append(formatSecondsWithPattern(timestamp, todayFormat)).toString();
        }

        if (TextUtils.isEmpty(time)) {
            time = formatSecondsWithPattern(timestamp, "HH:mm");
        }

        return time;
    }

    /**
     * Same assembly as formatWithPrefix, but its fallback when both are empty is 昨天 followed by a
     * space and HH:mm.
     */
    private static final String formatYesterdayWithPrefix(long timestamp, String yesterdayPrefix, String yesterdayFormat) {
        String time = "";
        if (!TextUtils.isEmpty(yesterdayPrefix)) {
            StringBuilder builder = (new StringBuilder()).append("");
            time = builder.append(yesterdayPrefix).toString();
        }

        if (!TextUtils.isEmpty(yesterdayFormat)) {
            StringBuilder builder = (new StringBuilder()).append(time);
            time = builder.append(formatSecondsWithPattern(timestamp, yesterdayFormat)).toString();
        }

        if (TextUtils.isEmpty(time)) {
            time = "昨天 " + formatSecondsWithPattern(timestamp, "HH:mm");
        }

        return time;
    }

    /**
     * 定义两个日期是否是同一天。和时间无关
     */
    public static final boolean isSameDay(long timestamp1, long timestamp2) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date(timestamp1));
        // Calendar field 1 is YEAR and field 6 is DAY_OF_YEAR.
        int year1 = calendar.get(1);
        int day1 = calendar.get(6);
        calendar.setTime(new Date(timestamp2));
        int year2 = calendar.get(1);
        int day2 = calendar.get(6);
        return year1 == year2 && day1 == day2;
    }

    /**
     * 判断timestamp1是不是timestamp2的后一天（同一年内）
     */
    public static final boolean isYesterday(long timestamp1, long timestamp2) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date(timestamp1));
        int year1 = calendar.get(1);
        int day1 = calendar.get(6);
        calendar.setTime(new Date(timestamp2));
        int year2 = calendar.get(1);
        int day2 = calendar.get(6);
        // True only when timestamp1 falls on the local day right after timestamp2's day within the
        // same year.
        return year1 == year2 && day1 - day2 == 1;
    }

    public static final boolean isSameYear(long timestamp1, long timestamp2) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date(timestamp1));
        int year1 = calendar.get(1);
        calendar.setTime(new Date(timestamp2));
        int year2 = calendar.get(1);
        return year1 == year2;
    }

    public static final String formatTimeAgo(Long timestamp) {
        if (timestamp == null) {
            return "";
        } else {
            // Seconds elapsed since the timestamp. 7200 is more than 3600 and gives 2个小时前, while
            // exactly 3600 fails the strict test and gives 60分钟前; 40 days (3456000) gives 1个月前. A
            // future timestamp gives a negative count and falls through to 刚刚.
            long seconds = (new Date().getTime() / (long) 1000) - timestamp;
            if (seconds > YEAR_SECONDS) {
                return (seconds / YEAR_SECONDS) + "年前";
            } else if (seconds > MONTH_SECONDS) {
                return (seconds / MONTH_SECONDS) + "个月前";
            } else if (seconds > DAY_SECONDS) {
                return (seconds / DAY_SECONDS) + "天前";
            } else if (seconds > HOUR_SECONDS) {
                return (seconds / HOUR_SECONDS) + "个小时前";
            } else {
                return seconds > MINUTE_SECONDS ? (seconds / MINUTE_SECONDS) + "分钟前" : "刚刚";
            }
        }
    }
}
