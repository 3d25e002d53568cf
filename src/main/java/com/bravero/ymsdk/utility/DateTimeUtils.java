package com.bravero.ymsdk.utility;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Dates and periods for display. Every time is in epoch milliseconds, shown in the device's zone.
 */
public class DateTimeUtils {
    private static final long MINUTE = 60 * 1000L;
    private static final long HOUR = 60 * MINUTE;
    private static final long DAY = 24 * HOUR;

    private DateTimeUtils() {
    }

    private static String format(String pattern, long time) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(time));
    }

    /**
     * "yyyy-MM-dd".
     */
    public static String formatDate(long time) {
        return formatDate(time, false);
    }

    /**
     * "yyyy-MM-dd", with " HH:mm" after it when withTime is set.
     */
    public static String formatDate(long time, boolean withTime) {
        return format(withTime ? "yyyy-MM-dd HH:mm" : "yyyy-MM-dd", time);
    }

    /**
     * style 0: by how near the day is: "HH:mm" today, "昨天 HH:mm" yesterday, "MM-dd HH:mm" this
     * year, else "yyyy-MM-dd HH:mm"; style 1: "yyyy-MM-dd HH:mm"; style 2: "yyyy-MM-dd HH:mm:ss".
     * Without withTime only the day part is given ("今天" for today in style 0).
     */
    public static String formatDateTime(long time, boolean withTime, int style) {
        if (style == 1) {
            return format(withTime ? "yyyy-MM-dd HH:mm" : "yyyy-MM-dd", time);
        }
        if (style == 2) {
            return format(withTime ? "yyyy-MM-dd HH:mm:ss" : "yyyy-MM-dd", time);
        }
        Calendar then = Calendar.getInstance();
        then.setTimeInMillis(time);
        Calendar today = Calendar.getInstance();
        long dayStart = startOfDay(today);
        String clock = withTime ? format("HH:mm", time) : "";
        if (time >= dayStart && time < dayStart + DAY) {
            return withTime ? clock : "今天";
        }
        if (time >= dayStart - DAY && time < dayStart) {
            return withTime ? "昨天 " + clock : "昨天";
        }
        String day = then.get(Calendar.YEAR) == today.get(Calendar.YEAR)
                ? format("MM-dd", time) : format("yyyy-MM-dd", time);
        return withTime ? day + " " + clock : day;
    }

    private static long startOfDay(Calendar calendar) {
        Calendar c = (Calendar) calendar.clone();
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c.getTimeInMillis();
    }

    /**
     * How long ago time was: "刚刚" under a minute, then "N分钟前", "N小时前", "N天前" (up to 30
     * days), else the date "yyyy-MM-dd".
     */
    public static String periodBetween(long time) {
        long diff = System.currentTimeMillis() - time;
        if (diff < MINUTE) {
            return "刚刚";
        }
        if (diff < HOUR) {
            return diff / MINUTE + "分钟前";
        }
        if (diff < DAY) {
            return diff / HOUR + "小时前";
        }
        if (diff < 30 * DAY) {
            return diff / DAY + "天前";
        }
        return formatDate(time);
    }

    /**
     * The time left from elapsed to total as "HH:mm:ss" ("00:00:00" once it is over).
     */
    public static String formatPeriod(long elapsed, long total) {
        long left = Math.max(0, total - elapsed) / 1000;
        return String.format(Locale.CHINA, "%02d:%02d:%02d", left / 3600, left / 60 % 60, left % 60);
    }

    /**
     * Whole minutes from start to end (end - start, so later-first gives a positive count).
     */
    public static long getMinutes(long end, long start) {
        return (end - start) / MINUTE;
    }

    public static long getSeconds(long end, long start) {
        return (end - start) / 1000;
    }
}
