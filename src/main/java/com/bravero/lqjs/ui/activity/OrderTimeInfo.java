/*
 * Pairs a timeline title with its time, formatted as the date and the clock time on two lines.
 */
package com.bravero.lqjs.ui.activity;

import java.util.Locale;

import org.joda.time.DateTime;

class OrderTimeInfo {

    String title, formattedTime;
    final OrderDetailActivity activity;

    OrderTimeInfo(OrderDetailActivity activity, String title, Long time) {
        this.activity = activity;
        this.title = title;
        // A null time leaves formattedTime null; otherwise the millis are shown as yyyy-MM-dd, a
        // newline, then HH:mm in the default time zone.
        if (time != null) {
            StringBuffer buffer = new StringBuffer();
            formattedTime = buffer
                    .append(new DateTime(time).toString(
                            "yyyy-MM-dd\nHH:mm", Locale.US)).toString();
        }
    }

}
