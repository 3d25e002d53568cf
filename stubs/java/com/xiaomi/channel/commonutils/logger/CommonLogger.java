/*
 * Stand-in for the Xiaomi push SDK's CommonLogger: the SDK's one log, written through the
 * LoggerInterface that Logger.setLogger gave it, or to the platform log while there is none.
 */
package com.xiaomi.channel.commonutils.logger;

import android.util.Log;

public final class CommonLogger {

    private static LoggerInterface logger;

    private CommonLogger() {
    }

    public static void setLogger(LoggerInterface newLogger) {
        logger = newLogger;
        if (newLogger != null) {
            newLogger.setTag("MiPush");
        }
    }

    public static void log(String content) {
        LoggerInterface current = logger;
        if (current != null) {
            current.log(content);
        } else {
            Log.d("MiPush", content);
        }
    }
}
