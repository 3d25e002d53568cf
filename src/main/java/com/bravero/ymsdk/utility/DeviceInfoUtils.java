/*
 * Reads screen metrics from the context's resources, version data from the package manager, and
 * device identifiers from Settings and the network interfaces. The methods share no state and can
 * be called in any order. Lookups that can fail return 0 or "" instead of throwing.
 */
package com.bravero.ymsdk.utility;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;
import android.util.DisplayMetrics;

import java.net.NetworkInterface;
import java.util.Collections;

/**
 * Facts about the device, the screen and the installed app.
 */
public class DeviceInfoUtils {
    private DeviceInfoUtils() {
    }

    public static int dip2px(Context context, float dip) {
        // Adding 0.5 before the int cast rounds to the nearest pixel: 3 dip at density 1.5 gives
        // 4.5 + 0.5 = 5.0, so 5 px.
        return (int) (dip * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static float getScreenDensity(Context context) {
        return context.getResources().getDisplayMetrics().density;
    }

    public static float getScreenDensityDpi(Context context) {
        // densityDpi is an int in DisplayMetrics and is only widened to float here.
        return context.getResources().getDisplayMetrics().densityDpi;
    }

    public static float getScreenScaledDensity(Context context) {
        // scaledDensity is the density multiplied by the user's font scale, so it is the factor
        // for sp sizes.
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return metrics.scaledDensity;
    }

    public static String getPackageName(Context context) {
        return context.getPackageName();
    }

    public static int getVersionCode(Context context) {
        PackageInfo info = packageInfo(context);
        // 0 stands for package info that could not be read.
        return info == null ? 0 : info.versionCode;
    }

    public static String getVersionName(Context context) {
        PackageInfo info = packageInfo(context);
        return info == null || info.versionName == null ? "" : info.versionName;
    }

    private static PackageInfo packageInfo(Context context) {
        try {
            // Flags 0 ask only for the basic PackageInfo; NameNotFoundException becomes null,
            // which the two version getters turn into 0 or "".
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    /**
     * The Android id of this device and user (the one id an app may still read).
     */
    @SuppressLint("HardwareIds")
    public static String getDeviceId(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        // Settings.Secure.getString can return null, which becomes "" so callers can concatenate
        // it directly.
        return id == null ? "" : id;
    }

    /**
     * The wlan0 hardware address as "aa:bb:...", or "" where the system hides it.
     */
    public static String getLocalMacAddress(Context context) {
        try {
            // Walks every interface and stops at the first one named wlan0, ignoring case; without
            // one the loop ends and "" is returned.
            for (NetworkInterface nif : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                if (!"wlan0".equalsIgnoreCase(nif.getName())) {
                    continue;
                }
                byte[] mac = nif.getHardwareAddress();
                if (mac == null) {
                    // A wlan0 without a readable address ends the search with "" rather than
                    // trying other interfaces.
                    return "";
                }
                StringBuilder sb = new StringBuilder();
                for (byte b : mac) {
                    if (sb.length() > 0) {
                        sb.append(':');
                    }
                    // %02x prints each byte as two lowercase hex digits, and a negative byte is
                    // shown unsigned: -1 gives "ff".
                    sb.append(String.format("%02x", b));
                }
                return sb.toString();
            }
        } catch (Exception e) {
            // Any failure while listing or reading interfaces is logged and falls through to "".
            YmLog.e("DeviceInfoUtils", "no mac address", e);
        }
        return "";
    }

    public static String getDeviceName() {
        return Build.MANUFACTURER + " " + Build.MODEL;
    }

    public static String getOsName() {
        return "Android " + Build.VERSION.RELEASE;
    }
}
