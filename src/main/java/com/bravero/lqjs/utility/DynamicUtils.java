/*
 * Sends a broadcast with the fixed "dynamic" action string and no extras to every registered
 * receiver.
 */
package com.bravero.lqjs.utility;

import android.content.Context;
import android.content.Intent;

public class DynamicUtils {
    public static void sendDynamicBroadcast(Context context) {
        // 发通知
        Intent intent = new Intent("com.bravero.ymctoc.broadcast.dynamic");
        context.sendBroadcast(intent);
    }
}
