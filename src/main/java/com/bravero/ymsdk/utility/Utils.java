package com.bravero.ymsdk.utility;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import java.util.regex.Pattern;

/**
 * Manifest meta-data, the status bar height and the phone number check.
 */
public class Utils {
    /**
     * A mainland mobile number: 11 digits starting with 1 and a digit 3-9.
     */
    private static final Pattern PHONE = Pattern.compile("^1[3-9]\\d{9}$");

    private Utils() {
    }

    /**
     * The application's meta-data value for name as text, or null.
     */
    public static String getMetaData(Context context, String name) {
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            if (info.metaData != null && info.metaData.get(name) != null) {
                return String.valueOf(info.metaData.get(name));
            }
        } catch (PackageManager.NameNotFoundException e) {
            YmLog.e("Utils", "no meta-data " + name, e);
        }
        return null;
    }

    public static int getStatusBarHeight(Context context) {
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }

    public static boolean verifyPhone(String phone) {
        return phone != null && PHONE.matcher(phone).matches();
    }
}
