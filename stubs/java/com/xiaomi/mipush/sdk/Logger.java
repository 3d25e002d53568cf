/*
 * Stand-in for the Xiaomi push SDK's Logger: setLogger makes the given logger the one that every
 * log line of the push stand-ins goes through (CommonLogger).
 */
package com.xiaomi.mipush.sdk;

import android.content.Context;

import com.xiaomi.channel.commonutils.logger.CommonLogger;
import com.xiaomi.channel.commonutils.logger.LoggerInterface;

public final class Logger {

    private Logger() {
    }

    public static void setLogger(Context context, LoggerInterface logger) {
        CommonLogger.setLogger(logger);
    }
}
