package com.bravero.ymsdk.utility;

import android.util.Log;

/**
 * Thin wrapper over android.util.Log used by the SDK and the app.
 */
public class YmLog {
    private YmLog() {
    }

    public static void d(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }

    public static void e(String tag, String msg, Exception e) {
        Log.e(tag, String.valueOf(msg), e);
    }
}
