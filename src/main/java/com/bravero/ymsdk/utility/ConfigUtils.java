/*
 * Static facade over one shared SharedPreferences store: initPreferences sets it, and every getter
 * and setter reaches it through prefs(), which throws until that has happened. Each write opens
 * its own editor and commits with apply(), so the new value is visible in memory at once and
 * reaches disk asynchronously.
 */
package com.bravero.ymsdk.utility;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * App-wide settings in one SharedPreferences file, named by initPreferences (called once at
 * start-up).
 */
public class ConfigUtils {
    /**
     * Shared by all callers; null until initPreferences runs, and replaced if it runs again.
     */
    private static SharedPreferences preferences;

    private ConfigUtils() {
    }

    public static void initPreferences(Context context, String name) {
        // The application context is used so the static field never keeps a short-lived Activity
        // alive.
        preferences = context.getApplicationContext().getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    private static SharedPreferences prefs() {
        if (preferences == null) {
            throw new IllegalStateException("ConfigUtils.initPreferences was not called");
        }
        return preferences;
    }

    public static String getString(String key) {
        return getString(key, null);
    }

    public static String getString(String key, String defValue) {
        return prefs().getString(key, defValue);
    }

    public static void putString(String key, String value) {
        prefs().edit().putString(key, value).apply();
    }

    public static int getInt(String key, int defValue) {
        return prefs().getInt(key, defValue);
    }

    public static void putInt(String key, int value) {
        prefs().edit().putInt(key, value).apply();
    }

    public static boolean getBoolean(String key) {
        // An absent key reads as false.
        return prefs().getBoolean(key, false);
    }

    public static void putBoolean(String key, boolean value) {
        prefs().edit().putBoolean(key, value).apply();
    }

    public static void remove(String key) {
        prefs().edit().remove(key).apply();
    }

    public static void clear() {
        prefs().edit().clear().apply();
    }
}
