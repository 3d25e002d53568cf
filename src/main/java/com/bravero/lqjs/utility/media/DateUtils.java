/*
 * Formats a millisecond timestamp as year-month-day text in the default time zone, using a new
 * formatter on each call.
 */
package com.bravero.lqjs.utility.media;

import java.text.SimpleDateFormat;

public class DateUtils {
    /**
     * 返回年月日
     */
    public static String getDateFormatYmd(long date) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date);
    }
}
