/*
 * Stand-in for the Xiaomi push SDK's ServiceHelper: the package name the push service runs under.
 */
package com.xiaomi.push.service;

import android.content.Context;

public final class ServiceHelper {

    private ServiceHelper() {
    }

    public static String getPackageName(Context context) {
        return context.getPackageName();
    }
}
