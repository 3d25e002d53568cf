package com.bravero.lqjs.pay.alipay;

import android.app.Activity;
import android.app.AlertDialog;
import android.util.Log;

/**
 * Logging and the plain message dialog of the Alipay flow.
 */
public class BaseHelper {

    public static void log(String tag, String info) {
        Log.i(tag, String.valueOf(info));
    }

    /**
     * An OK dialog with title, message and (unless 0) an icon; nothing once the activity ends.
     */
    public static void showDialog(Activity activity, String title, String message, int iconRes) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        if (iconRes != 0) {
            builder.setIcon(iconRes);
        }
        builder.setTitle(title).setMessage(message).setPositiveButton(android.R.string.ok, null).show();
    }
}
