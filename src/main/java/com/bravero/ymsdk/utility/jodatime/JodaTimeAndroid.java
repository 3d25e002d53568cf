/*
 * Points Joda-Time's default DateTimeZone at the device's current zone on the first init call.
 * After that it keeps the two in step by re-applying the zone from a broadcast receiver each time
 * the system announces a time-zone change. Later init calls return at once, so only one receiver
 * is ever registered.
 */
package com.bravero.ymsdk.utility.jodatime;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;

import org.joda.time.DateTimeZone;

import java.util.TimeZone;

/**
 * Sets Joda-Time's default zone to the device's zone and follows later zone changes.
 */
public class JodaTimeAndroid {
    private static boolean initialized;

    private JodaTimeAndroid() {
    }

    public static synchronized void init(Context context) {
        if (initialized) {
            return;
        }
        initialized = true;
        applyDeviceZone();
        BroadcastReceiver receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context c, Intent intent) {
                applyDeviceZone();
            }
        };
        IntentFilter filter = new IntentFilter(Intent.ACTION_TIMEZONE_CHANGED);
        if (Build.VERSION.SDK_INT >= 33) {
            // The receiver is registered on the application context, not on the caller's context;
            // from API 33 a flag is passed, here marking it not exported.
            context.getApplicationContext().registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            context.getApplicationContext().registerReceiver(receiver, filter);
        }
    }

    private static void applyDeviceZone() {
        try {
            DateTimeZone.setDefault(DateTimeZone.forTimeZone(TimeZone.getDefault()));
        } catch (IllegalArgumentException e) {
            DateTimeZone.setDefault(DateTimeZone.UTC);
        }
    }
}
