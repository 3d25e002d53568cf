/*
 * Stand-in for the Xiaomi push SDK's MiPushClient. No push server is reachable here: registerPush
 * keeps the app id (and the application context), setUserAccount and unsetUserAccount
 * log the account, and none of them hands anything on by itself (no
 * command result comes back to the receiver unless a test or the start sends one).
 */
package com.xiaomi.mipush.sdk;

import android.content.Context;

import com.xiaomi.channel.commonutils.logger.CommonLogger;
import com.xiaomi.smack.util.AppContextHolder;

public final class MiPushClient {

    private static String appId;

    private MiPushClient() {
    }

    public static synchronized void registerPush(Context context, String id, String key) {
        appId = id;
        AppContextHolder.setContext(context);
        CommonLogger.log("registerPush: app " + id + " kept, no push server to register with");
    }

    public static synchronized void setUserAccount(Context context, String account, String category) {
        CommonLogger.log("setUserAccount: " + account + " (app " + appId + ")");
    }

    public static synchronized void unsetUserAccount(Context context, String account, String category) {
        CommonLogger.log("unsetUserAccount: " + account + " (app " + appId + ")");
    }
}
