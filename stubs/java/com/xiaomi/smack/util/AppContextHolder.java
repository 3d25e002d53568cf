/*
 * Stand-in for the Xiaomi push SDK's AppContextHolder: the application context, kept when the app
 * registers for push or the push service starts (null before).
 */
package com.xiaomi.smack.util;

import android.content.Context;

public final class AppContextHolder {

    private static Context context;

    private AppContextHolder() {
    }

    public static void setContext(Context appContext) {
        context = appContext.getApplicationContext();
    }

    public static Context getContext() {
        return context;
    }
}
